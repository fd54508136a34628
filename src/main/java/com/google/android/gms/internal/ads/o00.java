/*
 * A Runnable that sends one stored JSON object to a stored vw, and the mode picks the route. Mode
 * 0 calls C with the name "AFMA_updateActiveView". Any other mode reads y80.G first and then calls
 * b with the name "onVideoEvent".
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class o00 implements Runnable {
    public final int J;
    public final vw K;
    public final JSONObject L;

    public o00(vw view, JSONObject json, int mode) {
        this.J = mode;
        this.K = view;
        this.L = json;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.J) {
            case 0:
            {
                this.K.C("AFMA_updateActiveView", this.L);
                return;
            }
            default:
            {
                vw view = this.K;
                JSONObject json = this.L;
                // Reading y80.G makes sure that class is initialised
                int ignored = y80.G;
                view.b("onVideoEvent", json);
                return;
            }
        }
    }
}
