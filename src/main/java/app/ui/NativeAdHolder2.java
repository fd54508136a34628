package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.m60;

import app.recycler.ViewHolderBase;

/**
 * The constructor leaves binding null, so it must be assigned before the holder is bound.
 */
public final class NativeAdHolder2 extends ViewHolderBase {
    public m60 binding;

    public NativeAdHolder2(View view) {
        super(view);
    }
}
