package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ImageStatusBinding;

/**
 * The binding stays null until DownloadsAdapter.onCreateViewHolder assigns it after inflating the row.
 */
public final class DownloadedPhotoHolder extends RecyclerView.ViewHolder {
    public ImageStatusBinding binding;

    public DownloadedPhotoHolder(View itemView) {
        super(itemView);
    }
}
