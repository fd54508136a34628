package app.feed;

/**
 * Passes a successful response, which must be a String, to handleResponse and any error to
 * handleError.
 */
public final class ListLoadCallback implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final FetchDataTask loader;

    public ListLoadCallback(FetchDataTask loader) {
        this.loader = loader;
    }



    @Override
    public final void onResponse(Object obj) {
        a(obj);
    }

    public final void a(Object obj) {
        String s = (String) obj;
        int mode = FetchDataTask.FIRST_MODE;
        loader.handleResponse(s);
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int mode = FetchDataTask.FIRST_MODE;
        loader.handleError();
    }
}
