/*
 * Holds the views of one of two screen layouts in one type. The first constructor fills the
 * swipe-refresh set and the second fills the animation set. Whichever field the chosen layout
 * lacks stays null, so callers must null-check before use.
 */
package screen;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * View binding of activity_full_screen_player and of activity_photos_vp; the views the other layout lacks stay
 * null.
 */
public final class ActivityPhotosVPBinding {
    public RelativeLayout root, bottomBanner;
    public ImageView goBack;
    public SwipeRefreshLayout swipeRefresh;
    public VerticalViewPager viewPager;
    public LottieAnimationView animationView;

    /**
     * The layout and variant arguments are taken but not stored, and animationView stays null on
     * this path.
     */
    public ActivityPhotosVPBinding(RelativeLayout root, RelativeLayout bottomBanner, ImageView goBack,
            SwipeRefreshLayout swipeRefresh, VerticalViewPager viewPager, int layout, int variant) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.goBack = goBack;
        this.swipeRefresh = swipeRefresh;
        this.viewPager = viewPager;
    }

    /**
     * On this path swipeRefresh stays null, so only the pager, animation view, banner and back
     * button can be used.
     */
    public ActivityPhotosVPBinding(RelativeLayout root, VerticalViewPager pager, LottieAnimationView animationView,
            RelativeLayout bottomBanner, ImageView goBack, int layout, int variant) {
        this.root = root;
        this.viewPager = pager;
        this.animationView = animationView;
        this.bottomBanner = bottomBanner;
        this.goBack = goBack;
    }
}
