/*
 * Fades the holder's image in from fully transparent to 0.2 alpha over 500 ms, with an end
 * listener built from the adapter, and passes a random value from 1 to 41 to AppUtils.pulse for
 * the holder's pulse view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import java.util.Random;

import effects.ImageFadeHolder;
import util.AppUtils;

public final class ImageFadeListener implements z3.e_2 {
    public final ImageFadeHolder holder;

    public ImageFadeListener(ImageFadeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object obj, Object model, a4.e_2 target, l3.a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        ImageFadeHolder imageFadeHolder = this.holder;
        TextPagerAdapter textPagerAdapter = (TextPagerAdapter) imageFadeHolder.adapter;
        ImageView imageView = (ImageView) imageFadeHolder.image;
        // Alpha is set to 0 first so each fade starts from invisible, whatever alpha the recycled
        // view had before.
        imageView.setAlpha(0.0f);
        ViewPropertyAnimator animate = imageView.animate();
        animate.setListener(new anim.AnimatorEndListener(12, textPagerAdapter));
        animate.alpha(0.2f).setDuration(500L).start();
    }

    @Override
    public final void b() {
        // nextInt(41) gives 0 to 40, so the value passed runs from 1 to 41.
        AppUtils.pulse((View) holder.pulseView, new Random().nextInt(41) + 1);
    }
}
