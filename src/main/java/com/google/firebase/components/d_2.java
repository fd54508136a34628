/*
 * A Runnable that defers one of three calls until it runs, and the mode picks which one. Mode 0
 * passes an OptionalProvider and a Provider to ComponentRuntime.d. Mode 1 passes a LazySet and a
 * Provider to ComponentRuntime.c. Any other mode passes a map entry and an Event to EventBus.a.
 * The two objects are stored untyped and cast only inside run, so a mode that does not match the
 * argument types throws ClassCastException there and not at construction.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class d_2 implements Runnable {
    public final int J;
    public final Object L;
    public final Object K;

    public d_2(Object first, Object second, int mode) {
        this.J = mode;
        this.L = first;
        this.K = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.J) {
            case 0:
            {
                ComponentRuntime.d((OptionalProvider) this.L, (Provider) this.K);
                return;
            }
            case 1:
            {
                ComponentRuntime.c((LazySet) this.L, (Provider) this.K);
                return;
            }
            default:
            {
                EventBus.a((Map.Entry) this.L, (Event) this.K);
                return;
            }
        }
    }
}
