package app.ui;

import android.view.View;

import databinding.ItemVideoBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a video row. StatusAdapter2.onCreateViewHolder assigns the binding right after construction.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ItemVideoBinding binding;

    public VideoViewHolder(View view) {
        super(view);
    }
}
