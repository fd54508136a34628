package app.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.teldatra.motivation.R;

/**
 * Press animation for a share-dialog image. It grows on ACTION_DOWN and regains its size on every
 * other action.
 */
public final class ImageScaleTouchListener implements View.OnTouchListener {
    public final ShareDialogAdapter owner;
    public final AdHolder2 holder;

    public ImageScaleTouchListener(ShareDialogAdapter owner, AdHolder2 holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AnimatorSet scaleAnimator;
        // Grow while pressed, shrink back on any other action
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A fresh animator is inflated on each event, and both animators target backgroundImage.
            scaleAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(owner.activity, R.animator.increase_size);
        } else {
            scaleAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(owner.activity, R.animator.regain_size);
        }
        scaleAnimator.setTarget(holder.binding.backgroundImage);
        scaleAnimator.start();
        // Returning false leaves the event unconsumed, so click listeners on the same view still
        // fire.
        return false;
    }
}
