/*
 * Glide listener that, after an image loads and animate is true, fades the ImageView from alpha 0
 * up to 0.2 over 500 ms with a FadeListener attached. Mode 0 treats the adapter as
 * ShareDialogAdapter with FadeListener mode 3; any other mode uses ShareAdapter with mode 5.
 * Failed loads do nothing.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.anim.FadeListener;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener3 implements RequestListener<Drawable> {
    public final RecyclerView.Adapter target;
    public final Boolean animate;
    public final ImageView image;
    public final int mode;

    public ImageLoadListener3(RecyclerView.Adapter target, Boolean animate, ImageView image, int mode) {
        this.mode = mode;
        this.target = target;
        this.animate = animate;
        this.image = image;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ready();
        // Returning false lets Glide still put the drawable into its target; true would tell Glide
        // the listener handled it.
        return false;
    }

    public final void ready() {
        switch (mode) {
            case 0:
                fadeIn();
                return;
            default:
                fadeIn();
                return;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadFailed();
        // False here likewise leaves Glide's normal failure handling in place.
        return false;
    }

    public final void loadFailed() {
    }

    public final boolean fadeIn() {
        switch (mode) {
            case 0:
                // animate is a boxed Boolean, so null throws NullPointerException on unboxing.
                if (animate) {
                    ShareDialogAdapter adapter = (ShareDialogAdapter) target;
                    // Resetting alpha to 0 first makes the fade start from invisible even on a
                    // reused view.
                    image.setAlpha(0.0f);
                    image.setVisibility(View.VISIBLE);
                    image.animate().setListener(new FadeListener(adapter, image, 3)).alpha(0.2f).setDuration(500).start();
                }
                return false;
            default:
                if (animate) {
                    ShareAdapter adapter = (ShareAdapter) target;
                    image.setAlpha(0.0f);
                    image.setVisibility(View.VISIBLE);
                    image.animate().setListener(new FadeListener(adapter, image, 5)).alpha(0.2f).setDuration(500).start();
                }
                return false;
        }
    }
}
