/*
 * Forwards a click to StatusAdapter2.downloadVideo for one row. It casts loadListener.adapter to
 * StatusAdapter2 and passes the holder's binding and the position. The action fixed at
 * construction chooses the first argument, and the mapping is not the identity: action 0 passes 2,
 * action 1 passes 0 and any other action passes 1.
 */
package app.ui;

import android.view.View;

public final class ReactionClickListener implements View.OnClickListener {

    public final ImageLoadListener2 loadListener;
    public final int action;
    public final VideoViewHolder holder;
    public final int position;

    public ReactionClickListener(ImageLoadListener2 loadListener, VideoViewHolder holder, int position, int action) {
        this.action = action;
        this.loadListener = loadListener;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {


        switch (action) {
            case 0:
                ((StatusAdapter2) loadListener.adapter).downloadVideo(2, holder.binding, position);

                break;
            case 1:

                ((StatusAdapter2) loadListener.adapter).downloadVideo(0, holder.binding, position);


                break;
            default:
                ((StatusAdapter2) loadListener.adapter).downloadVideo(1, holder.binding, position);

                break;
        }
    }
}
