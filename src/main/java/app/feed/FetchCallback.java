/*
 * Adapts Volley's two callback interfaces to one FetchDataTask. A successful response string goes
 * to handleResponse, and any error goes to handleError without its details.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One instance serves as both listener kinds.
 */
public final class FetchCallback implements Response.Listener<String>, Response.ErrorListener {
    public final FetchDataTask task;

    public FetchCallback(FetchDataTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        this.task.handleResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.task.handleError();
    }
}
