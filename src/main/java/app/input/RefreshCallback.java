/*
 * Both callbacks work on static fields of their screen and ignore kind. A refresh empties the
 * photo tab's tags and photos, sets its adapter again and starts FetchDataTask with 0; an error
 * stops paging in ActivityPhotos and swaps its list for the error view.
 */
package app.input;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldatra.motivation.Activity.ActivityPhotos;

import app.feed.FetchDataTask;
import app.feed.PhotoListFragment;
import common.AppUtils;

/**
 * The photo screens' callbacks: kind 29 is the Photos tab's pull-to-refresh (onRefresh, target
 * PhotoListFragment), kind 24 the ActivityPhotos request error (onErrorResponse, target ActivityPhotos).
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    public final int kind;
    public final Object target;

    public RefreshCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        Fragment fragment = (PhotoListFragment) target;
        // Both flags are TRUE before the fetch starts, and tags are emptied along with the photos,
        // so the tag list is filled again only by a new tag reply.
        PhotoListFragment.isFirstLoad = Boolean.TRUE;
        PhotoListFragment.isLoaded = Boolean.TRUE;
        PhotoListFragment.tags.clear();
        PhotoListFragment.photoList.clear();
        PhotoListFragment.binding.recyclerView.setAdapter(PhotoListFragment.adapter);
        new FetchDataTask(fragment, fragment.getContext(), 0).execute();
        // The toast follows the fetch; it does not stop it.
        if (!AppUtils.isNetworkAvailable(fragment.requireContext())) {
            AppUtils.showToast(fragment.getContext(), "No Internet Connection !");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ActivityPhotos activityPhotos = (ActivityPhotos) this.target;
        ActivityPhotos.canLoadMore = Boolean.FALSE;
        ActivityPhotos.binding.loadingContainer.setVisibility(View.GONE);
        ActivityPhotos.binding.recyclerView.setVisibility(View.GONE);
        ActivityPhotos.binding.errorView.setVisibility(View.VISIBLE);
        // The message depends on the network check at the time of the error, not on the error
        // itself.
        String str = AppUtils.isNetworkAvailable(activityPhotos) ? "Opp's something went wrong !" : "No Internet Connection !";
        AppUtils.showToast(activityPhotos.getApplicationContext(), str);
    }
}
