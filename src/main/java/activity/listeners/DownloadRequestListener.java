/*
 * Finishes a download for a VideoPlayerFragment and reads and writes that fragment's fields. Both
 * callbacks first clear isDownloading and hide the progress container, so another download can
 * begin. On success, the file at filePath is checked, the save button is switched on, the media
 * scanner is told about the file, and the mode picks what follows.
 */
package activity.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.teldatra.motivation.R;

import app.feed.VideoPlayerFragment;
import common.AppUtils;

import java.io.File;

/**
 * End of a video page's download: mode 2 (save) tells that the video is downloaded, mode 0 shares the file through
 * the chooser and mode 1 to WhatsApp. A failure says why and resets the progress row.
 */
public final class DownloadRequestListener implements OnDownloadListener {
    public final VideoPlayerFragment fragment;
    /**
     * Values 2, 0 and 1 each pick a follow-up; any other value stops after the scan broadcast.
     */
    public final int mode;
    public final int kind;

    public DownloadRequestListener(VideoPlayerFragment fragment, int mode, int kind) {
        this.fragment = fragment;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        fragment.isDownloading = false;
        fragment.binding.containerDownloadingProgress.setVisibility(View.GONE);
        File file = new File(fragment.filePath);
        // A missing file returns with the progress hidden but the save icon unchanged and nothing
        // shared.
        if (!file.exists()) {
            return;
        }
        fragment.binding.btnSave.setImageResource(R.drawable.save_on);
        // The broadcast carries a file URI so the system media index can pick up the new file.
        fragment.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (mode == 2) {
            Toast.makeText(fragment.getActivity(), "Video downloaded !", Toast.LENGTH_SHORT).show();
        } else if (mode == 0) {
            // Sharing uses a FileProvider content URI instead of the file URI, so the receiving
            // app can read the file.
            fragment.shareVideo(FileProvider.getUriForFile(fragment.getActivity(), "com.teldatra.motivation.provider", file));
        } else if (mode == 1) {
            fragment.shareToWhatsApp(FileProvider.getUriForFile(fragment.getActivity(), "com.teldatra.motivation.provider", file));
        }
    }

    @Override
    public void onError(Error error) {
        fragment.isDownloading = false;
        fragment.binding.containerDownloadingProgress.setVisibility(View.GONE);
        // The bar and its text go back to 0, so the next download's progress starts clean.
        fragment.binding.downloadProgressBar.setProgress(0);
        fragment.binding.downloadProgressText.setText("0");
        AppUtils.showToast(fragment.getActivity(), AppUtils.isNetworkAvailable(fragment.getActivity()) ? "Something went wrong !" : "No Internet !");
    }
}
