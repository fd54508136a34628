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

/**
 * Click handler for one downloaded image; mode picks the action, and position is the item index
 * captured when the listener was made.
 */
public final class ShareMenuClickListener implements View.OnClickListener {
    public final int mode;

    public final DownloadsAdapter adapter;

    public final int position;

    /**
     * position is not rechecked at click time; if the list changed meanwhile, the lookup can throw
     * IndexOutOfBoundsException or reach another item.
     */
    public ShareMenuClickListener(DownloadsAdapter adapter, int position, int mode) {
        this.mode = mode;

        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode=this.mode;
        int position=this.position;
        DownloadsAdapter adapter=this.adapter;

        // Modes 0 and 2 both ask before deleting and differ only in the tags handed to the confirm
        // and cancel listeners. Mode 1 opens ActivityImageView, and any other value opens
        // ActivityPayer.
        switch (mode) {
            case 0:
                {
                    DownloadsAdapter adapter2 = adapter;
                    // The adapter's context must be an Activity, or the cast throws. Nothing is
                    // deleted here; the file and position go to DeleteConfirmListener for the
                    // positive button.
                    File file = new File(((ImageItem) adapter2.items.get(position)).path);
                    Activity activity = (Activity) adapter2.context;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.drawable.ic_delete_red);
                    String str = "Delete";
                    builder.setTitle(str);
                    String str2 = "Do you really wants to delete ?";
                    builder.setMessage(str2);
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(adapter2, file, position, 0);
                    String str3 = "Delete";
                    builder.setPositiveButton(str3, confirmListener);
                    NameCancelListener cancelListener = new NameCancelListener(1);
                    String str4 = "Cancel";
                    builder.setNegativeButton(str4, cancelListener);
                    builder.create().show();
                    return;
                }
            case 1:
                {
                    DownloadsAdapter adapter3 = this.adapter;
                    Activity activity = (Activity) adapter.context;
                    Intent intent = new Intent(activity, ActivityImageView.class);
                    // Both viewers receive the file path under the "url" extra.
                    intent.putExtra("url", ((ImageItem) adapter3.items.get(position)).path);
                    activity.startActivity(intent);
                    return;
                }
            case 2:
                {
                    DownloadsAdapter adapter4 = adapter;
                    File file2 = new File(((ImageItem) adapter4.items.get(position)).path);
                    Activity activity2 = (Activity) adapter4.context;
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                    builder2.setIcon(R.drawable.ic_delete_red);
                    builder2.setTitle("Delete");
                    builder2.setMessage("Do you really wants to delete ?");
                    DeleteConfirmListener confirmListener2 = new DeleteConfirmListener(adapter4, file2, position, 1);
                    builder2.setPositiveButton("Delete", confirmListener2);
                    NameCancelListener cancelListener2 = new NameCancelListener(2);
                    builder2.setNegativeButton("Cancel", cancelListener2);
                    builder2.create().show();
                    return;
                }
            default:
                DownloadsAdapter adapter5 = adapter;
                Activity activity3 = (Activity) adapter5.context;
                Intent intent2 = new Intent(activity3, ActivityPayer.class);
                intent2.putExtra("url", ((ImageItem) adapter5.items.get(position)).path);
                activity3.startActivity(intent2);
                return;
        }
    }
}
