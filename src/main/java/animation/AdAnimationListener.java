package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Random;

import app.ui.TextPagerAdapter;

/**
 * End of a quote page's background fade-out (TextPagerAdapter.fadeOutBackground): a new random background is loaded and
 * faded in, and the page's text box, hidden while the page was built, is shown.
 */
public final class AdAnimationListener extends AnimatorListenerAdapter {
    public final TextPagerAdapter adapter;
    public final View image, content;
    public final int code;

    public AdAnimationListener(TextPagerAdapter adapter, View image, View content, int code) {
        this.adapter = adapter;
        this.image = image;
        this.content = content;
        this.code = code;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        image.animate().setListener(null);
        Glide.with(adapter.activity.getApplicationContext())
                .load("https://picsum.photos/620?random=" + new Random().nextInt(1000))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) image);
        image.animate().alpha(1f).setDuration(500L).start();
        content.setVisibility(View.VISIBLE);
    }
}
