package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.VideoStatusBinding;

/**
 * The binding stays null until DownloadsAdapter.onCreateViewHolder assigns it after inflating the row.
 */
public final class DownloadedVideoHolder extends RecyclerView.ViewHolder {
    public VideoStatusBinding binding;

    public DownloadedVideoHolder(View view) {
        super(view);
    }
}
