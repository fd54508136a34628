/*
 * Drives the host fragment's download progress UI. Progress callbacks show a whole-number
 * percentage on the bar and its label. A pause is treated as a failed download: it is reported,
 * cancelled and reset. It reads and writes the fragment's binding, downloadId and isDownloading
 * directly.
 */
package app.feed;

import android.view.View;

import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import common.AppUtils;
import views.ViewFinder;

public final class DownloadProgressListener implements OnProgressListener, OnPauseListener {
    public final VideoPlayerFragment fragment;

    public DownloadProgressListener(VideoPlayerFragment host) {
        this.fragment = host;
    }

    @Override
    public final void onProgress(Progress downloadProgress) {
        // Integer division truncates, so 512 of 2048 bytes gives 51200 / 2048 = 25; a totalBytes
        // of 0 makes this long division throw ArithmeticException.
        long percent = ((downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes);
        int progress = (int) percent;
        this.fragment.binding.downloadProgressBar.setProgress(progress);
        this.fragment.binding.downloadProgressText.setText("" + progress);
    }

    @Override
    public final void onPause() {
        // Toast failures are caught so that the UI reset, the cancellation and the flag change
        // below still run.
        try {
            if (!AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                AppUtils.showToast(this.fragment.getActivity(), "No Internet !");
            } else {
                AppUtils.showToast(this.fragment.getActivity(), "Something went wrong !");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fragment.binding.containerDownloadingProgress.setVisibility(View.GONE);
        this.fragment.binding.downloadProgressBar.setProgress(0);
        this.fragment.binding.downloadProgressText.setText("0");
        ViewFinder.cancelDownload(this.fragment.downloadId);
        this.fragment.isDownloading = false;
    }
}
