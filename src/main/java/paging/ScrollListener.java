package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityText;
import com.teldatra.motivation.Activity.ActivityVideos;
import com.teldatra.motivation.Application.AppController;

import activity.listeners.ContentRequest;
import activity.listeners.TextFetchCallback;
import activity.listeners.VideosResponseListener;

/**
 * Pages a server list of a tag screen: when the last visible row comes within 6 of the end and the last page has
 * arrived, the next page is asked for (kind 3: ActivityText's status texts, kind 4: ActivityVideos' videos). The
 * request sends the list's size as the count.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object activity;

    public ScrollListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        if (kind == 3) {
            ActivityText text = (ActivityText) activity;
            if (text.loaded && last >= text.quotes.size() - 6) {
                text.loaded = false;
                AppController.getInstance().addToRequestQueue(new ContentRequest(text, "https://api.example/backend/api/quotes.php",
                        new TextFetchCallback(text), new TextFetchCallback(text), 3));
            }
        } else {
            ActivityVideos videos = (ActivityVideos) activity;
            if (videos.isLoaded && last >= videos.videoList.size() - 6) {
                videos.isLoaded = false;
                AppController.getInstance().addToRequestQueue(new ContentRequest(videos, "https://api.example/backend/api/videos.php",
                        new VideosResponseListener(videos), new VideosResponseListener(videos), 4));
            }
        }
    }
}
