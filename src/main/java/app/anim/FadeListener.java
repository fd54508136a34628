package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import app.ui.ShareAdapter;

/**
 * End of a status card's background fade. Code 6: the old image has faded out on ShareAdapter, so a new random
 * image is loaded and faded in. Codes 3 and 5 end a fade-in: nothing follows.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final Object adapter;
    public final ImageView image;
    public final int code;

    public FadeListener(Object adapter, ImageView image, int code) {
        this.adapter = adapter;
        this.image = image;
        this.code = code;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        image.animate().setListener(null);
        if (code == 6) {
            ((ShareAdapter) adapter).loadRandomImage(image, Boolean.TRUE);
        }
    }
}
