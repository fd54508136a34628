package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.input.DispatchingCallback;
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
public class HomeFragment extends androidx.fragment.app.r_2 {
    /**
     * This field is static, so the binding from the latest x call is the one this class and
     * HomeScrollListener use.
     */
    public static StatusFragmentBinding binding;
    public ShareListAdapter adapter;
    public ElderexDatabaseHelper database;
    public final ArrayList items = new ArrayList();
    public int randomIndex;
    /**
     * The list is shared across instances. H clears it before refilling so that entries do not
     * pile up.
     */
    public static final ArrayList cachedList = new ArrayList();
    public Boolean loading = Boolean.FALSE;

    @Override
    public final void H() {
        ArrayList arrayList = cachedList;
        arrayList.clear();
        this.database = new ElderexDatabaseHelper(k());
        try {
            this.items.addAll(this.database.getQuotes(" LIMIT 1000"));
            arrayList.addAll(this.database.getAllItems());
            Random random = new Random();
            // nextInt throws when items is empty. The catch then leaves adapter unset, but the
            // listeners below are still attached.
            this.randomIndex = random.nextInt(this.items.size());
            // A "TAGS" entry copying the text and id of a random quote goes to position 0.
            // randomIndex is drawn first, so it indexes the loaded quotes, and items ends up one
            // longer than them.
            Quote qu = new Quote();
            qu.category = "TAGS";
            qu.text = ((Quote) this.items.get(this.randomIndex)).text;
            qu.id = ((Quote) this.items.get(this.randomIndex)).id;
            this.items.add(0, qu);
            this.adapter = new ShareListAdapter(i(), this.items);
            binding.offlineElderexRv.setAdapter(this.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.offlineElderexRv.h(new HomeScrollListener(this));
        binding.swipeRefresh.setOnRefreshListener(new DispatchingCallback(28, this));
        binding.goToTop.setOnClickListener(new NavigationClickListener(2));
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // id is advanced before each lookup, so the exception names the first view that was not
        // found.
        int id = R.id.go_to_top;
        ImageView imageView = (ImageView) ViewFinder.findChild(viewInflate, R.id.go_to_top);
        if (imageView != null) {
            id = R.id.offline_elderex_rv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(viewInflate, R.id.offline_elderex_rv);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChild(viewInflate, R.id.swipe_refresh);
                if (swipeRefreshLayout != null) {
                    binding = new StatusFragmentBinding((RelativeLayout) viewInflate, imageView, recyclerView, swipeRefreshLayout, 0);
                    return (RelativeLayout) viewInflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}
