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

/**
 * One listener for several adapters. action fixes target's type: 0 ImageLoadListener2 hosted by
 * ShareDialogAdapter, 1 StatusAdapter, 2 TagAdapter, 3 ImageLoadListener2 hosted by
 * StatusAdapter2, anything else DownloadsAdapter. A mismatch throws ClassCastException on click.
 */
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
        int position = this.position;
        Object object = target;
        switch (action) {
            case 0:
                ImageLoadListener2 listener = (ImageLoadListener2) object;
                Bundle bundle = new Bundle();
                // Replaces the shared AppConfig.videos contents with only this favourite, so every
                // holder of that list sees the change.
                ArrayList mTracks = AppConfig.videos;
                mTracks.clear();
                ShareDialogAdapter adapter = (ShareDialogAdapter) listener.adapter;
                String link = ((FavouriteItem) adapter.items.get(position)).source;
                int vId = ((FavouriteItem) adapter.items.get(position)).itemId;
                mTracks.add(new VideoItem(vId, link, "", ""));
                bundle.putInt("openFor", 345);
                bundle.putString("title", "Favourite");
                Intent intent = new Intent(adapter.activity, ActivityFullScreenPlayer.class);
                intent.putExtras(bundle);
                adapter.activity.startActivity(intent);
                adapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            case 1:
                StatusAdapter adapter2 = (StatusAdapter) object;
                // Copies the whole adapter list so position indexes imagePaths the same way it
                // indexes adapter2.items.
                ArrayList imagePaths = AppConfig.photos;
                imagePaths.clear();
                imagePaths.addAll(adapter2.items);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", position);
                // fullFeed picks the "All" title and 334, otherwise the current
                // ActivityPhotos.category and 654.
                if (adapter2.fullFeed) {
                    bundle2.putString("title", "All");
                    bundle2.putInt("for", 334);
                } else {
                    bundle2.putString("title", ActivityPhotos.category);
                    bundle2.putInt("for", 654);
                }
                Intent intent2 = new Intent(StatusAdapter.activity, ActivityPhotosVP.class);
                intent2.putExtras(bundle2);
                StatusAdapter.activity.startActivity(intent2);
                StatusAdapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            case 2:
                TagAdapter adapter3 = (TagAdapter) object;
                ArrayList items = adapter3.tags;
                // The "less ▲" and "more ▼" entries toggle expanded and then refresh through refresh().
                // Other tags open a screen by type: 0 ActivityText with type 32, 1 ActivityPhotos,
                // 2 ActivityText with type 2, 3 ActivityVideos, and any other type does nothing.
                if (((Quote) items.get(position)).tag == "less ▲") {
                    adapter3.expanded = false;
                } else if (((Quote) items.get(position)).tag == "more ▼") {
                    adapter3.expanded = true;
                } else {
                    int type = adapter3.type;
                    if (type != 0) {
                        Intent intent3;
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    break;
                                }
                                Intent intent4 = new Intent(TagAdapter.context, ActivityVideos.class);
                                intent4.putExtra("tag", ((Quote) items.get(position)).tag);
                                intent3 = intent4;
                            } else {
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("type", 2);
                                bundle3.putString("tag", ((Quote) items.get(position)).tag);
                                intent3 = new Intent(TagAdapter.context, ActivityText.class);
                                intent3.putExtras(bundle3);
                            }
                        } else {
                            Intent i = new Intent(TagAdapter.context, ActivityPhotos.class);
                            i.putExtra("category", ((Quote) items.get(position)).tag);
                            intent3 = i;
                        }
                        TagAdapter.context.startActivity(intent3);
                        break;
                    } else {
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("type", 32);
                        bundle4.putString("tag", ((Quote) items.get(position)).tag);
                        Intent intent5 = new Intent(TagAdapter.context, ActivityText.class);
                        intent5.putExtras(bundle4);
                        TagAdapter.context.startActivity(intent5);
                        break;
                    }
                }
                // Only the two toggle entries reach this; every other branch breaks first.
                adapter3.refresh();
                break;
            case 3:
                ImageLoadListener2 listener2 = (ImageLoadListener2) object;
                ArrayList mTracks2 = AppConfig.videos;
                mTracks2.clear();
                StatusAdapter2 adapter4 = (StatusAdapter2) listener2.adapter;
                // The full list goes over with position so the player starts at the clicked item.
                mTracks2.addAll(adapter4.items);
                Bundle bundle5 = new Bundle();
                if (adapter4.fullFeed) {
                    bundle5.putString("title", "All");
                    bundle5.putInt("openFor", 334);
                } else {
                    bundle5.putString("title", ActivityVideos.tag);
                    bundle5.putInt("openFor", 654);
                }
                bundle5.putInt("position", position);
                Intent intent6 = new Intent(StatusAdapter2.activity, ActivityFullScreenPlayer.class);
                intent6.putExtras(bundle5);
                StatusAdapter2.activity.startActivity(intent6);
                StatusAdapter2.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            default:
                DownloadsAdapter adapter5 = (DownloadsAdapter) object;
                // Clicking the already selected entry does nothing.
                if (position != adapter5.selected) {
                    ThemesResponder responder = (ThemesResponder) adapter5.context;
                    String tag = ((Quote) adapter5.items.get(position)).tag;
                    ActivityQuotesVP activity = responder.activity;
                    // Position resets before the pager is rebuilt. "All" loads random texts
                    // limited to 2000, and any other tag loads its category.
                    activity.currentPosition = 0;
                    ArrayList arrayList = activity.quotes;
                    arrayList.clear();
                    arrayList.addAll(tag.equals("All") ? activity.categoryProvider.getRandomTexts("LIMIT 2000") : activity.categoryProvider.getTextsByCategory(tag));
                    activity.setupPager();
                    // Saved before overwriting so both the previous and the new position are
                    // passed on.
                    int pos = adapter5.selected;
                    adapter5.selected = position;
                    adapter5.notifyItemChanged(pos);
                    adapter5.notifyItemChanged(position);
                    break;
                } else {
                    return;
                }
        }
    }
}
