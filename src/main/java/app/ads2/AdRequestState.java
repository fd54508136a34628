/*
 * Mutable counters for an ad request. Only add changes state: it grows total and sets dirty once
 * any positive amount arrives.
 */
package app.ads2;

import state.StateOwner;

public final class AdRequestState {

    public boolean dirty;
    public int total;
    public int count;
    public boolean flagged;
    public int level;
    public boolean ready;
    public Object owner;

    public AdRequestState(StateOwner owner) {
        this.owner = owner;
    }

    public final void add(int i) {
        // dirty is only ever set here, never cleared. Zero or negative amounts change total but
        // leave dirty as it was.
        this.dirty |= i > 0;
        this.total += i;
    }

    public AdRequestState() {
    }
}
