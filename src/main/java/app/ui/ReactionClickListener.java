package app.ui;

import android.view.View;

/**
 * Maps the action to downloadVideo's first argument: 0 passes 2, 1 passes 0 and any other value
 * passes 1. The listener's adapter must be a StatusAdapter2 or the cast throws.
 */
public final class ReactionClickListener implements View.OnClickListener {

    public final ImageLoadListener2 loadListener;
    public final int action;
    public final VideoViewHolder mHold;
    public final int position;

    public ReactionClickListener(ImageLoadListener2 textPagerAdapter, VideoViewHolder mHold, int position, int action) {
        this.action = action;
        this.loadListener = textPagerAdapter;
        this.mHold = mHold;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {


        switch (action) {
            case 0:
                ((StatusAdapter2) loadListener.adapter).downloadVideo(2, mHold.binding, position);

                break;
            case 1:

                ((StatusAdapter2) loadListener.adapter).downloadVideo(0, mHold.binding, position);


                break;
            default:
                ((StatusAdapter2) loadListener.adapter).downloadVideo(1, mHold.binding, position);

                break;
        }
    }
}
