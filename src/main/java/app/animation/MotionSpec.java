/*
 * Builds a MotionSpec from an animator resource or a list of animators, keying each
 * ObjectAnimator's values and timing by its property name in two maps. createFromResource inflates
 * the resource, passes the child animators or the lone animator to createFromAnimators, and turns
 * any exception into a logged null. Equality and hash code depend only on the timings map.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.ArrayMap;

public final class MotionSpec {
    public final ArrayMap timings = new ArrayMap();
    public final ArrayMap propertyValues = new ArrayMap();

    /**
     * Returns null when inflation yields null or throws, or when a child is not an ObjectAnimator,
     * since that IllegalArgumentException is caught here too.
     */
    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator loader = AnimatorInflater.loadAnimator(context, id);
            if (loader instanceof AnimatorSet) {
                // Only the set's direct children are passed, so a nested AnimatorSet fails the
                // ObjectAnimator check.
                return createFromAnimators(((AnimatorSet) loader).getChildAnimations());
            }
            if (loader != null) {
                ArrayList animators = new ArrayList();
                animators.add(loader);
                return createFromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException on the first element that is not an ObjectAnimator, so no
     * partial spec is returned.
     */
    public static MotionSpec createFromAnimators(ArrayList animators) {
        MotionSpec spec = new MotionSpec();
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            Animator animator = (Animator) animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objAnimator = (ObjectAnimator) animator;
            PropertyValuesHolder[] values = objAnimator.getValues();
            spec.propertyValues.put(objAnimator.getPropertyName(), values);
            String str1 = objAnimator.getPropertyName();
            long delay = objAnimator.getStartDelay();
            long duration = objAnimator.getDuration();
            TimeInterpolator interpolator = objAnimator.getInterpolator();
            // Null and accelerate-decelerate become fast-out-slow-in, accelerate becomes
            // fast-out-linear-in, decelerate becomes linear-out-slow-in; any other interpolator is
            // kept as is.
            if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                interpolator = AnimationUtils.fastOutSlowInInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = AnimationUtils.fastOutLinearInInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = AnimationUtils.linearOutSlowInInterpolator;
            }

            MotionTiming timing = new MotionTiming();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = delay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objAnimator.getRepeatCount();
            timing.repeatMode = objAnimator.getRepeatMode();
            spec.timings.put(str1, timing);
        }
        return spec;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MotionSpec)) {
            return false;
        }
        MotionSpec other = (MotionSpec) object;
        // propertyValues is not compared, so specs with equal timings are equal even if their
        // values differ.
        return this.timings.equals(other.timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The identity hash in hex tells instances apart even when they are equal.
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
