package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import databinding.ItemVideoBinding;

/**
 * Shows currentBytes out of totalBytes as a whole percentage. Both kinds do the same thing.
 */
public final class DownloadProgressListener implements com.downloader.OnProgressListener {
    public final int kind;
    public final ItemVideoBinding views;

    public DownloadProgressListener(ItemVideoBinding views, int kind) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public final void onProgress(com.downloader.Progress update) {
        switch (this.kind) {
            case 0:
                {
                    // The multiplication comes before the division, in long, to keep precision.
                    // For example, 512 of 2048 bytes give 51200/2048 = 25. A totalBytes of 0 throws
                    // ArithmeticException.
                    long percentage = update.currentBytes * 100L / update.totalBytes;
                    ((ProgressBar) views.downloadProgressBar).setProgress((int) percentage);
                    ((TextView) views.downloadProgressText).setText(String.valueOf((int) percentage));
                    return;
                }
            default:
                {
                    long percentage = update.currentBytes * 100L / update.totalBytes;
                    ((ProgressBar) views.downloadProgressBar).setProgress((int) percentage);
                    ((TextView) views.downloadProgressText).setText(String.valueOf((int) percentage));
                    return;
                }
        }
    }
}
