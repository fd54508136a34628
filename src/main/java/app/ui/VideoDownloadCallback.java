/*
 * Finishes a video download started from a list row, in two variants chosen by mode: mode 0 serves
 * a ShareDialogAdapter of FavouriteItem, any other mode a StatusAdapter2 of VideoItem. On success
 * it clears the adapter's downloading flag, hides the progress container and rebuilds the expected
 * path from downloadPath and the item id. If that file exists it marks the row saved, has the
 * media scanner index it, then toasts, shares or shares to WhatsApp by action. On failure it shows
 * a network-aware toast, zeroes the progress bar and text and clears the flag.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import databinding.ItemVideoBinding;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;
import model.FavouriteItem;
import model.VideoItem;

import java.io.File;

public final class VideoDownloadCallback implements OnDownloadListener {
    public final RecyclerView.Adapter owner;
    /**
     * position is read against the adapter's items only when the download ends, so a list change
     * in between points it at another item.
     */
    public final int position;
    public final ItemVideoBinding binding;
    public final int action;
    public final int mode;

    public VideoDownloadCallback(RecyclerView.Adapter owner, ItemVideoBinding binding, int position, int action, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.binding = binding;
        this.position = position;
        this.action = action;
    }

    // action 2 only saves the video; 0 and 1 pass the saved file on to the adapter
    @Override
    public final void onDownloadComplete() {
        onSuccess();
    }

    @Override
    public final void onError(Error error) {
        onFailure();
    }

    public final void onSuccess() {
        switch (mode) {
            case 0:
                ShareDialogAdapter adapter = (ShareDialogAdapter) owner;
                // The flag is cleared first, before the file check, so it is reset whether or not
                // the file exists.
                adapter.isDownloading = false;
                binding.containerDownloadingProgress.setVisibility(View.GONE);
                File videoFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("Video_"), ((FavouriteItem) adapter.items.get(position)).itemId, ".mp4"));
                // A missing file leaves the row unsaved and skips sharing, but showAdIfDue below
                // still runs.
                if (videoFile.exists()) {
                    ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) binding.saveText).setText("Saved");
                    Uri fromFile = Uri.fromFile(videoFile);
                    // This broadcast asks the media scanner to index the file so gallery apps can
                    // list it.
                    Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                    adapter.activity.sendBroadcast(scanFileIntent);
                    // An action outside 0, 1 and 2 only marks the row saved and scans it.
                    if (action == 2) {
                        try {
                            Toast.makeText(adapter.activity, "Video downloaded !", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (action == 0) {
                        // Builds downloadPath/Video_<id>.mp4; for example, id 42 gives downloadPath
                        // + "/Video_42.mp4".
                        adapter.shareVideo(FileProvider.getUriForFile(adapter.activity, "com.teldatra.motivation.provider", videoFile));
                    } else if (action == 1) {
                        // getUriForFile wraps the file in a content URI for other apps; the
                        // authority must match a registered FileProvider or it throws
                        // IllegalArgumentException.
                        adapter.shareVideoToWhatsApp(FileProvider.getUriForFile(adapter.activity, "com.teldatra.motivation.provider", videoFile));
                    }
                }
                // Mode 0 leaves ad pacing to the adapter and calls it after the file handling,
                // unlike the inline counter in the other mode.
                adapter.showAdIfDue();
                return;
            default:
                StatusAdapter2 videosAdapter = (StatusAdapter2) owner;
                videosAdapter.downloading = false;
                binding.containerDownloadingProgress.setVisibility(View.GONE);
                File file = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("Video_"), ((VideoItem) videosAdapter.items.get(position)).id, ".mp4"));
                // The counter runs from 0 to videosAdAfterClicks. With videosAdAfterClicks 3 and a start at 0, the
                // interstitial shows on every fourth success, then resets. It counts before the
                // file check, so downloads whose file is missing count too.
                if (videosAdapter.adCounter == AppConfig.videosAdAfterClicks) {
                    videosAdapter.adCounter = 0;
                    AppUtils.showInterstitialAd(StatusAdapter2.activity);
                } else {
                    videosAdapter.adCounter = videosAdapter.adCounter + 1;
                }
                if (file.exists()) {
                    ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) binding.saveText).setText("Saved");
                    Uri fromFile = Uri.fromFile(file);
                    Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                    StatusAdapter2.activity.sendBroadcast(scanFileIntent);
                    if (action == 2) {
                        try {
                            Toast.makeText(StatusAdapter2.activity, "Video downloaded !", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (action == 0) {
                        // In this mode the share helpers are static on StatusAdapter2 rather than
                        // called on the instance.
                        StatusAdapter2.shareVideo(FileProvider.getUriForFile(StatusAdapter2.activity, "com.teldatra.motivation.provider", file));
                    } else if (action == 1) {
                        StatusAdapter2.shareVideoToWhatsApp(FileProvider.getUriForFile(StatusAdapter2.activity, "com.teldatra.motivation.provider", file));
                    }
                }
                return;
        }
    }

    public final void onFailure() {
        switch (mode) {
            case 0:
                ShareDialogAdapter adapter = (ShareDialogAdapter) owner;
                // The network check only picks the toast text; the reset below runs in both cases.
                if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                    AppUtils.showToast(adapter.activity, "No Internet !");
                } else {
                    AppUtils.showToast(adapter.activity, "Something went wrong !");
                }
                // Zeroing bar and text means the next download's progress display starts from 0.
                binding.containerDownloadingProgress.setVisibility(View.GONE);
                ((ProgressBar) binding.downloadProgressBar).setProgress(0);
                ((TextView) binding.downloadProgressText).setText("0");
                adapter.isDownloading = false;
                return;
            default:
                if (!AppUtils.isNetworkAvailable(StatusAdapter2.activity)) {
                    AppUtils.showToast(StatusAdapter2.activity, "No Internet !");
                } else {
                    AppUtils.showToast(StatusAdapter2.activity, "Something went wrong !");
                }
                // Same reset as mode 0, but the flag is cleared last and owner is cast only then.
                binding.containerDownloadingProgress.setVisibility(View.GONE);
                ((ProgressBar) binding.downloadProgressBar).setProgress(0);
                ((TextView) binding.downloadProgressText).setText("0");
                ((StatusAdapter2) owner).downloading = false;
                return;
        }
    }
}
