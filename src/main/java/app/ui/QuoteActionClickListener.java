/*
 * Handles clicks on rows of the favourites list held by a ShareDialogAdapter; the action fixed at
 * construction decides what a click does. Actions 0, 4 and 5 delete the row's favourite under
 * types 2, 12 and 32, and drop the row when the delete succeeds. Actions 1 and 6 copy the row's
 * source text, 2 and 7 open ActivityTextVP and 3 opens ActivityPhotosVP showing just that item,
 * and any other value shares the text. The viewer branches pass their item through the static
 * AppConfig.quotes and AppConfig.photos lists, clearing and refilling them before starting the
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import model.FavouriteItem;
import model.Photo;
import model.Quote;

import java.util.ArrayList;

public final class QuoteActionClickListener implements View.OnClickListener {


    public final ShareDialogAdapter adapter;
    /**
     * position is fixed when the listener is built, while the row's item is read from
     * adapter.items on each click.
     */
    public final int action, position;

    public QuoteActionClickListener(ShareDialogAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                    Integer itemType = 2;
                    Integer itemId = ((FavouriteItem) adapter.items.get(position)).itemId;
                    // removeItem runs only when removeFavourite reports success, so a failed
                    // delete leaves the row in the list.
                    boolean removed = adapter.favourites.removeFavourite(itemType, itemId);
                    if (removed) {
                        adapter.removeItem(position);
                    }

                    // showAdIfDue runs whether or not the delete succeeded.
                    adapter.showAdIfDue();
                break;
            }
            case 1: {
                Activity activity = adapter.activity;

                try {

                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");

                    clipboard.setPrimaryClip(ClipData.newPlainText("text", ((FavouriteItem) adapter.items.get(position)).source));
                    Toast.makeText(activity, "Status Copied !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.showAdIfDue();
                break;
            }
            case 2: {
                Bundle bundle;
                Intent intent;


                // A shared static list: clearing it drops whatever an earlier screen left there,
                // so it holds only this quote when the activity starts.
                ArrayList quoteList = AppConfig.quotes;

                quoteList.clear();

                Quote quote = new Quote();

                quote.text = ((FavouriteItem) adapter.items.get(position)).source;
                quote.id = ((FavouriteItem) adapter.items.get(position)).itemId;
                quoteList.add(quote);
                bundle = new Bundle();
                // Type 2 matches the favourite type that action 0 deletes under.
                bundle.putInt("type", 2);
                bundle.putInt("for", 345);
                bundle.putInt("position", 0); // the one quote put in the list above
                bundle.putString("title", "Favourite");
                intent = new Intent(adapter.activity, ActivityTextVP.class);
                intent.putExtras(bundle);
                adapter.activity.startActivity(intent);
                // Called right after startActivity so the transition applies to this launch.
                adapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            }
            case 3: {

                // Open Photo in ActivityPhotoVP

                ArrayList photos = AppConfig.photos;
                // Cleared and refilled like the quote list, so it holds only this photo when
                // ActivityPhotosVP starts.
                photos.clear();
                photos.add(new Photo(((FavouriteItem) adapter.items.get(position)).source,
                        ((FavouriteItem) adapter.items.get(position)).itemId, ""));

                Bundle photoData = new Bundle();
                photoData.putInt("position", photos.size());
                photoData.putString("title", "Favourite");
                photoData.putInt("for", 345);

                final Intent photoIntent = new Intent(adapter.activity, ActivityPhotosVP.class);
                photoIntent.putExtras(photoData);

                adapter.activity.startActivity(photoIntent);


                adapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);


                Toast.makeText(adapter.activity, "sdsds", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                    Integer itemType = 12;
                    Integer itemId = ((FavouriteItem) adapter.items.get(position)).itemId;
                    // Type 12 is the type PhotoPagerAdapter checks favourites under.
                    boolean removed = adapter.favourites.removeFavourite(itemType, itemId);
                    if (removed) {
                        adapter.removeItem(position);
                    }

                    adapter.showAdIfDue();
                break;
            }
            case 5: {
                // Type 32 is the type for which TextPagerAdapter uses the "elderex_" file prefix.
                Integer itemType = 32;

                Integer itemId = ((FavouriteItem) adapter.items.get(position)).itemId;
                // Same rule as action 0: the row is removed only if the delete succeeded.
                boolean removed = adapter.favourites.removeFavourite(itemType, itemId);
                if (removed) {
                    adapter.removeItem(position);
                }

                adapter.showAdIfDue();

                break;
            }
            case 6: {

                Activity activity = adapter.activity;

                try {

                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");

                    clipboard.setPrimaryClip(ClipData.newPlainText("text", ((FavouriteItem) adapter.items.get(position)).source));
                    // Same copy as action 1, with a different toast text.
                    Toast.makeText(activity, "Elderex Copied !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.showAdIfDue();
                break;
            }
            case 7: {
                Bundle bundle;
                Intent intent;


                ArrayList quoteList = AppConfig.quotes;

                quoteList.clear();

                Quote quote = new Quote();

                quote.text = ((FavouriteItem) adapter.items.get(position)).source;
                quote.id = ((FavouriteItem) adapter.items.get(position)).itemId;
                quoteList.add(quote);
                bundle = new Bundle();
                // Type 32, matching the type that action 5 deletes under.
                bundle.putInt("type", 32);
                bundle.putInt("for", 345);
                bundle.putInt("position", 0); // the one quote put in the list above
                bundle.putString("title", "Favourite");
                intent = new Intent(adapter.activity, ActivityTextVP.class);
                intent.putExtras(bundle);
                adapter.activity.startActivity(intent);
                adapter.activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                break;
            }
            default: {

                Intent shareIntent;
                try {
                    // ACTION_SEND with plain text and an empty subject. The chooser lets the user
                    // pick the target app, and any exception is logged with nothing further done.
                    shareIntent = new Intent("android.intent.action.SEND");

                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "");
                    shareIntent.putExtra("android.intent.extra.TEXT", ((FavouriteItem) adapter.items.get(position)).source);

                    adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share Quote"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
