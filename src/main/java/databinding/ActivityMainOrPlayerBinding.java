package databinding;

import android.view.View;

/**
 * View binding shared by two layouts, told apart by kind: 4 is activity_main (the root DrawerLayout, which is also
 * the drawer, main_tabs, main_viewPager, nav_view and toolbar), 5 is activity_player (back, bottom_banner,
 * download_progress_bar, progress_container and video_view). The other layout's views stay null.
 */
public final class ActivityMainOrPlayerBinding {
    public final int kind;
    public final View root;
    /** activity_main's views. */
    public View drawer, tabs, viewPager, navigation, toolbar;
    /** activity_player's views. */
    public View backButton, bottomBanner, progressBar, loadingLayout, videoView;

    public ActivityMainOrPlayerBinding(View root, View b, View c, View d, View e, View f, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 4) {
            this.drawer = b;
            this.tabs = c;
            this.viewPager = d;
            this.navigation = e;
            this.toolbar = f;
        } else {
            this.backButton = b;
            this.bottomBanner = c;
            this.progressBar = d;
            this.loadingLayout = e;
            this.videoView = f;
        }
    }
}
