/*
 * Adapter for a video feed that mixes video rows, tag rows and native-ad slots. Binding a video
 * row restores its like state from the favourites database and its save state from the file
 * system, then loads the thumbnail with Glide and hooks up its buttons. downloadVideo either acts
 * on an existing file or starts a download, tracked by downloading, downloadingId and
 * downloadShareType. One download runs at a time across the adapter, and rebinding its row
 * restarts it against the new binding. The activity is static, so it is shared with the static
 * share helpers.
 */
package app.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.downloader.DownloadRequest;

import databinding.ItemVideoBinding;
import com.teldatra.motivation.R;

import model.VideoItem;
import common.AppConfig;
import common.AppUtils;
import views.ViewFinder;
import databinding.ContainerMediumNativeBinding;
import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StatusAdapter2 extends RecyclerView.Adapter {

    /**
     * Every new StatusAdapter2 replaces this, so the static share helpers use the most recently
     * constructed adapter's activity.
     */
    public static Activity activity;
    public final List items;
    public final Boolean fullFeed;
    public final ElderexDatabaseHelper favourites;
    /**
     * While TRUE, downloadVideo refuses new downloads and shows the wait toast.
     * AdapterActionListener's default branch clears it on cancel.
     */
    public Boolean downloading = Boolean.FALSE;
    /**
     * Holds the VideoItem id of the video being downloaded, not a list position. onBindViewHolder compares it
     * against item ids.
     */
    public int downloadingId;
    /** The share type of the running download, kept for its restart when its row is rebound. */
    public int downloadShareType;
    /**
     * Throttles ad loads; the ad-slot branch of onBindViewHolder clears it and restores it after
     * 10 s.
     */
    public Boolean adPending = Boolean.TRUE;
    public int adCounter = 0;

    public StatusAdapter2(Activity activity, ArrayList videos, Boolean fullFeed) {
        StatusAdapter2.activity = activity;
        this.items = videos;
        this.fullFeed = fullFeed;
        this.favourites = new ElderexDatabaseHelper(activity);
        setHasStableIds(true);
    }

    /**
     * Reads the static activity, so it can only run after an adapter has been constructed.
     */
    public static void shareVideo(Uri videoUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Videos: " + AppConfig.appLink);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
    }

    public static void shareVideoToWhatsApp(Uri videoUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Videos: " + AppConfig.appLink);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        // setPackage restricts the send to one app. If that app is missing, startActivity throws
        // ActivityNotFoundException, which the catch turns into the not-installed toast.
        shareIntent.setPackage("com.whatsapp");
        try {
            activity.startActivity(shareIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppUtils.showToast(activity, "WhatsApp Not Installed !");
        }
    }

    @Override
    public final int getItemCount() {
        // The count includes tag entries and the videos at ad indexes, since ad slots replace
        // items rather than being inserted.
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    // 987: tag row, 78: native ad slot, 22: video item
    @Override
    public final int getItemViewType(int position) {
        if (((VideoItem) this.items.get(position)).type.equals("TAGS")) {
            return 987;
        }
        // A tag item is checked first, so it never becomes an ad slot. Ads need native ads
        // enabled, a position that is a multiple of videoNativeAfter, and a position above 2. For
        // example, videoNativeAfter 5 puts ads at 5, 10 and 15. videoNativeAfter must be non-zero, or the
        // modulo throws.
        return (position % AppConfig.videoNativeAfter != 0 || position <= 2 || !AppConfig.adsEnabled) ? 22 : 78;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast below relies on getItemViewType returning the same type it gave when this
        // holder was created.
        if (getItemViewType(position) == 22) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            // Both are hidden first because recycled holders may still show state from another
            // row.
            videoViewHolder.binding.iconPlay.setVisibility(View.GONE);
            videoViewHolder.binding.containerDownloadingProgress.setVisibility(View.GONE);
            // When the rebound row belongs to the video that is downloading, the flag is cleared
            // and downloadVideo runs again with that download's share type against this new binding.
            if (this.downloading && this.downloadingId == ((VideoItem) this.items.get(position)).id) {
                // Cancelling and clearing the flag first keeps downloadVideo out of its wait
                // branch. The restart resets the progress bar to 0 and updates this holder's
                // views.
                ViewFinder.cancelAllDownloads();
                this.downloading = Boolean.FALSE;
                videoViewHolder.binding.containerDownloadingProgress.setVisibility(View.VISIBLE);
                downloadVideo(this.downloadShareType, videoViewHolder.binding, position);
            }

            // Like state is read from the database on each bind, so a change appears on the row's
            // next rebind.
            if (this.favourites.isFavourite(22, ((VideoItem) this.items.get(position)).id)) {
                ((ImageView) videoViewHolder.binding.favIcon).setImageResource(R.drawable.heart_on);
                ((TextView) videoViewHolder.binding.favText).setText("Liked");
            } else {
                ((ImageView) videoViewHolder.binding.favIcon).setImageResource(R.drawable.heart_off);
                ((TextView) videoViewHolder.binding.favText).setText("Like");
            }

            videoViewHolder.binding.btnFav.setOnClickListener(new ActionClickListener(this, position, videoViewHolder, 5));
            ((ImageView) videoViewHolder.binding.thumbnail).setOnTouchListener((view, event) -> {
                // Grows while pressed and regains its size on any other action; the click still fires.
                AnimatorSet scaleAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, event.getAction() == MotionEvent.ACTION_DOWN ? R.animator.increase_size : R.animator.regain_size);
                scaleAnimator.setTarget(view);
                scaleAnimator.start();
                return false;
            });

            // The save icon reflects whether Video_<id>.mp4 already exists in downloadPath, which
            // is the same name downloadVideo writes.
            File videoFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("Video_"),
                    ((VideoItem) this.items.get(position)).id, ".mp4"));
            if (videoFile.exists()) {
                ((ImageView) videoViewHolder.binding.saveIcon).setImageResource(R.drawable.save_on);
                ((TextView) videoViewHolder.binding.saveText).setText("Saved");
            } else {
                ((ImageView) videoViewHolder.binding.saveIcon).setImageResource(R.drawable.save_off);
                ((TextView) videoViewHolder.binding.saveText).setText("Save");
            }

            // Glide shows the placeholder, then a preview at 10 percent of full size, and caches
            // the decoded result on disk. The listener gets this holder and position with code 4.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(activity.getApplicationContext())
                    .load("https://media-host.example/backend/" + ((VideoItem) this.items.get(position)).thumbnailPath).thumbnail(0.1F).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.video_placeholder).placeholder(R.drawable.video_placeholder).listener(new ImageLoadListener2(this, videoViewHolder, position, 4));
            request.centerCrop().into((ImageView) videoViewHolder.binding.thumbnail);

            // Code 5 falls to AdapterActionListener's default branch, the one that expects a
            // StatusAdapter2 and a VideoViewHolder.
            videoViewHolder.binding.btnCancelDownload.setOnClickListener(new AdapterActionListener(this, videoViewHolder, 5));

        } else if (getItemViewType(position) == 78) {
            // The item at an ad index is a regular video whose row is replaced by the ad; none of
            // its data is bound here.
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
            try {
                if (adPending) {
                    adPending = false;
                    // adPending is cleared before the thread starts, so ad slots bound within the
                    // next 10 s skip loading. AdPostRunnable gets this holder with code 1.
                    new Thread(new AdPostRunnable(this, nativeAdViewHolder, 1)).start();
                    // new Handler() uses the calling thread's looper, the main thread during
                    // binding, to reset the flag after 10000 ms.
                    new Handler().postDelayed(() -> adPending = true, 10000L);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types return null. getItemViewType only ever yields 22, 78 or 987.
        switch (viewType) {
            case 22:
                View itemView = AppUtils.inflate(parent, R.layout.item_video, parent, false);
                VideoViewHolder videoViewHolder = new VideoViewHolder(itemView);
                videoViewHolder.binding = ItemVideoBinding.bind(itemView);
                return videoViewHolder;
            case 78:
                View adView = AppUtils.inflate(parent, R.layout.container_medium_native, parent, false);
                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(adView);
                nativeAdViewHolder.binding = ContainerMediumNativeBinding.bind(adView);
                return nativeAdViewHolder;
            case 987:
                View tagView = AppUtils.inflate(parent, R.layout.item_rv, parent, false);
                return new FlexboxHolder(tagView, 3);
            default:
                return null;
        }
    }

    /**
     * When the file already exists, type 2 only shows the already-exists toast, 0 shares it
     * through a chooser, 1 sends it to a single app, and any other value does nothing. A missing
     * file starts a download unless one is already running, in which case the wait toast appears.
     * The share type is passed to VideoDownloadCallback and stored for a rebind restart.
     */
    public final void downloadVideo(int shareType, ItemVideoBinding binding, int position) {
        ((ProgressBar) binding.downloadProgressBar).setProgress(0);
        ((TextView) binding.downloadProgressText).setText("0");
        File videoFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("Video_"),
                ((VideoItem) this.items.get(position)).id, ".mp4"));
        if (videoFile.exists()) {
            if (shareType == 2) {
                Toast.makeText(activity, "Video Already Exist !", Toast.LENGTH_SHORT).show();
            } else if (shareType == 0) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri videoUri = FileProvider.getUriForFile(activity, "com.teldatra.motivation.provider", videoFile);
                shareVideo(videoUri);
            } else if (shareType == 1) {
                Uri videoUri = FileProvider.getUriForFile(activity, "com.teldatra.motivation.provider", videoFile);
                shareVideoToWhatsApp(videoUri);
            }
        } else if (!this.downloading) {
            // All three fields are set before the request starts, so a rebind during the download
            // can find and restart it.
            this.downloadingId = ((VideoItem) this.items.get(position)).id;
            this.downloading = Boolean.TRUE;
            this.downloadShareType = shareType;
            binding.containerDownloadingProgress.setVisibility(View.VISIBLE);
            DownloadRequest downloadRequest = ViewFinder.download("https://media-host.example/backend/" + ((VideoItem) this.items.get(position)).videoPath,
                    AppConfig.downloadPath, "Video_" + ((VideoItem) this.items.get(position)).id + ".mp4").build();
            downloadRequest.setOnProgressListener(new DownloadProgressListener(binding, 1));
            downloadRequest.start(new VideoDownloadCallback(this, binding, position, shareType, 1));
        } else {
            AppUtils.showToast(activity, "Wait Until finish Download !");
        }
    }
}
