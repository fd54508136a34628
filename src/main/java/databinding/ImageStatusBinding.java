/*
 * Holds a saved image row's views: the delete and share buttons, the image and its progress bar.
 * Unlike the screen bindings it keeps no root, so the row view itself must be kept elsewhere.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** View binding of item_downloaded_image (a saved image row of the downloads screen). */
public final class ImageStatusBinding {
    public final LinearLayout btnDelete, btnShare;
    public final ImageView imageContainer;
    public final ProgressBar loadingProgress;

    public ImageStatusBinding(LinearLayout btnDelete, LinearLayout btnShare, ImageView imageContainer,
                              ProgressBar loadingProgress) {
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.imageContainer = imageContainer;
        this.loadingProgress = loadingProgress;
    }
}
