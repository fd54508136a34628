/*
 * Handles two clicks on a ShareDialogAdapter card, and the constructor called decides which one.
 * Both constructors take the same three arguments in a different order. Kind 0 calls
 * saveLayoutAsImage on the card and updates the save icon and label. Kind 1 wires the share
 * dialog's buttons for this card, shows the dialog and reveals its banner slot 300 ms later.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.ItemTextBinding;
import com.teldatra.motivation.R;

import model.FavouriteItem;

public final class StatusClickListener implements View.OnClickListener {
    public final int kind;
    public final ShareDialogAdapter owner;
    public final int position;
    public final AdHolder holder;

    /**
     * Position before holder gives kind 1, the share-dialog path.
     */
    public StatusClickListener(ShareDialogAdapter owner, int position, AdHolder holder) {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Holder before position gives kind 0, the save path.
     */
    public StatusClickListener(ShareDialogAdapter owner, AdHolder holder, int position) {
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    // The icon and label switch to the saved state only when saveLayoutAsImage
                    // reports success. The file name uses the "elderex_" prefix plus the item id.
                    if (owner.saveLayoutAsImage((RelativeLayout) holder.binding.card, "elderex_", ((FavouriteItem) owner.items.get(position)).itemId)) {
                        ItemTextBinding binding = holder.binding;
                        ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_on);
                        ((TextView) binding.saveText).setText("Saved");
                    }
                    return;
                }
            default:
                {
                    Dialog dialog = owner.shareDialog;
                    // The buttons are looked up and their listeners replaced on every click, so
                    // they act on the card clicked last.
                    LinearLayout textButton = (LinearLayout) dialog.findViewById(R.id.btn_text);
                    LinearLayout imageButton = (LinearLayout) dialog.findViewById(R.id.btn_image);
                    ImageView dismissButton = (ImageView) dialog.findViewById(R.id.dismiss);
                    dismissButton.setOnClickListener(new ActionClickListener2(owner, 2));
                    textButton.setOnClickListener(new QuoteActionClickListener(owner, position, 8));
                    imageButton.setOnClickListener(new AdapterActionListener(owner, holder, 2));
                    dialog.show();
                    // DialogDismissListener hides the banner slot on each dismiss, so every show
                    // must make it visible again; here that happens 300 ms after show().
                    new Handler(Looper.getMainLooper())
                            .postDelayed(() -> owner.adContainer.setVisibility(View.VISIBLE), 300L);
                    return;
                }
        }
    }
}
