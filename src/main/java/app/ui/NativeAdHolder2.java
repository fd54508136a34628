package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.m60;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves binding null, so it must be assigned before the holder is bound.
 */
public final class NativeAdHolder2 extends RecyclerView.ViewHolder {
    public m60 binding;

    public NativeAdHolder2(View view) {
        super(view);
    }
}
