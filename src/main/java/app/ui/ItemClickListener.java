/*
 * Handles taps on one text page row, and action chooses what a tap does. Code 0 asks the
 * TextPagerAdapter to fade the background and then advance its counter. Code 1 cycles the row's
 * font, code 2 shares a rendered image of the row to WhatsApp, and any other code shares it
 * through a system chooser. The font index lives on the adapter, so every row's listener reads and
 * moves the same value.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import binding.ItemLayoutBinding;
import common.AppUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final TextPagerAdapter owner;
    public final ItemLayoutBinding holder;

    public ItemClickListener(TextPagerAdapter adapter, ItemLayoutBinding holder, int action) {
        this.action = action;
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.fadeOutBackground(holder);
                owner.advanceCounter();
                break;
            case 1:
                int fontIndex = owner.fontIndex;
                // fontIndex cycles through 1 to 12: 11 becomes 12, and 12 or above wraps to 1.
                // Font 12 gets the larger 21 text size, all others get 16. fonts/1.ttf through
                // fonts/12.ttf must exist, or the click crashes.
                if (fontIndex <= 11) {
                    owner.fontIndex = fontIndex + 1;
                } else {
                    owner.fontIndex = 1;
                }
                if (owner.fontIndex == 12) {
                    ((TextView) holder.textView).setTextSize(21.0f);
                } else {
                    ((TextView) holder.textView).setTextSize(16.0f);
                }
                try {
                    Typeface typeface = Typeface.createFromAsset(owner.activity.getAssets(), "fonts/" + owner.fontIndex + ".ttf");
                    ((TextView) holder.textView).setTypeface(typeface);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 2:
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setType("image/jpeg");
                // Setting the package skips the chooser. If WhatsApp is absent, startActivity
                // throws, and the catch turns that into a toast.
                whatsappIntent.setPackage("com.whatsapp");
                // The image URI is built from contentLayout before startActivity, so a new image
                // is made on every tap, even when the launch then fails.
                whatsappIntent.putExtra("android.intent.extra.STREAM", AppUtils.getViewImageUri(owner.activity, holder.contentLayout));
                try {
                    owner.activity.startActivity(whatsappIntent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(owner.activity, "WhatsApp Not Installed !");
                    return;
                }
            // Codes other than 0 to 2 fall here. The chooser titled Select lists any app that
            // accepts image/jpeg, and no launch failure is caught on this path.
            default:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra("android.intent.extra.STREAM", AppUtils.getViewImageUri(owner.activity, holder.contentLayout));
                owner.activity.startActivity(Intent.createChooser(shareIntent, "Select"));
                break;
        }
    }
}
