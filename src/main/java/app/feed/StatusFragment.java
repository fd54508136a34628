/*
 * Hosts the status list. onCreateView builds the binding by hand from the inflated layout and
 * resets the shared paging state. setUserVisibleHint does the one-time list setup once the page is
 * visible and resumed. That setup starts a kind-1 FetchDataTask and wires pull-to-refresh, the
 * go-to-top button and StatusScrollListener to this fragment. setUserVisibleHint reads binding, so
 * the view must already be created when a visible hint arrives on a resumed fragment.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.NavigationClickListener;
import app.ui.ShareAdapter;

import com.teldatra.motivation.R;

import databinding.StatusFragmentBinding;

import views.ViewFinder;

import java.util.ArrayList;

/**
 * All list state is static, so every instance shares one binding, adapter and list, and the latest
 * onCreateView call owns the binding.
 */
public class StatusFragment extends Fragment
{
    public static StatusFragmentBinding binding;


    public static ShareAdapter adapter;
    /**
     * Static, like statuses, so it outlives any single view; onCreateView empties it.
     */
    public static final ArrayList tags = new ArrayList();

    /**
     * Backing list handed to ShareAdapter. StatusScrollListener measures the distance from the
     * last visible row to its end to decide when to page.
     */
    public static final ArrayList statuses = new ArrayList();
    /**
     * Declares two Boolean fields, and the chained assignment sets both to TRUE.
     * StatusScrollListener fetches more only while canLoadMore is true, and sets it false when it
     * starts a request.
     */
    public static Boolean canLoadMore, isRefreshing = canLoadMore = Boolean.TRUE;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup runs once per view, while its list has no adapter. Later calls neither replace the
        // adapter nor add another scroll listener.
        if (isVisibleToUser && isResumed() && binding.recyclerView.getAdapter() == null) {
            // Emptied before the adapter is built on it, so the first fetch fills a list that
            // starts from zero rows.
            statuses.clear();
            adapter = new ShareAdapter(getActivity(), statuses, Boolean.TRUE);
            binding.recyclerView.setAdapter(adapter);
            // Kind 1 is the same value StatusScrollListener passes when it requests the next page
            // of statuses.
            new FetchDataTask(this, getContext(), 1).execute();

            binding.swipeRefresh.setOnRefreshListener(new RefreshCallback(0, this));

            binding.goToTop.setOnClickListener(new NavigationClickListener(4));
            binding.recyclerView.addOnScrollListener(new StatusScrollListener(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, viewGroup, false);
        // Updated before each lookup. For example, if status_list_rv is absent, missingId already
        // holds status_list_rv when the exception is built.
        int missingId = R.id.go_to_top;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.go_to_top);
        if (imageView != null) {
            missingId = R.id.status_list_rv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.status_list_rv);
            if (recyclerView != null) {
                missingId = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe_refresh);
                if (swipeRefreshLayout != null) {
                    binding = new StatusFragmentBinding((RelativeLayout) view, imageView, recyclerView, swipeRefreshLayout, 1);
                    // The state is static and would otherwise carry paging flags and rows from an
                    // earlier view into this one, so it is reset here.
                    isRefreshing = true;
                    canLoadMore = true;
                    statuses.clear();
                    tags.clear();
                    return binding.root;
                }
            }
        }
        // missingId holds the id of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
