/*
 * Finds the views of a video status row once, when the holder is created, and stores four of them
 * in a VideoStatusBinding. The five lookups run in a fixed order, and the first null ends
 * construction with a NullPointerException naming that resource. A layout lacking any of the five
 * views therefore cannot produce a holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import app.databinding.VideoStatusBinding;
import views.ViewFinder;

public final class StatusVideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoStatusBinding binding;

    public StatusVideoViewHolder(View view) {
        super(view);
        // missingId tracks the id currently checked, so the message names the first absent view. The check
        // order is container_save, container_saved, icon_play, loading_progress,
        // wa_video_container.
        int missingId = R.id.container_save;
        LinearLayout containerSave = (LinearLayout) ViewFinder.findChildViewById(view, R.id.container_save);
        if (containerSave != null) {
            missingId = R.id.container_saved;
            LinearLayout containerSaved = (LinearLayout) ViewFinder.findChildViewById(view, R.id.container_saved);
            if (containerSaved != null) {
                missingId = R.id.icon_play;
                // icon_play must exist in the layout, but it is only checked and is not kept in
                // the binding.
                if ((ImageView) ViewFinder.findChildViewById(view, R.id.icon_play) != null) {
                    missingId = R.id.loading_progress;
                    ProgressBar loadingProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loading_progress);
                    if (loadingProgress != null) {
                        missingId = R.id.wa_video_container;
                        ImageView waVideoContainer = (ImageView) ViewFinder.findChildViewById(view, R.id.wa_video_container);
                        if (waVideoContainer != null) {
                            // Reached only after all five views were found; this is the single
                            // assignment of the final field.
                            this.binding = new VideoStatusBinding(containerSave, containerSaved, loadingProgress, waVideoContainer);
                            return;
                        }
                    }
                }
            }
        }
        // The message uses the full package:type/name form returned by getResourceName.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
