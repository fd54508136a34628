/*
 * Handles a tap on one of the two share entries of a favourite card's popup menu. It sends either
 * the item's quote text or a picture of the card through the system chooser, then lets the owning
 * adapter decide whether to show an ad.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import common.AppUtils;
import model.FavouriteItem;

/** The "Share Text" / "Share Image" popup of a favourite status card (StatusMenuListener action 0). */
public final class ShareMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ShareDialogAdapter owner;
    public final AdHolder2 holder;
    public final int position;

    public ShareMenuItemListener(ShareDialogAdapter owner, AdHolder2 holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only the exact title "Share Text" takes the text path; any other entry shares the card
        // picture.
        if ("Share Text".contentEquals(item.getTitle())) {
            intent.setType("text/plain");
            // The position is fixed when the listener is built, so this reads whatever item sits
            // at that index when the tap happens.
            intent.putExtra(Intent.EXTRA_TEXT, ((FavouriteItem) owner.items.get(position)).source);
            owner.activity.startActivity(Intent.createChooser(intent, "Share Quote"));
        } else {
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, AppUtils.getViewImageUri(owner.activity, holder.binding.card));
            owner.activity.startActivity(Intent.createChooser(intent, "Select"));
        }
        // This runs after either branch, so every handled tap counts toward the ad.
        owner.showAdIfDue();
        return true;
    }
}
