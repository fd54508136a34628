/*
 * Shows a photo list in a RecyclerView with pull-to-refresh and a go-to-top button. onCreateView
 * inflates the layout and builds the binding by hand. Later, setUserVisibleHint attaches a new
 * adapter, starts a FetchDataTask and installs scroll, refresh and button listeners.
 * setUserVisibleHint dereferences the static binding, so it depends on onCreateView having run
 * first. The static photoList is both the adapter's data and the guard that stops a second load.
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

import databinding.SecondStatusFragmentBinding;
import app.input.RefreshCallback;
import app.ui.NavigationClickListener;
import app.ui.StatusAdapter;
import views.ViewFinder;

import com.teldatra.motivation.R;

import java.util.ArrayList;

/**
 * All state is static and shared by every instance; onCreateView resets it whenever a view is created.
 */
public class PhotoListFragment extends Fragment {
    public static final ArrayList tags = new ArrayList<>();
    public static final ArrayList photoList = new ArrayList<>();
    /**
     * Within this class these flags are only ever set to true in onCreateView, and nothing here
     * reads them.
     */
    public static Boolean isFirstLoad = true;
    public static Boolean isLoaded = true;
    public static SecondStatusFragmentBinding binding;
    public static StatusAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load only once, when the fragment is resumed and its list is still empty.
        if (isVisibleToUser && isResumed() && photoList.size() < 1) {
            // Each time the guard passes, a new adapter is built and replaces the earlier one in
            // the static field.
            adapter = new StatusAdapter(getActivity(), photoList, true);
            binding.recyclerView.setAdapter(adapter);

            new FetchDataTask(this, getContext(), 0).execute();
            // addOnScrollListener adds rather than replaces, so every pass through this block
            // registers one more scroll listener on the same RecyclerView.
            binding.recyclerView.addOnScrollListener(new ElderexScrollListener(this));

            binding.swipeRefresh.setOnRefreshListener(new RefreshCallback(29, this));
            binding.goToTop.setOnClickListener(new NavigationClickListener(3));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_photos,
                viewGroup, false);
        // missingId follows the lookup in progress, so the exception names the first absent view;
        // if go_to_top exists but photo_list_rv does not, photo_list_rv is reported.
        int missingId = R.id.go_to_top;
        ImageView goToTop = (ImageView) ViewFinder.findChildViewById(view,
                R.id.go_to_top);
        if (goToTop != null) {
            missingId = R.id.photo_list_rv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view,
                    R.id.photo_list_rv);
            if (recyclerView != null) {
                missingId = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                        R.id.swipe_refresh);
                if (swipeRefresh != null) {
                    binding = new SecondStatusFragmentBinding((RelativeLayout) view, goToTop, recyclerView, swipeRefresh);

                    // Resetting the shared state means that recreating the view empties the list,
                    // so the next visible, resumed call to setUserVisibleHint passes the size
                    // check and loads again.
                    isFirstLoad = true;
                    isLoaded = true;

                    photoList.clear();
                    tags.clear();

                    return binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returns null; the inflated view is then
        // discarded instead of returned.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
