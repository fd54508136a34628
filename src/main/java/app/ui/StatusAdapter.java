package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldatra.motivation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import binding.ItemLayoutBinding;
import model.Photo;
import elderex.database.ElderexDatabaseHelper;
import common.AppConfig;
import common.AppUtils;

import databinding.ContainerMediumNativeBinding;

/**
 * Adapter for a list of Photo items with three row kinds chosen by getItemViewType: 987 for "TAGS" items, 78
 * for native ad slots and 12 for photo rows with like and save buttons.
 */
public final class StatusAdapter extends RecyclerView.Adapter {

    public final List items;

    public final ElderexDatabaseHelper likeStore;

    /**
     * Static, so every instance and every click listener reading StatusAdapter.activity uses the
     * activity from the most recent constructor call.
     */
    public static Activity activity;

    public final Boolean fullFeed;

    /**
     * Starts true so the first ad row that binds starts a load.
     */
    public Boolean adPending = Boolean.TRUE;

    /**
     * Shared by like taps (action 2) and save taps (action 3) on this list. Reset to 0 when it
     * reaches AppConfig.photosAdAfterClicks.
     */
    public int adCounter = 0;

    public StatusAdapter(Activity activity, ArrayList photos, Boolean fullFeed) {
        StatusAdapter.activity = activity;
        this.items = photos;
        this.fullFeed = fullFeed;

        setHasStableIds(true);

        likeStore = new ElderexDatabaseHelper(activity);

    }


    @Override
    public final long getItemId(int position) {
        // The id is the position, so an id stays tied to one item only while the list is not
        // reordered or resized.
        return position;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The tags check comes first, so a "TAGS" item keeps its own row even at an ad position.
        if (((Photo) items.get(position)).type.equals("TAGS")) {
            return 987;
        }
        // Every photoNativeAfter-th row after the first few rows is a native ad slot
        if (position % AppConfig.photoNativeAfter == 0 && position > 2 && AppConfig.adsEnabled) {
            // With photoNativeAfter 5, positions 5, 10, 15 and so on are ads, and position 0 is excluded
            // by the position > 2 test. The item at an ad position is not shown as a photo. A
            // photoNativeAfter of 0 makes the modulo throw.
            return 78;
        }
        return 12;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 12:
                View photoView = AppUtils.inflate(parent, R.layout.item_photo, parent, false);
                ImageHolder photoHolder = new ImageHolder(photoView);
                photoHolder.binding = ItemLayoutBinding.bind(photoView);
                return photoHolder;
            case 78:
                View adView = AppUtils.inflate(parent, R.layout.container_medium_native, parent, false);
                PreviewViewHolder adHolder = new PreviewViewHolder(adView);
                adHolder.binding = ContainerMediumNativeBinding.bind(adView);
                return adHolder;
            case 987:
                View tagsView = AppUtils.inflate(parent, R.layout.item_rv, parent, false);
                return new FlexboxHolder(tagsView, 0);
        }

        // Only the three types returned by getItemViewType are expected; any other type gets no holder.
        return null;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 12:
                ImageHolder photoHolder = (ImageHolder) holder;
                ((TextView) photoHolder.binding.likeText).setText("Like");
                ((TextView) photoHolder.binding.saveText).setText("Save");

                // Like state is read from the store on every bind, so a recycled row never keeps
                // the previous item's icon.
                if (likeStore.isFavourite(12, ((Photo) items.get(position)).id)) {
                    ((ImageView) photoHolder.binding.likeIcon).setImageResource(R.drawable.heart_on);
                    ((TextView) photoHolder.binding.likeText).setText("Liked");
                } else {
                    ((ImageView) photoHolder.binding.likeIcon).setImageResource(R.drawable.heart_off);
                    ((TextView) photoHolder.binding.likeText).setText("Like");
                }

                photoHolder.binding.likeButton.setOnClickListener(new ActionClickListener(this, position, photoHolder, 2));

                // Saved state is whether downloadPath/image_<id>.png exists. The save action in
                // ActionClickListener must write the same name.
                File imgFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("image_"),
                        ((Photo) items.get(position)).id, ".png"));
                if (imgFile.exists()) {
                    ((ImageView) photoHolder.binding.saveIcon).setImageResource(R.drawable.save_on);
                    ((TextView) photoHolder.binding.saveText).setText("Saved");
                } else {
                    ((ImageView) photoHolder.binding.saveIcon).setImageResource(R.drawable.save_off);
                    ((TextView) photoHolder.binding.saveText).setText("Save");
                }

                Glide.with(activity.getApplicationContext()).load("https://media.example/backend/" + ((Photo) this.items.get(position)).path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().thumbnail(0.01F).listener(new ImageLoadListener2(this, photoHolder, position, 2))
                .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                .into((ImageView) photoHolder.binding.photoImage);

                photoHolder.binding.photoImage.setOnClickListener(new NavigationClickListener2(this, position, 1));
                return;
            case 78:
                PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
                try {
                    // The native ad is requested only once, then re-armed after a delay
                    if (adPending) {
                        // Cleared before the thread starts so ad rows binding meanwhile do not
                        // start a second load.
                        adPending = false;
                        new Thread(new task.PreviewLoadTask(this, previewHolder, 26)).start();
                        new Handler().postDelayed(() -> adPending = true, 10000L);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
