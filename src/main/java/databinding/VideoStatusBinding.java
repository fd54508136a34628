/*
 * Holds a saved video row's views: the delete and share buttons, a progress bar and the image
 * shown for the video. Like ImageStatusBinding, it keeps no root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** View binding of item_downloaded_video (a saved mp4 row of the downloads screen). */
public final class VideoStatusBinding {
    public final LinearLayout btnDelete, btnShare;
    public final ProgressBar loadingProgress;
    public final ImageView videoImageContainer;

    /**
     * Puts loadingProgress before the image, the reverse of ImageStatusBinding's order.
     */
    public VideoStatusBinding(LinearLayout btnDelete, LinearLayout btnShare, ProgressBar loadingProgress,
                              ImageView videoImageContainer) {
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.loadingProgress = loadingProgress;
        this.videoImageContainer = videoImageContainer;
    }
}
