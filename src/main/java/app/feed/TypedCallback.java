/*
 * Packs several unrelated callbacks into one class, and the method that runs depends on the role
 * the object was registered for. kind and target are read differently in each method. In c, kind 0
 * resets and reloads the status list and any other kind does the same for the video list. e reacts
 * to a failed status load, and f and invoke hand kind to the target.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.r_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import common.AppUtils;

import l0.t_2;

import y4.c2_2;
import y4.f1_2;

public final class TypedCallback implements x1.j_2, h3.n_2, z6.n_2, t_2 {
    /**
     * Picks the branch in c and is passed on unchanged as an argument in f and invoke.
     */
    public final int kind;
    /**
     * Each method casts this to a different type, so it must match the role: StatusFragment or
     * VideosFragment for c, ContentFetchTask for e, SideSheetBehavior for f, f1_2 for invoke.
     */
    public final Object target;


    public TypedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c() {
        switch (this.kind) {
            case 0:
                r_2 statusFragment = (StatusFragment) this.target;
                // Paging is turned back on before the fetch so the scroll listener can request
                // later pages. Clearing statuses and then reattaching the adapter redraws the list
                // empty.
                StatusFragment.isRefreshing = StatusFragment.canLoadMore = Boolean.TRUE;
                StatusFragment.statuses.clear();
                StatusFragment.binding.d.setAdapter(StatusFragment.adapter);
                new FetchDataTask(statusFragment, statusFragment.k(), 1).execute(new Void[0]);
                // The fetch has already started either way; the connectivity check only decides
                // whether the toast appears.
                if (AppUtils.e(statusFragment.L())) {
                    break;
                } else {
                    AppUtils.j(statusFragment.k(), "No Internet Connection !");
                    break;
                }
            default:
                r_2 videosFragment = (VideosFragment) this.target;
                // The chained assignment sets both flags to TRUE, so the video scroll listener can
                // page again after this reload.
                VideosFragment.wasLoaded = VideosFragment.isLoaded = Boolean.TRUE;
                VideosFragment.videoList.clear();
                VideosFragment.binding.e.setAdapter(VideosFragment.adapter);
                new FetchDataTask(videosFragment, videosFragment.k(), 2).execute(new Void[0]);
                if (!AppUtils.e(videosFragment.L())) {
                    AppUtils.j(videosFragment.k(), "No Internet Connection !");
                }
        }
    }

    @Override
    public final void e(h3.q_2 error) {
        ContentFetchTask task = (ContentFetchTask) target;
        int taskType = ContentFetchTask.DEFAULT_TASK_TYPE;
        // Paging stops and the pull-to-refresh spinner is ended after the failed load.
        StatusFragment.canLoadMore = Boolean.FALSE;
        StatusFragment.binding.e.setRefreshing(false);
        // The task's owner is cast to Context, so a ContentFetchTask used here must have a Context
        // as its owner.
        if (!AppUtils.e((Context) task.owner)) {
            AppUtils.j((Context) task.owner, "No Internet Connection !");
        }

    }

    @Override
    public final boolean f(View view) {
        ((SideSheetBehavior) target).w(kind);
        return true;
    }

    @Override // z6.n_2
    public final void invoke(Object obj) {
        f1_2 mediaItem = (f1_2) target;
        ((c2_2) obj).p(mediaItem, kind);
    }
}
