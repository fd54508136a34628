/*
 * Ad listener that stores a value and ignores load failures; the int constructor argument is
 * discarded.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class CallbackAdapter extends AdListener {
    public final Object value;

    public CallbackAdapter(int ignore, Object value) {
        this.value = value;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}
