package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * The app's view binding of activty_favourites (the shrinker parked it under this name, no ads code). Readers use
 * the letters: M container_loading, N container_rv, O fav_list_rv, P fav_not_found, R progressBar.
 */
public final class dt {
    public final View a;
    public final Object animationView, bottomBanner, M, N, O, P, loadingLabel, R;

    public dt(View root, Object animationView, Object bottomBanner, Object containerLoading, Object containerRv,
              Object favListRv, Object favNotFound, Object loadingLabel, Object progressBar) {
        this.a = root;
        this.animationView = animationView;
        this.bottomBanner = bottomBanner;
        this.M = containerLoading;
        this.N = containerRv;
        this.O = favListRv;
        this.P = favNotFound;
        this.loadingLabel = loadingLabel;
        this.R = progressBar;
    }
}
