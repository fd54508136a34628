/*
 * Holds the image viewer's views: the root, the back button, the banner slot and the zoomable
 * PhotoView.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;

/** View binding of activity_image_view (ActivityImageView). */
public final class ActivityImageViewBinding {
    public final RelativeLayout root, bottomBanner;
    public final ImageView back;
    public final PhotoView imageview;

    /**
     * Argument order differs from field order: bottomBanner comes third, after back.
     */
    public ActivityImageViewBinding(RelativeLayout root, ImageView back, RelativeLayout bottomBanner, PhotoView imageview) {
        this.root = root;
        this.back = back;
        this.bottomBanner = bottomBanner;
        this.imageview = imageview;
    }
}
