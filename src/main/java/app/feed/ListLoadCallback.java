package app.feed;

/**
 * Passes a successful response, which must be a String, to handleResponse and any error to
 * handleError.
 */
public final class ListLoadCallback implements h3.o_2, h3.n_2 {
    public final FetchDataTask loader;

    public ListLoadCallback(FetchDataTask loader) {
        this.loader = loader;
    }



    @Override
    public final void a(Object obj) {
        String s = (String) obj;
        int mode = FetchDataTask.FIRST_MODE;
        loader.handleResponse(s);
    }

    @Override
    public final void e(h3.q_2 error) {
        int mode = FetchDataTask.FIRST_MODE;
        loader.handleError();
    }
}
