package app.ui;

import d7.b_2;
import d7.k_2;

public final class CallbackAdapter extends b_2 {
    public final Object value;

    /**
     * The int argument is not stored; only value is kept.
     */
    public CallbackAdapter(int ignore, Object value) {
        this.value = value;
    }

    @Override
    public final void b(k_2 fbkOutErrOnFail) {
    }
}
