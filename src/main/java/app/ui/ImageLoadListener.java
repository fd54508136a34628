/*
 * Glide request listener that hides a row's loading spinner once its image is ready. The kind
 * value decides which holder class the stored holder is cast to, so holder and kind must match or
 * the cast throws ClassCastException. Every callback returns false, which leaves Glide to set the
 * drawable or the error image on its target itself. A failed load runs an empty handler, so the
 * spinner stays visible over the error image.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public ImageLoadListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Hides the loading indicator of the holder this listener was created for
    public final boolean hideProgress() {
        // Kind 0 is a DownloadedPhotoHolder, 1 a DownloadedVideoHolder, 2 a StatusImageViewHolder,
        // and any other value a StatusVideoViewHolder.
        switch (this.kind) {
            case 0:
                ((DownloadedPhotoHolder) this.holder).binding.loadingProgress.setVisibility(View.GONE);
                // resourceReady ignores this false result; the value Glide receives comes from
                // onResourceReady.
                return false;
            case 1:
                ((DownloadedVideoHolder) this.holder).binding.loadingProgress.setVisibility(View.GONE);
                return false;
            case 2:
                ((StatusImageViewHolder) this.holder).binding.loadingProgress.setVisibility(View.GONE);
                return false;
            default:
                ((StatusVideoViewHolder) this.holder).binding.loadingProgress.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean first) {
        // All four kind branches in resourceReady call hideProgress, so any kind value ends in the
        // same call.
        resourceReady(resource, model, target, source, first);
        return false;
    }

    public final void resourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean first) {
        switch (this.kind) {
            case 0:
                hideProgress();
                return;
            case 1:
                hideProgress();
                return;
            case 2:
                hideProgress();
                return;
            default:
                hideProgress();
                return;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {
        loadFailed();
        // Returning false lets Glide apply the request's error drawable to the target.
        return false;
    }

    public final void loadFailed() {
    }
}
