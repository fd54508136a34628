package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import databinding.ItemVideoBinding;

/**
 * Shows J out of K as a whole percentage. Both kinds do the same thing.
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
        int i = this.kind;
        ItemVideoBinding views = this.views;
        switch (i) {
            case 0:
                {
                    // The multiplication comes before the division, in long, to keep precision.
                    // For example, J=512 and K=2048 give 51200/2048 = 25. A K of 0 throws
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
