/*
 * Runs on an AsyncTask background thread only to hand one ContentRequest, for photos, quotes or
 * videos, to the shared AppController request queue, so the network work happens in that queue
 * rather than in this task. The constructor fixes the type once. doInBackground decides whether
 * that type queues anything, and enqueueRequest uses the same type to pick the endpoint and
 * listener pair.
 */
package app.feed;

import activity.listeners.ContentRequest;

import app.common.RequestListener;

import android.content.Context;
import android.os.AsyncTask;

import com.teldatra.motivation.Application.AppController;

/**
 * Types 0–2 only queue an API request and return null; any other type does nothing.
 */
public final class ContentFetchTask extends AsyncTask<Void, Void, Object> {
    /**
     * Set only in the constructor; it selects both the endpoint in enqueueRequest and whether
     * doInBackground queues anything.
     */
    public final int type;
    public final Context context;

    // Queues the API request that belongs to this task type.
    public final void enqueueRequest() {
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
            // doInBackground reaches this branch for type 2, but a direct call with any other
            // type, for example 5, also lands here and queues the videos request.
            default: {
                ContentRequest request = new ContentRequest(this, "https://content.example/backend/api/videos.php",
                        new RequestListener(16), new RequestListener(17), 9);
                AppController.getInstance().addToRequestQueue(request);
                return;
            }
        }
    }

    /**
     * Every branch returns null, so the task result carries nothing, and any outcome of the
     * request arrives only through the listeners passed to ContentRequest.
     */
    @Override
    public final Object doInBackground(Void[] params) {
        switch (this.type) {
            case 0:
                enqueueRequest();
                return null;
            case 1:
                enqueueRequest();
                return null;
            case 2:
                enqueueRequest();
                return null;
            default:
                return null;
        }
    }

    public ContentFetchTask(Context context, int taskType) {
        this.type = taskType;
        this.context = context;
    }
}
