package l;

import android.view.View;

/**
 * View binding shared by two layouts, told apart by kind: 4 is activity_main (a root DrawerLayout, b the
 * drawer, c main_tabs, d main_viewPager, e nav_view, f toolbar), 5 is activity_player (a root, b back,
 * c bottom_banner, d download_progress_bar, e progress_container, f video_view).
 */
public final class y_2 {
    public final int kind;
    public final View a, b, c, d, e, f;
    public final View tabs, navigation;
    public final View loadingLayout, videoView;

    public y_2(View a, View b, View c, View d, View e, View f, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = this.tabs = c;
        this.d = d;
        this.e = this.navigation = this.loadingLayout = e;
        this.f = this.videoView = f;
    }
}
