package app.feed;

import android.widget.ProgressBar;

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
        VideoPlayerFragment host = this.fragment;
        // Multiplies before dividing to keep integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. A totalBytes of 0 throws ArithmeticException.
        long percent = ((downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes);
        ProgressBar progressBar = host.binding.downloadProgressBar;
        int progress = (int) percent;
        progressBar.setProgress(progress);
        host.binding.downloadProgressText.setText("" + progress);
    }

    @Override
    public final void onPause() {
        VideoPlayerFragment host = this.fragment;
        // A pause is treated as a failure. A toast error is caught so the UI reset and cancel
        // below still run.
        try {
            if (!AppUtils.isNetworkAvailable(host.requireContext())) {
                AppUtils.showToast(host.getActivity(), "No Internet !");
            } else {
                AppUtils.showToast(host.getActivity(), "Something went wrong !");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.binding.containerDownloadingProgress.setVisibility(8);
        host.binding.downloadProgressBar.setProgress(0);
        host.binding.downloadProgressText.setText("0");
        ViewFinder.cancelDownload(host.downloadId);
        host.isDownloading = false;
    }
}
