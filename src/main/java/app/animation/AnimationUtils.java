/*
 * Holds shared interpolator instances and interpolation helpers; MotionSpec swaps framework
 * interpolators for the three created in the static block.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.internal.ads.xv0;

import interpolator.FastOutLinearInInterpolator;
import interpolator.FastOutSlowInInterpolator;
import interpolator.LinearOutSlowInInterpolator;

public abstract class AnimationUtils {
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator;
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator;
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator;

    static {
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
        linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    }

    public static float lerp(float start, float end, float amount) {
        return xv0.j(end, start, amount, start);
    }

    /**
     * Turns t into a fraction of the window t0 to t1 for lerp, e.g. t0 100, t1 300, t 150 gives
     * 0.25; outside the window a or b comes back, so equal bounds never divide.
     */
    public static float lerpClamped(float a, float b, float t0, float t1, float t) {
        return t <= t0 ? a : t >= t1 ? b : lerp(a, b, (t - t0) / (t1 - t0));
    }

    /**
     * Start 10, end 20, amount 0.25: round(2.5) is 3, so 13.
     */
    public static int lerpInt(int start, float amount, int end) {
        return Math.round(amount * ((float) (end - start))) + start;
    }
}
