/*
 * Handles a click on a downloaded item of DownloadsAdapter, acting by mode: 0 and 2 ask before
 * deleting the file at the item's path, 1 opens it in ActivityImageView and any other mode opens
 * it in ActivityPayer, both passing the path as the url extra. The adapter's context is cast to
 * Activity, so it must be one.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityImageView;
import com.teldatra.motivation.Activity.ActivityPayer;
import com.teldatra.motivation.R;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

import activity.listeners.NameCancelListener;
import model.ImageItem;

public final class ShareMenuClickListener implements View.OnClickListener {
    public final int mode;

    public final DownloadsAdapter adapter;

    public final int position;

    /**
     * The position is fixed here, so the item is looked up at that index when the click happens.
     */
    public ShareMenuClickListener(DownloadsAdapter adapter, int position, int mode) {
        this.mode = mode;

        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    // The File is made before the dialog, so confirming acts on the path captured
                    // at click time even if the list changes meanwhile.
                    File file = new File(((ImageItem) adapter.items.get(position)).path);
                    Activity activity = (Activity) adapter.context;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.drawable.ic_delete_red);
                    builder.setTitle("Delete");
                    builder.setMessage("Do you really wants to delete ?");
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(adapter, file, position, 0);
                    builder.setPositiveButton("Delete", confirmListener);
                    NameCancelListener cancelListener = new NameCancelListener(1);
                    builder.setNegativeButton("Cancel", cancelListener);
                    // Nothing is deleted in this method; the Delete button hands the file and
                    // position to DeleteConfirmListener.
                    builder.create().show();
                    return;
                }
            case 1:
                {
                    Activity activity = (Activity) adapter.context;
                    Intent intent = new Intent(activity, ActivityImageView.class);
                    intent.putExtra("url", ((ImageItem) adapter.items.get(position)).path);
                    activity.startActivity(intent);
                    return;
                }
            case 2:
                {
                    File file = new File(((ImageItem) adapter.items.get(position)).path);
                    Activity activity = (Activity) adapter.context;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.drawable.ic_delete_red);
                    builder.setTitle("Delete");
                    builder.setMessage("Do you really wants to delete ?");
                    // Modes 0 and 2 differ only in the last argument here and the cancel
                    // listener's number.
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(adapter, file, position, 1);
                    builder.setPositiveButton("Delete", confirmListener);
                    NameCancelListener cancelListener = new NameCancelListener(2);
                    builder.setNegativeButton("Cancel", cancelListener);
                    builder.create().show();
                    return;
                }
            // Covers mode 3 and every value besides 0, 1 and 2.
            default:
                Activity activity = (Activity) adapter.context;
                Intent intent = new Intent(activity, ActivityPayer.class);
                intent.putExtra("url", ((ImageItem) adapter.items.get(position)).path);
                activity.startActivity(intent);
                return;
        }
    }
}
