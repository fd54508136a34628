package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import app.ui.ShareAdapter;
import app.ui.ShareDialogAdapter;

/**
 * End of a status card's background fade. Codes 6 (ShareAdapter) and 4 (ShareDialogAdapter): the old image has
 * faded out, so a new random image is loaded and faded in. Codes 3 and 5 end a fade-in: nothing follows.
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
        } else if (code == 4) {
            ((ShareDialogAdapter) adapter).loadRandomImage(image, Boolean.TRUE);
        }
    }
}
