package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One instance serves as both listener kinds. The response must be a String, or the cast throws
 * ClassCastException.
 */
public final class FetchCallback implements Response.Listener, Response.ErrorListener {
    public final FetchDataTask task;

    public FetchCallback(FetchDataTask Task) {
        this.task = Task;
    }

    @Override
    public void onResponse(Object response) {
        String data = (String) response;
        this.task.handleResponse(data);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error carries no detail into the task, so handleError reacts by mode only.
        this.task.handleError();
    }
}
