/*
 * A two-step Runnable over a qo0. Mode 0 does no work itself: it only queues a mode-1 copy on the
 * owner's executor d, so the real work runs on that executor. Mode 1 builds a po0 from
 * owner.e.zzb(), f and c and stores it through owner.a.set.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements Runnable {
    public final int J;
    public final qo0 K;

    public oo0(qo0 owner, int mode) {
        this.J = mode;
        this.K = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.J) {
            case 0:
            {
                qo0 owner = this.K;
                oo0 next = new oo0(owner, 1);
                owner.d.execute(next);
                return;
            }
            default:
            {
                qo0 owner = this.K;
                po0 result = new po0(owner.e.zzb(), owner.f, owner.c);
                owner.a.set(result);
                return;
            }
        }
    }
}
