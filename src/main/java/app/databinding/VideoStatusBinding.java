/*
 * Holds the four views of one video status row so an adapter can reach them without looking them
 * up again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** View binding of item_wa_status_video (a WhatsApp status video row): Save / Saved containers, spinner, thumbnail. */
public final class VideoStatusBinding {
    public final LinearLayout containerSave, containerSaved;
    public final ProgressBar loadingProgress;
    public final ImageView waVideoContainer;

    /**
     * Takes views already found and only stores the references, so the caller picks which view
     * fills each slot.
     */
    public VideoStatusBinding(LinearLayout containerSave, LinearLayout containerSaved, ProgressBar loadingProgress,
                              ImageView waVideoContainer) {
        this.containerSave = containerSave;
        this.containerSaved = containerSaved;
        this.loadingProgress = loadingProgress;
        this.waVideoContainer = waVideoContainer;
    }
}
