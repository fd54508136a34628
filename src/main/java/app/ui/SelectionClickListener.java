/*
 * Forwards a tap on one of a video row's three buttons to the adapter's download routine. It
 * passes the row's binding and position so the adapter acts on that item. The mode is fixed when
 * the listener is built, and ImageLoadListener2 creates one listener per button.
 */
package app.ui;

import android.view.View;

/**
 * Calls ShareDialogAdapter.startVideoDownload with a mode from action: 0 sends 2, 1 sends 0,
 * anything else sends 1. owner.adapter must be a ShareDialogAdapter.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final ItemHolder holder;
    public final ImageLoadListener2 owner;
    public final int position;
    public final int action;

    public SelectionClickListener(ImageLoadListener2 listener, ItemHolder itemHolder, int position, int action) {
        this.action = action;
        owner = listener;
        holder = itemHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((ShareDialogAdapter) owner.adapter).startVideoDownload(2, holder.binding, position);
                break;
            case 1:
                ((ShareDialogAdapter) owner.adapter).startVideoDownload(0, holder.binding, position);
                break;
            default:
                ((ShareDialogAdapter) owner.adapter).startVideoDownload(1, holder.binding, position);
                break;
        }
    }
}
