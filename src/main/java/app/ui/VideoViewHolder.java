package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.m60;

import n1.d1_2;

/**
 * Holder for a video row. StatusAdapter2.f assigns the binding right after construction.
 */
public final class VideoViewHolder extends d1_2 {
    public m60 binding;

    public VideoViewHolder(View view) {
        super(view);
    }
}
