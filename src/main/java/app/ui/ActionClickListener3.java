/*
 * Handles taps on one quote card in a ShareListAdapter list, with action choosing the behaviour: 0
 * saves the card's rendered view as a PNG, 1 toggles the quote's favourite state in
 * owner.favorites, and any other value wires up and shows owner.shareDialog. Each branch reads the
 * quote through owner.items at position, so position must still index that list when the tap
 * arrives. The save and favourite branches also call owner.countClickAndShowAd. Toasts and
 * broadcasts go through the static ShareListAdapter.activity rather than the view's context.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.ItemTextBinding;
import com.teldatra.motivation.R;

import model.Quote;
import common.AppConfig;
import common.AppUtils;
import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public final class ActionClickListener3 implements View.OnClickListener {
    public final NativeAdHolder2 holder;
    public final ShareListAdapter owner;
    public final int position;
    /**
     * Selects the onClick branch; the three-argument constructor fixes it at 0, so listeners built
     * that way always save.
     */
    public final int action;

    public ActionClickListener3(ShareListAdapter owner, int position, NativeAdHolder2 holder, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    public ActionClickListener3(ShareListAdapter owner, NativeAdHolder2 holder, int position) {
        action = 0;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Counted before the save is attempted, so a tap that finds the file already
                // present still counts.
                owner.countClickAndShowAd();
                RelativeLayout card = (RelativeLayout) holder.binding.card;
                // getDrawingCache returns the card's bitmap only while the drawing cache is
                // enabled; the finally block turns it off again after a write attempt.
                card.setDrawingCacheEnabled(true);
                Bitmap bitmap = card.getDrawingCache();
                // One file per quote id under AppConfig.downloadPath, and an existing file is never
                // overwritten.
                File file = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("elderex_"),
                        ((Quote) owner.items.get(position)).id, ".png"));
                if (!file.exists()) {
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // The quality argument of 100 is ignored for PNG, which is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                        card.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write leaves no file behind, so it is not taken as saved.
                        file.delete();
                    } finally {
                        card.setDrawingCacheEnabled(false);
                    }
                    // Success is judged by whether the file exists after the attempt, and the
                    // delete in the catch block makes this false when writing fails.
                    if (file.exists()) {
                        ItemTextBinding binding = holder.binding;
                        ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_on);
                        ((TextView) binding.saveText).setText("Saved");
                        // The media scanner broadcast asks the system to index the new PNG so
                        // other apps can list it.
                        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        mediaScanIntent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                        ShareListAdapter.activity.sendBroadcast(mediaScanIntent);
                        AppUtils.showToast(ShareListAdapter.activity, "Saved Success !");
                        return;
                    }
                    AppUtils.showToast(ShareListAdapter.activity, "Something Went wrong !");
                    return;
                }
                AppUtils.showToast(ShareListAdapter.activity, "Image Already Exist !");
                return;
            case 1:
                // The same value 32 is passed to isFavourite, removeFavourite and addFavourite, so
                // a quote added here is found by the next check on the same row.
                ElderexDatabaseHelper databaseHelper = owner.favorites;
                List<Quote> quotes = owner.items;
                try {
                    // The icon changes only when the database call reports success, so a failed
                    // add or remove leaves the button as it was.
                    if (databaseHelper.isFavourite(32, quotes.get(position).id)) {
                        if (databaseHelper.removeFavourite(32, quotes.get(position).id)) {
                            ((ImageView) holder.binding.btnFav).setImageResource(R.drawable.ic_favourite_off);
                        }
                    } else if (databaseHelper.addFavourite(32, quotes.get(position).text, quotes.get(position).id)) {
                        ((ImageView) holder.binding.btnFav).setImageResource(R.drawable.ic_favourite_on);
                    }
                    // Counted only after the toggle, and skipped when any favourites call throws.
                    owner.countClickAndShowAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // The dialog is shared by every row, so its buttons are given new listeners on
                // each tap; these replace the previous row's listeners and make the dialog act on
                // this position and holder.
                Dialog shareDialog = owner.shareDialog;
                LinearLayout btnText = (LinearLayout) shareDialog.findViewById(R.id.btn_text);
                LinearLayout btnImage = (LinearLayout) shareDialog.findViewById(R.id.btn_image);
                ImageView dismissBtn = (ImageView) shareDialog.findViewById(R.id.dismiss);
                dismissBtn.setOnClickListener(v -> owner.shareDialog.dismiss());
                // Sharing as text is delegated to QuoteClickListener with action 2.
                btnText.setOnClickListener(new QuoteClickListener(owner, position, 2));
                // The card is turned into an image URI only when the image button is pressed, not
                // when the dialog opens.
                btnImage.setOnClickListener(v -> ShareListAdapter.activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, AppUtils.getViewImageUri(ShareListAdapter.activity, holder.binding.card)), "Select")));
                shareDialog.show();
                // The ad container becomes visible 300 ms after the dialog is shown, posted on the
                // main thread.
                new Handler(Looper.getMainLooper()).postDelayed(() -> owner.shareAdContainer.setVisibility(View.VISIBLE), 300L);
        }
    }
}
