/*
 * Finds the four views of an image status row once, when the holder is created, and keeps them in
 * an ImageStatusBinding. Each lookup must succeed before the next one runs. The first missing view
 * aborts construction with a NullPointerException naming that view's resource, so a wrong layout
 * fails when the holder is created rather than during a later bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import app.databinding.ImageStatusBinding;
import views.ViewFinder;

public final class StatusImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageStatusBinding binding;

    public StatusImageViewHolder(View view) {
        super(view);
        // missingId always holds the id being looked up, so the exception below names the first missing
        // view rather than a later one.
        int missingId = R.id.container_save;
        LinearLayout containerSave = (LinearLayout) ViewFinder.findChildViewById(view, R.id.container_save);
        if (containerSave != null) {
            missingId = R.id.container_saved;
            LinearLayout containerSaved = (LinearLayout) ViewFinder.findChildViewById(view, R.id.container_saved);
            if (containerSaved != null) {
                missingId = R.id.loading_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loading_progress);
                if (loadingProgress != null) {
                    missingId = R.id.wa_image_container;
                    ImageView waImageContainer = (ImageView) ViewFinder.findChildViewById(view, R.id.wa_image_container);
                    if (waImageContainer != null) {
                        // binding is final and assigned only on this path; every other path ends
                        // in the throw below.
                        this.binding = new ImageStatusBinding(containerSave, containerSaved, loadingProgress, waImageContainer);
                        return;
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
