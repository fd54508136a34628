/*
 * Shows quotes read from the local database in a RecyclerView, with an extra "TAGS" row at the
 * top. That row copies a randomly picked quote. onCreateView inflates the layout and stores the
 * views in the static binding. onViewCreated then fills the list and attaches the adapter,
 * HomeScrollListener, the refresh listener and the go-to-top click handler. Pull-to-refresh
 * rebuilds the list in place and clears the loading flag that the scroll listener sets.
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
import app.ui.ShareListAdapter;

import com.teldatra.motivation.R;

import databinding.StatusFragmentBinding;

import model.Quote;

import elderex.database.ElderexDatabaseHelper;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Random;

/** @noinspection ALL*/
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * This field is static, so the binding from the latest onCreateView call is the one this class
     * and HomeScrollListener use.
     */
    public static StatusFragmentBinding binding;
    /**
     * Created once in onViewCreated and reused by onRefresh, which refills the same items list
     * that this adapter was given.
     */
    public ShareListAdapter adapter;
    public ElderexDatabaseHelper database;
    /**
     * Holds the quotes with the "TAGS" row at index 0.
     */
    public final ArrayList items = new ArrayList();
    public int randomIndex;
    /**
     * The list is shared across instances. onViewCreated clears it before refilling so that
     * entries do not pile up.
     */
    public static final ArrayList tags = new ArrayList();
    /**
     * Set to TRUE by HomeScrollListener when it fires; only onRefresh resets it to FALSE.
     */
    public Boolean loading = Boolean.FALSE;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        tags.clear();
        this.items.clear();
        this.database = new ElderexDatabaseHelper(getContext());
        try {
            this.items.addAll(this.database.getTimeBasedTexts(" LIMIT 1000"));
            tags.addAll(this.database.getCategories());
            Random random = new Random();
            // The index is drawn before the header row is added, so it picks a database quote.
            // With 5 quotes it falls in 0 to 4, and the list then holds 6 rows. An empty result
            // makes nextInt throw IllegalArgumentException, which the catch below absorbs.
            this.randomIndex = random.nextInt(this.items.size());
            Quote quote = new Quote();
            quote.category = "TAGS";
            quote.text = ((Quote) this.items.get(this.randomIndex)).text;
            quote.id = ((Quote) this.items.get(this.randomIndex)).id;
            this.items.add(0, quote);
            this.adapter = new ShareListAdapter(getActivity(), this.items);
            binding.recyclerView.setAdapter(this.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.recyclerView.addOnScrollListener(new HomeScrollListener(this));
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.goToTop.setOnClickListener(new NavigationClickListener(2));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // id always names the view being looked up, so the exception reports the first required
        // child that is missing.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        int id = R.id.go_to_top;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, R.id.go_to_top);
        if (imageView != null) {
            id = R.id.offline_elderex_rv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewInflate, R.id.offline_elderex_rv);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(viewInflate, R.id.swipe_refresh);
                if (swipeRefreshLayout != null) {
                    // Assigned only when all three children exist; otherwise the method throws and
                    // binding keeps its previous value.
                    binding = new StatusFragmentBinding((RelativeLayout) viewInflate, imageView, recyclerView, swipeRefreshLayout, 0);
                    return viewInflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /** Pull-to-refresh: the quotes are read again, with a new "TAGS" row at the top. */
    @Override
    public final void onRefresh() {
        // Clearing the flag lets HomeScrollListener fire again after this refresh.
        this.loading = Boolean.FALSE;
        this.items.clear();
        this.items.addAll(this.database.getTimeBasedTexts(" LIMIT 1000"));
        this.randomIndex = new Random().nextInt(this.items.size());
        Quote quote = new Quote();
        quote.category = "TAGS";
        // This header takes author and text from the picked quote, while the one in onViewCreated
        // takes text and id.
        quote.author = ((Quote) this.items.get(this.randomIndex)).author;
        quote.text = ((Quote) this.items.get(this.randomIndex)).text;
        this.items.add(0, quote);
        // Setting the same adapter again makes the RecyclerView rebind from the refilled list.
        HomeFragment.binding.recyclerView.setAdapter(this.adapter);
        HomeFragment.binding.swipeRefresh.setRefreshing(false);
    }
}
