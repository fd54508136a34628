/*
 * Shows image and video status rows built from ImageItem entries, and marks each row saved when a
 * copy of its file exists. getItemViewType maps item type 12 to an image row and 22 to a video
 * row, and onCreateViewHolder builds the matching holder. onBindViewHolder sets the save state,
 * the click listeners and a Glide thumbnail. savedVideoFile works out a video's copy location into
 * a shared field. copyFile writes a copy, announces it to the media scanner and shows an
 * interstitial every so many calls.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;
import app.databinding.ImageStatusBinding;
import app.databinding.VideoStatusBinding;
import model.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists status images and videos. Each row can be copied into AppConfig.downloadPath.
 */
public final class WhatsAppStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by every savedVideoFile call, so it holds only the row asked for last.
     */
    public File videoFile;
    /**
     * copyFile calls since the last interstitial.
     */
    public int adCounter = 0;
    public final Activity activity;
    public final List items;

    public WhatsAppStatusAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // Ids are positions, so an id names a slot in the list rather than a file; after an insert
        // or removal the same id can refer to a different item.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        if (((ImageItem) this.items.get(position)).type == 12) {
            return 12;
        }
        // Any other type maps to 0, and onCreateViewHolder returns null for 0.
        return ((ImageItem) this.items.get(position)).type == 22 ? 22 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 12) {
            StatusImageViewHolder statusImageViewHolder = (StatusImageViewHolder) holder;
            ImageStatusBinding imgBinding = statusImageViewHolder.binding;
            // The progress bar is shown before the load starts; the listener handed to Glide gets
            // the load result.
            imgBinding.loadingProgress.setVisibility(View.VISIBLE);
            // A row counts as saved when its prefixed copy already exists in downloadPath.
            File downloadedImage = new File(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("WhatsApp_").append(((ImageItem) this.items.get(position)).fileName).toString());
            if (downloadedImage.exists()) {
                imgBinding.containerSave.setVisibility(View.GONE);
                imgBinding.containerSaved.setVisibility(View.VISIBLE);
            } else {
                imgBinding.containerSave.setVisibility(View.VISIBLE);
                imgBinding.containerSaved.setVisibility(View.GONE);
            }
            // Image rows use kind 6 with the holder before the position; video rows below use kind
            // 7 with the position before the holder.
            imgBinding.containerSave.setOnClickListener(new ActionClickListener(this, statusImageViewHolder, position, 6));
            // DiskCacheStrategy.ALL stores both the source and the transformed thumbnail on disk,
            // so rebinding need not decode the file again.
            Glide.with(holder.itemView).load(((ImageItem) this.items.get(position)).path).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).listener(new ImageLoadListener(statusImageViewHolder, 2)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgBinding.waImageContainer);
            imgBinding.waImageContainer.setOnClickListener(new ImageOpenListener(this, position, 0));
        } else if (getItemViewType(position) == 22) {
            StatusVideoViewHolder statusVideoViewHolder = (StatusVideoViewHolder) holder;
            VideoStatusBinding videoBinding = statusVideoViewHolder.binding;
            videoBinding.loadingProgress.setVisibility(View.VISIBLE);
            // Called for its side effect: it sets videoFile, which the next line reads.
            savedVideoFile(position);
            if (this.videoFile.exists()) {
                videoBinding.containerSave.setVisibility(View.GONE);
                videoBinding.containerSaved.setVisibility(View.VISIBLE);
            } else {
                videoBinding.containerSave.setVisibility(View.VISIBLE);
                videoBinding.containerSaved.setVisibility(View.GONE);
            }
            videoBinding.containerSave.setOnClickListener(new ActionClickListener(this, position, statusVideoViewHolder, 7));
            Glide.with(holder.itemView).load(((ImageItem) this.items.get(position)).path).placeholder(R.drawable.video_placeholder).error(R.drawable.video_placeholder).listener(new ImageLoadListener(statusVideoViewHolder, 3)).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoBinding.waVideoContainer);
            videoBinding.waVideoContainer.setOnClickListener(new ImageOpenListener(this, position, 1));
        }
    }

    /**
     * The saved copy of the video status at position (the row's own, for the bind and the Save click alike).
     */
    public final File savedVideoFile(int position) {
        // videoFile is a single field for the whole adapter: it holds the row asked for last.
        this.videoFile = null;
        // For a fileName of abc.mp4 this is downloadPath/WhatsApp_abc.mp4.
        this.videoFile = new File(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("WhatsApp_").append(((ImageItem) this.items.get(position)).fileName).toString());
        // When that statuses folder under Android/media exists, the saved copy is looked for
        // under Movies instead of downloadPath.
        if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").exists()) {
            // Same WhatsApp_ prefix under Movies, e.g. <external storage>/Movies/WhatsApp_abc.mp4.
            this.videoFile = new File(Environment.getExternalStorageDirectory() + "/Movies/WhatsApp_" + ((ImageItem) this.items.get(position)).fileName);
        }
        return this.videoFile;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 12) {
            View imageRow = AppUtils.inflate(parent, R.layout.item_wa_status_image, parent, false);
            viewHolder = new StatusImageViewHolder(imageRow);
        } else if (viewType == 22) {
            View videoRow = AppUtils.inflate(parent, R.layout.item_wa_status_video, parent, false);
            viewHolder = new StatusVideoViewHolder(videoRow);
        } else {
            // Unknown types produce no holder.
            viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * Returns whether the destination exists after the copy; errors leave as exceptions instead of
     * a false result.
     */
    public final Boolean copyFile(File source, File destination) throws IOException {
        try {
            // every few copies an interstitial ad is shown
            if (this.adCounter == AppConfig.wsaverAdAfterClicks) {
                // The counter runs from 0 to wsaverAdAfterClicks, so with an interval of 3 the ad shows
                // on every fourth call. It advances before the copy, so failed copies also count.
                this.adCounter = 0;
                AppUtils.showInterstitialAd(this.activity);
            } else {
                this.adCounter += 1;
            }
            // requireNonNull makes a destination without a parent path fail with
            // NullPointerException before anything is written.
            File parentFile = destination.getParentFile();
            Objects.requireNonNull(parentFile);
            if (!parentFile.exists()) {
                // The result of mkdirs is not checked, so a directory that could not be made
                // surfaces as an exception from createNewFile or the output stream.
                destination.getParentFile().mkdirs();
            }
            if (!destination.exists()) {
                destination.createNewFile();
            }
            // FileOutputStream truncates an existing destination, so saving again overwrites the
            // earlier copy. try-with-resources closes both channels even if the transfer throws.
            try (FileChannel inChannel = new FileInputStream(source).getChannel();
                 FileChannel outChannel = new FileOutputStream(destination).getChannel()) {
                // A single transferFrom call requests the whole source, inChannel.size() bytes
                // written from offset 0 of the destination.
                outChannel.transferFrom(inChannel, 0L, inChannel.size());
            }
            Uri destinationUri = Uri.fromFile(destination);
            // The scan broadcast asks the media scanner to index the new file so media apps can
            // list it.
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", destinationUri));
            return destination.exists();
        } catch (Throwable throwable) {
            // Every Throwable, including the declared IOException, leaves unchanged. The throw
            // keyword only satisfies the compiler, because rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception propagates
        // with its own type and no wrapper.
        throw (T) thrown;
    }
}
