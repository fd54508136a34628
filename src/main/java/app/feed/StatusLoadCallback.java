package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes a successful response, which must be a String, to handleResponse and any error to
 * handleError.
 */
public final class StatusLoadCallback implements Response.Listener<String>, Response.ErrorListener {
    public final FetchDataTask loader;

    public StatusLoadCallback(FetchDataTask loader) {
        this.loader = loader;
    }



    @Override
    public final void onResponse(String obj) {
        a(obj);
    }

    public final void a(Object obj) {
        String s = (String) obj;
        int mode = FetchDataTask.FIRST_MODE;
        loader.handleResponse(s);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = FetchDataTask.FIRST_MODE;
        loader.handleError();
    }
}
