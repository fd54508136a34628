/*
 * Opens a full-screen activity for one item of a WhatsAppStatusAdapter list: action 0 starts
 * ActivityImageView and any other value starts ActivityPayer, each with the item's url under the
 * "url" extra. The position is captured when the listener is built. At click time owner.items must
 * still hold an ImageItem at that index, or the get or the cast throws.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityImageView;
import com.teldatra.motivation.Activity.ActivityPayer;

import model.ImageItem;

public final class ImageOpenListener implements View.OnClickListener {
    public final WhatsAppStatusAdapter owner;
    public final int position;
    public final int action;

    public ImageOpenListener(WhatsAppStatusAdapter whatsAppStatusAdapter, int position, int action) {
        this.action = action;
        this.owner = whatsAppStatusAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Activity itemActivity;
        Intent intent;
        switch (this.action) {
            case 0:
                itemActivity = owner.activity;
                intent = new Intent(itemActivity, ActivityImageView.class);
                intent.putExtra("url", ((ImageItem) owner.items.get(position)).url);
                itemActivity.startActivity(intent);
                return;
            default:
                itemActivity = owner.activity;
                intent = new Intent(itemActivity, ActivityPayer.class);
                intent.putExtra("url", ((ImageItem) owner.items.get(position)).url);
                itemActivity.startActivity(intent);
                return;
        }
    }
}
