/*
 * Handles two buttons of a ShareDialogAdapter row. Action 0 opens a popup offering "Share Text"
 * and "Share Image", and ShareMenuItemListener handles the choice. Any other value saves the card
 * through owner.saveLayoutAsImage. The row switches to the saved icon and label only when that
 * call returns true.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatra.motivation.R;

import model.FavouriteItem;

public final class StatusMenuListener implements View.OnClickListener {
    public final ShareDialogAdapter owner;
    public final AdHolder2 holder;
    public final int position;
    public final int action;

    public StatusMenuListener(ShareDialogAdapter owner, AdHolder2 holder, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(owner.activity, view);
                popupMenu.getMenu().add("Share Text");
                popupMenu.getMenu().add("Share Image");
                popupMenu.show();
                // Setting the item listener after show still works, since a selection can only
                // come from a later tap.
                popupMenu.setOnMenuItemClickListener(new ShareMenuItemListener(owner, this.holder, position));
                return;
            default:
                RelativeLayout cardView = (RelativeLayout) this.holder.binding.card;
                String fileName = "status_";
                // The item's itemId, not its list position, is passed along with the status_
                // prefix.
                if (!owner.saveLayoutAsImage(cardView, fileName,
                        ((FavouriteItem) owner.items.get(position)).itemId)) {
                    return;
                }
                ((ImageView) holder.binding.saveIcon).setImageResource(R.drawable.save_on);
                ((TextView) holder.binding.saveLabel).setText("Saved");
                break;
        }
    }
}
