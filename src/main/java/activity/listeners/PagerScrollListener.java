package activity.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;
import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.Application.AppController;

import common.AppConfig;

import java.util.ArrayList;

/**
 * Index 0 pages ActivityFullScreenPlayer in onPageSelected, and index 1 pages ActivityTextVP in
 * onPageScrolled. The activity is cast by index, so the pair must match.
 */
public final class PagerScrollListener extends ViewPager.SimpleOnPageChangeListener {
    public final AppCompatActivity activity;
    public final int index;

    public PagerScrollListener(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Any index other than 0 is cast to ActivityTextVP here.
        switch (this.index) {
            case 0:
                ActivityFullScreenPlayer activityFullScreenPlayer = (ActivityFullScreenPlayer) this.activity;
                // Load the next page once the user is within five items of the end
                if (position + 5 >= activityFullScreenPlayer.fragments.size() && activityFullScreenPlayer.shouldRefresh.booleanValue()) {
                    // This is cleared before queuing so repeated callbacks cannot stack duplicate
                    // requests. A successful parse sets it back to TRUE.
                    activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                    activityFullScreenPlayer.binding.swipeRefresh.setRefreshing(true);
                    // openFor 334 maps to request mode 0 with handlers 2/3, 654 to mode 1 with
                    // handlers 4/5, and 3445 to mode 2 with handlers 0/1. Any other value sends
                    // nothing, and shouldRefresh stays FALSE.
                    int openFor = activityFullScreenPlayer.openFor;
                    if (openFor == 334) {
                        VideoRequest videoRequest = new VideoRequest(activityFullScreenPlayer, "https://api-server.example/backend/api/videos.php", new PlayerResponseHandler(activityFullScreenPlayer, 2), new PlayerResponseHandler(activityFullScreenPlayer, 3), 0);
                        AppController.getInstance().addToRequestQueue(videoRequest);
                    } else if (openFor == 654) {
                        VideoRequest videoRequest = new VideoRequest(activityFullScreenPlayer, "https://api-server.example/backend/api/videos.php", new PlayerResponseHandler(activityFullScreenPlayer, 4), new PlayerResponseHandler(activityFullScreenPlayer, 5), 1);
                        AppController.getInstance().addToRequestQueue(videoRequest);
                    } else if (openFor == 3445) {
                        VideoRequest videoRequest = new VideoRequest(activityFullScreenPlayer, "https://api-server.example/backend/api/foryou.php", new PlayerResponseHandler(activityFullScreenPlayer, 0), new PlayerResponseHandler(activityFullScreenPlayer, 1), 2);
                        AppController.getInstance().addToRequestQueue(videoRequest);
                    }
                }
                return;
            default:
                ((ActivityTextVP) this.activity).position = position;
                return;
        }
    }

    /**
     * This method may fire many times while scrolling, so loaded is what limits loading to
     * one batch at a time.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (this.index) {
            case 1:
                ArrayList quotes = AppConfig.quotes;
                ActivityTextVP activityTextVP = (ActivityTextVP) this.activity;
                // Load more quotes once the user is within five items of the end
                if (position + 5 >= quotes.size()) {
                    if (activityTextVP.loaded.booleanValue()) {
                        // type 32 reads from the local database. Example: with 40 quotes held,
                        // the query gets " LIMIT 40,1000".
                        if (activityTextVP.type == 32) {
                            Boolean loadMore = Boolean.FALSE;
                            if (activityTextVP.target == 334) {
                                loadMore = Boolean.TRUE;
                                activityTextVP.loaded = Boolean.FALSE;
                                // The load is synchronous, and for target 334 loaded ends
                                // TRUE. If the query returns nothing, it runs again on the next
                                // callback.
                                quotes.addAll(activityTextVP.helper.getRandomTexts(" LIMIT " + quotes.size() + ",1000"));
                                activityTextVP.adapter.notifyDataSetChanged();
                            }
                            // For any target other than 334, local loading is switched off here.
                            activityTextVP.loaded = loadMore;
                        } else {
                            int openFor = activityTextVP.target;
                            if (openFor == 334) {
                                // This is cleared before queuing, so this path has at most one
                                // request pending.
                                activityTextVP.loaded = Boolean.FALSE;
                                QuotesRequest quotesRequest = new QuotesRequest(activityTextVP, "https://api-server.example/backend/api/quotes.php", new TextResponseListener(activityTextVP, 4), new TextResponseListener(activityTextVP, 5), 0);
                                AppController.getInstance().addToRequestQueue(quotesRequest);
                            } else if (openFor == 654) {
                                activityTextVP.loaded = Boolean.FALSE;
                                QuotesRequest quotesRequest = new QuotesRequest(activityTextVP, "https://api-server.example/backend/api/quotes.php", new TextResponseListener(activityTextVP, 2), new TextResponseListener(activityTextVP, 3), 1);
                                AppController.getInstance().addToRequestQueue(quotesRequest);
                            } else if (openFor == 3445) {
                                activityTextVP.loaded = Boolean.FALSE;
                                QuotesRequest quotesRequest = new QuotesRequest(activityTextVP, "https://api-server.example/backend/api/foryou.php", new TextResponseListener(activityTextVP, 0), new TextResponseListener(activityTextVP, 1), 2);
                                AppController.getInstance().addToRequestQueue(quotesRequest);
                            }
                        }
                    }
                }
                // While enabled, the audio restarts once the pager comes to rest on a page.
                if (activityTextVP.audioEnabled.booleanValue() && offset == 0) {
                    activityTextVP.speakCurrentText();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
