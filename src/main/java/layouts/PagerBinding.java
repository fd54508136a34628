package layouts;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of activity_text_vp: the pager, the intro animation, the banner slot and the two toolbar buttons. */
public final class PagerBinding {
    public final RelativeLayout root;
    public final View pager, animationView, bottomBanner, speechButton, backButton;
    public final int kind;

    public PagerBinding(RelativeLayout root, View pager, View animationView, View bottomBanner, View speechButton,
                        View backButton, int kind) {
        this.root = root;
        this.pager = pager;
        this.animationView = animationView;
        this.bottomBanner = bottomBanner;
        this.speechButton = speechButton;
        this.backButton = backButton;
        this.kind = kind;
    }
}
