package app.feed;

import android.content.Context;
import android.os.AsyncTask;

import activity.listeners.ContentRequest;

import app.common.RequestListener;

import com.teldatra.motivation.Application.AppController;

/**
 * The app part of ContentFetchTask (whose rest is ad-library code, left out of the compile): queues the
 * allTags request of a feed tab, type 0 photos, 1 quotes, 2 videos. The reply fills the tab's tag row.
 */
public final class TagsFetchTask extends AsyncTask<Void, Void, Object> {
    public final int type;
    public final Object owner;

    public TagsFetchTask(Context context, int taskType) {
        this.type = taskType;
        this.owner = context;
    }

    // Queues the API request that belongs to this task type.
    public final void enqueueRequest() {
        // Type 0 queues photos and 1 queues quotes. Any other value queues videos, which in
        // practice is only type 2, because doInBackground routes types 0–2 here.
        switch (this.type) {
            case 0: {
                ContentRequest request = new ContentRequest(this, "https://content.example/backend/api/photos.php",
                        new RequestListener(12), new RequestListener(13), 6);
                AppController.getInstance().addToRequestQueue(request);
                return;
            }
            case 1: {
                ContentRequest request = new ContentRequest(this, "https://content.example/backend/api/quotes.php",
                        new RequestListener(15), new RefreshCallback(1, this), 8);
                AppController.getInstance().addToRequestQueue(request);
                return;
            }
            default: {
                ContentRequest request = new ContentRequest(this, "https://content.example/backend/api/videos.php",
                        new RequestListener(16), new RequestListener(17), 9);
                AppController.getInstance().addToRequestQueue(request);
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(Void[] params) {
        enqueueRequest();
        return null;
    }
}
