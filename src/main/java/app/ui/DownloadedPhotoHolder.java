package app.ui;

import android.view.View;

import databinding.ImageStatusBinding;

/**
 * The binding stays null until DownloadsAdapter.f assigns it after inflating the row.
 */
public final class DownloadedPhotoHolder extends n1.d1_2 {
    public ImageStatusBinding binding;

    public DownloadedPhotoHolder(View itemView) {
        super(itemView);
    }
}
