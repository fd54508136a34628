package app.ui;

import android.view.View;

import app.binding.NativeAdBinding;

/**
 * binding is null until ShareAdapter.f() assigns it right after construction.
 */
public final class NativeAdViewHolder2 extends n1.d1_2 {
    public NativeAdBinding binding;

    public NativeAdViewHolder2(View view) {
        super(view);
    }
}
