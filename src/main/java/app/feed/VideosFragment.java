/*
 * Shows a swipe-refreshable video list in a fragment whose binding, lists, adapter and flags are
 * static, so every instance shares them. onCreateView inflates the layout, builds the binding from
 * three required child views, sets both flags and empties both lists. A later setUserVisibleHint
 * call, once the fragment is visible and resumed with an empty list, attaches the adapter, starts
 * a fetch and installs scroll, refresh and go-to-top handlers. That call reads binding, so
 * onCreateView must have run first.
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

import com.teldatra.motivation.R;

import databinding.SecondStatusFragmentBinding;
import app.ui.NavigationClickListener;
import app.ui.StatusAdapter2;
import views.ViewFinder;

import java.util.ArrayList;

public class VideosFragment extends Fragment {

    public static SecondStatusFragmentBinding binding;
    public static final ArrayList tags = new ArrayList();
    public static final ArrayList videoList = new ArrayList();
    public static Boolean isLoaded;
    /**
     * Static initialisers run in order, so isLoaded, declared above without a value, is set to
     * true here together with wasLoaded.
     */
    public static Boolean wasLoaded = isLoaded = true;
    public static StatusAdapter2 adapter;

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // set up the list only once, when shown while resumed and nothing is loaded yet
        if (visible && isResumed()) {
            // An empty static list is the only test for setup, so setup runs again on each visible
            // call until the list holds items.
            if (videoList.size() < 1) {
                adapter = new StatusAdapter2(getActivity(), videoList, true);
                binding.recyclerView.setAdapter(adapter);
                new FetchDataTask(this, getContext(), 2).execute();
                binding.recyclerView.addOnScrollListener(new SecondaryScrollListener(this));
                binding.swipeRefresh.setOnRefreshListener(new RefreshCallback(2, this));
                binding.goToTop.setOnClickListener(new NavigationClickListener(5));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_videos, viewGroup, false);
        // id always holds the view being looked up, so the exception below names exactly which of
        // the three was missing.
        int id = R.id.go_to_top;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.go_to_top);
        if (imageView != null) {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipe_refresh);
            if (swipeRefreshLayout != null) {
                id = R.id.video_list_rv;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.video_list_rv);
                if (recyclerView != null) {
                    // This overwrites the static binding, so setUserVisibleHint uses the views from
                    // the latest inflate.
                    binding = new SecondStatusFragmentBinding((RelativeLayout) inflate, imageView, swipeRefreshLayout, recyclerView);
                    isLoaded = true;
                    wasLoaded = true;
                    // Clearing the lists makes the next visible call to setUserVisibleHint see an
                    // empty list and rebuild the adapter, fetch and listeners.
                    videoList.clear();
                    tags.clear();
                    return binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the inflated view already
        // exists, so its resources can resolve the name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
