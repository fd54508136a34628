/*
 * Keeps the views of the favourites screen's layout in final fields, each typed only as View, so
 * callers cast each one to the widget class they use.
 */
package databinding;

import android.view.View;

/** View binding of activty_favourites (ActivityFavourites). */
public final class ActivityFavouritesBinding {
    public final View root;
    public final View animationView, bottomBanner, containerLoading, containerRv, favListRv, favNotFound, loadingLabel,
            progressBar;

    /**
     * Every argument is stored unchanged and none is checked, so the call site must pass them in
     * this order; two swapped Views would compile and bind the wrong ones.
     */
    public ActivityFavouritesBinding(View root, View animationView, View bottomBanner, View containerLoading,
                                     View containerRv, View favListRv, View favNotFound, View loadingLabel,
                                     View progressBar) {
        this.root = root;
        this.animationView = animationView;
        this.bottomBanner = bottomBanner;
        this.containerLoading = containerLoading;
        this.containerRv = containerRv;
        this.favListRv = favListRv;
        this.favNotFound = favNotFound;
        this.loadingLabel = loadingLabel;
        this.progressBar = progressBar;
    }
}
