/*
 * Restarts a feed from its first page on a pull: the fragment's static list is emptied, its
 * adapter is set again, a FetchDataTask is started, and a toast is shown when offline. The error
 * path stops further status pages. All list state lives in static fields of StatusFragment and
 * VideosFragment, so this class keeps only kind and target.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.AppUtils;

/**
 * Pull-to-refresh of the status list (kind 0) and of the video list (kind 2), and the error of the
 * status tab's tag request (kind 1, target a ContentFetchTask).
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    public final int kind;
    public final Object target;

    public RefreshCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // Kind 0 takes the status branch; any other kind takes the video branch, which casts
        // target to VideosFragment.
        switch (this.kind) {
            case 0:
                Fragment statusFragment = (StatusFragment) this.target;
                StatusFragment.isRefreshing = StatusFragment.canLoadMore = Boolean.TRUE;
                StatusFragment.statuses.clear();
                // Setting the adapter again on the emptied list makes the list drop its old rows
                // right away.
                StatusFragment.binding.recyclerView.setAdapter(StatusFragment.adapter);
                new FetchDataTask(statusFragment, statusFragment.getContext(), 1).execute();
                // The fetch has already started; the network check only decides whether the toast
                // is shown.
                if (AppUtils.isNetworkAvailable(statusFragment.requireContext())) {
                    break;
                } else {
                    AppUtils.showToast(statusFragment.getContext(), "No Internet Connection !");
                    break;
                }
            default:
                Fragment videosFragment = (VideosFragment) this.target;
                VideosFragment.wasLoaded = VideosFragment.isLoaded = Boolean.TRUE;
                VideosFragment.videoList.clear();
                VideosFragment.binding.recyclerView.setAdapter(VideosFragment.adapter);
                new FetchDataTask(videosFragment, videosFragment.getContext(), 2).execute();
                if (!AppUtils.isNetworkAvailable(videosFragment.requireContext())) {
                    AppUtils.showToast(videosFragment.getContext(), "No Internet Connection !");
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // After a failed request, further status pages stop and the refresh indicator is cleared.
        ContentFetchTask task = (ContentFetchTask) target;
        // This ignores kind: target must be a ContentFetchTask, whose context serves the network
        // check.
        StatusFragment.canLoadMore = Boolean.FALSE;
        StatusFragment.binding.swipeRefresh.setRefreshing(false);
        if (!AppUtils.isNetworkAvailable(task.context)) {
            AppUtils.showToast(task.context, "No Internet Connection !");
        }
    }
}
