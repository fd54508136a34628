package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.m60;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a video row. StatusAdapter2.f assigns the binding right after construction.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public m60 binding;

    public VideoViewHolder(View view) {
        super(view);
    }
}
