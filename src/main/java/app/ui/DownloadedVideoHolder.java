package app.ui;

import android.view.View;

import databinding.VideoStatusBinding;

/**
 * The binding stays null until DownloadsAdapter.f assigns it after inflating the row.
 */
public final class DownloadedVideoHolder extends n1.d1_2 {
    public VideoStatusBinding binding;

    public DownloadedVideoHolder(View view) {
        super(view);
    }
}
