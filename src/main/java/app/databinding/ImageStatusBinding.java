/*
 * Holds the four views of one image status row so an adapter can reach them without looking them
 * up again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** View binding of item_wa_status_image (a WhatsApp status image row): Save / Saved containers, spinner, thumbnail. */
public final class ImageStatusBinding {
    public final LinearLayout containerSave, containerSaved;
    public final ProgressBar loadingProgress;
    public final ImageView waImageContainer;

    /**
     * Takes views already found and only stores the references, so the caller picks which view
     * fills each slot.
     */
    public ImageStatusBinding(LinearLayout containerSave, LinearLayout containerSaved, ProgressBar loadingProgress,
                              ImageView waImageContainer) {
        this.containerSave = containerSave;
        this.containerSaved = containerSaved;
        this.loadingProgress = loadingProgress;
        this.waImageContainer = waImageContainer;
    }
}
