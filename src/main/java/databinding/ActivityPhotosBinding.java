package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the list screens' layouts (activity_photos, activity_text, activity_videos): the list, the banner
 * slot, the loading box and its progress bar, and the view shown when a request fails (the loading box, unless the
 * screen sets another).
 */
public final class ActivityPhotosBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final View bottomBanner;
    public final LinearLayout loadingContainer;
    public View errorView;
    public final ProgressBar progressBar;
    public final int kind;

    public ActivityPhotosBinding(RelativeLayout root, RecyclerView recyclerView, View bottomBanner,
                                 LinearLayout loadingContainer, ProgressBar progressBar, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.bottomBanner = bottomBanner;
        this.loadingContainer = loadingContainer;
        this.errorView = loadingContainer;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    public ActivityPhotosBinding(RelativeLayout root, View bottomBanner, LinearLayout loadingContainer,
                                 ProgressBar progressBar, RecyclerView recyclerView) {
        this(root, recyclerView, bottomBanner, loadingContainer, progressBar, 0);
    }
}
