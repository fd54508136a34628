package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import n1.q0_2;

/**
 * Pages the status list as it scrolls and shows or hides view c.
 */
public final class StatusScrollListener extends q0_2 {
    public final StatusFragment fragment;

    public StatusScrollListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int height) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (StatusFragment.canLoadMore && layoutManager != null && (layoutManager.T0() == StatusFragment.statuses.size() - 5 || layoutManager.T0() == StatusFragment.statuses.size() - 6 || layoutManager.T0() == StatusFragment.statuses.size() - 4 || layoutManager.T0() == StatusFragment.statuses.size() - 3 || layoutManager.T0() == StatusFragment.statuses.size() - 2 || layoutManager.T0() == StatusFragment.statuses.size() - 1 || layoutManager.T0() == StatusFragment.statuses.size())) {
            StatusFragment.canLoadMore = Boolean.FALSE;
            new FetchDataTask(fragment, fragment.k(), 1).execute(new Void[0]);
        }
        // Scrolling down hides view c and scrolling up shows it. It stays hidden while S0() is
        // below 10.
        if (height > 0) {
            if (StatusFragment.binding.c.getVisibility() == View.VISIBLE) {
                StatusFragment.binding.c.setVisibility(View.GONE);
            }
        } else if (height < 0 && StatusFragment.binding.c.getVisibility() == View.GONE) {
            StatusFragment.binding.c.setVisibility(View.VISIBLE);
        }
        if (layoutManager.S0() < 10 && StatusFragment.binding.c.getVisibility() == View.VISIBLE) {
            StatusFragment.binding.c.setVisibility(View.GONE);
        }
    }
}
