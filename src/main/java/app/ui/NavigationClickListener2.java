/*
 * Opens a screen or changes adapter state when an item is tapped, with action choosing how target
 * is cast: 0 and 3 take an ImageLoadListener2 and use its adapter, 1 takes a StatusAdapter, 2 a
 * TagAdapter, and any other value a DownloadsAdapter. The media branches pass their data by
 * refilling the shared AppConfig.videos or AppConfig.photos list before starting the activity. The
 * intent extras carry only a title, a position and integer flags. The tag branch either opens a
 * screen by the adapter's type or toggles the chip list. The last branch reloads the quotes in the
 * host ActivityQuotesVP and moves the highlighted category.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;
import com.teldatra.motivation.Activity.ActivityPhotos;
import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.Activity.ActivityText;
import com.teldatra.motivation.Activity.ActivityVideos;
import com.teldatra.motivation.R;

import activity.listeners.ThemesResponder;
import model.FavouriteItem;
import model.Quote;
import model.VideoItem;
import common.AppConfig;

import java.util.ArrayList;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int action;

    public NavigationClickListener2(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ImageLoadListener2 listener = (ImageLoadListener2) target;
                Bundle bundle = new Bundle();
                // Replaces the shared AppConfig.videos contents with only this favourite, so every
                // holder of that list sees the change.
                ArrayList videos = AppConfig.videos;
                videos.clear();
                ShareDialogAdapter adapter = (ShareDialogAdapter) listener.adapter;
                // Only the item's source path and id are carried over; the two empty strings fill
                // VideoItem's remaining constructor arguments.
                String videoPath = ((FavouriteItem) adapter.items.get(position)).source;
                int videoId = ((FavouriteItem) adapter.items.get(position)).itemId;
                videos.add(new VideoItem(videoId, videoPath, "", ""));
                // No position extra is added here, unlike action 3, because the list holds a
                // single entry.
                bundle.putInt("openFor", 345);
                bundle.putString("title", "Favourite");
                Intent intent = new Intent(adapter.activity, ActivityFullScreenPlayer.class);
                intent.putExtras(bundle);
                adapter.activity.startActivity(intent);
                // overridePendingTransition is called right after startActivity so that it applies
                // to this launch.
                adapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            case 1:
                StatusAdapter photosAdapter = (StatusAdapter) target;
                // Copies the whole adapter list so position indexes photos the same way it
                // indexes photosAdapter.items.
                ArrayList photos = AppConfig.photos;
                photos.clear();
                photos.addAll(photosAdapter.items);
                Bundle photoBundle = new Bundle();
                photoBundle.putInt("position", position);
                // fullFeed picks the "All" title and 334, otherwise the current
                // ActivityPhotos.category and 654.
                if (photosAdapter.fullFeed) {
                    photoBundle.putString("title", "All");
                    photoBundle.putInt("for", 334);
                } else {
                    photoBundle.putString("title", ActivityPhotos.category);
                    photoBundle.putInt("for", 654);
                }
                Intent photoIntent = new Intent(StatusAdapter.activity, ActivityPhotosVP.class);
                photoIntent.putExtras(photoBundle);
                StatusAdapter.activity.startActivity(photoIntent);
                StatusAdapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            case 2:
                TagAdapter tagAdapter = (TagAdapter) target;
                // Tags are compared by reference, so only entries holding the very TagAdapter.LESS
                // or TagAdapter.MORE object act as toggles.
                ArrayList tags = tagAdapter.tags;
                // The "less ▲" and "more ▼" entries toggle expanded and then rebuild the chips through refresh().
                // Other tags open a screen by type: 0 ActivityText with type 32, 1 ActivityPhotos,
                // 2 ActivityText with type 2, 3 ActivityVideos, and any other type does nothing.
                if (((Quote) tags.get(position)).tag == TagAdapter.LESS) {
                    tagAdapter.expanded = false;
                } else if (((Quote) tags.get(position)).tag == TagAdapter.MORE) {
                    tagAdapter.expanded = true;
                } else {
                    int type = tagAdapter.type;
                    if (type != 0) {
                        Intent tagIntent;
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    // This break leaves the switch before refresh, so an unknown
                                    // type neither navigates nor redraws.
                                    break;
                                }
                                tagIntent = new Intent(TagAdapter.context, ActivityVideos.class);
                                tagIntent.putExtra("tag", ((Quote) tags.get(position)).tag);
                            } else {
                                Bundle textBundle = new Bundle();
                                textBundle.putInt("type", 2);
                                textBundle.putString("tag", ((Quote) tags.get(position)).tag);
                                tagIntent = new Intent(TagAdapter.context, ActivityText.class);
                                tagIntent.putExtras(textBundle);
                            }
                        } else {
                            tagIntent = new Intent(TagAdapter.context, ActivityPhotos.class);
                            tagIntent.putExtra("category", ((Quote) tags.get(position)).tag);
                        }
                        TagAdapter.context.startActivity(tagIntent);
                        break;
                    } else {
                        Bundle quoteBundle = new Bundle();
                        quoteBundle.putInt("type", 32);
                        quoteBundle.putString("tag", ((Quote) tags.get(position)).tag);
                        Intent quoteIntent = new Intent(TagAdapter.context, ActivityText.class);
                        quoteIntent.putExtras(quoteBundle);
                        TagAdapter.context.startActivity(quoteIntent);
                        break;
                    }
                }
                // Reached only after a LESS or MORE toggle, because every navigating path breaks
                // out before this line.
                tagAdapter.refresh();
                break;
            case 3:
                ImageLoadListener2 videoListener = (ImageLoadListener2) target;
                ArrayList videoList = AppConfig.videos;
                videoList.clear();
                StatusAdapter2 videosAdapter = (StatusAdapter2) videoListener.adapter;
                // The whole list is copied so that position indexes videoList the same way it
                // indexes videosAdapter.items; outside fullFeed, the title is the static
                // ActivityVideos.tag.
                videoList.addAll(videosAdapter.items);
                Bundle playerBundle = new Bundle();
                if (videosAdapter.fullFeed) {
                    playerBundle.putString("title", "All");
                    playerBundle.putInt("openFor", 334);
                } else {
                    playerBundle.putString("title", ActivityVideos.tag);
                    playerBundle.putInt("openFor", 654);
                }
                playerBundle.putInt("position", position);
                Intent playerIntent = new Intent(StatusAdapter2.activity, ActivityFullScreenPlayer.class);
                playerIntent.putExtras(playerBundle);
                StatusAdapter2.activity.startActivity(playerIntent);
                StatusAdapter2.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            default:
                DownloadsAdapter categoryAdapter = (DownloadsAdapter) target;
                // Tapping the category that is already selected does nothing.
                if (position != categoryAdapter.selected) {
                    ThemesResponder responder = (ThemesResponder) categoryAdapter.context;
                    String tag = ((Quote) categoryAdapter.items.get(position)).tag;
                    ActivityQuotesVP activity = responder.activity;
                    // currentPosition is reset to 0 before the quote list is replaced and
                    // setupPager runs.
                    activity.currentPosition = 0;
                    ArrayList quotes = activity.quotes;
                    quotes.clear();
                    // "All" loads random texts, passing the LIMIT 2000 clause through; any other
                    // tag loads only that category's texts.
                    quotes.addAll(tag.equals("All") ? activity.categoryProvider.getRandomTexts("LIMIT 2000") : activity.categoryProvider.getTextsByCategory(tag));
                    activity.setupPager();
                    // The old index is saved first so that both chips are redrawn; moving from 2
                    // to 5, for example, notifies items 2 and 5.
                    int previous = categoryAdapter.selected;
                    categoryAdapter.selected = position;
                    categoryAdapter.notifyItemChanged(previous);
                    categoryAdapter.notifyItemChanged(position);
                    break;
                } else {
                    return;
                }
        }
    }
}
