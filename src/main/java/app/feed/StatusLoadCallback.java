/*
 * Bridges Volley's success and error listeners for a string request to one FetchDataTask, so the
 * same object serves as both arguments of the request.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes a successful response to handleResponse and any error to handleError.
 */
public final class StatusLoadCallback implements Response.Listener<String>, Response.ErrorListener {
    public final FetchDataTask loader;

    public StatusLoadCallback(FetchDataTask loader) {
        this.loader = loader;
    }



    @Override
    public final void onResponse(String response) {
        loader.handleResponse(response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The VolleyError is not forwarded, so handleError cannot tell one kind of failure from
        // another.
        loader.handleError();
    }
}
