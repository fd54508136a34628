/*
 * Handles three clicks on a ShareAdapter quote row, chosen by action code: 0 toggles the quote's
 * favourite entry and its heart icon, and 1 wires and shows the adapter's share dialog. Action 2,
 * the default of the three-argument constructor, renders the card to a PNG in
 * AppConfig.downloadPath. Icons change only when the database or file operation reports success.
 * The position captured at construction indexes adapter.items in the branches that need the quote.
 */
package app.ui;

import android.app.Activity;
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

import com.teldatra.motivation.R;

import app.binding.StatusItemBinding;
import common.AppConfig;
import common.AppUtils;
import model.Quote;
import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public final class StatusActionListener implements View.OnClickListener {
    public final ShareAdapter adapter;
    public final StatusViewHolder holder;
    public final int position;
    public final int action;

    public StatusActionListener(ShareAdapter adapter, int position, StatusViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Fixes the action to 2, the save branch. Its parameters put the holder before the position,
     * unlike the four-argument form.
     */
    public StatusActionListener(ShareAdapter shareAdapter, StatusViewHolder statusViewHolder, int position) {
        this.action = 2;
        this.adapter = shareAdapter;
        this.holder = statusViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        // One type value is passed to the check, remove and add calls, so all three address the
        // same favourite entry.
        Integer favouriteType = 2;
        switch (this.action) {
            case 0:
                ElderexDatabaseHelper favourites = adapter.favorites;
                List items = adapter.items;
                try {
                    if (favourites.isFavourite(favouriteType, ((Quote) items.get(position)).id)) {
                        if (favourites.removeFavourite(favouriteType, ((Quote) items.get(position)).id)) {
                            ((ImageView) holder.binding.favouriteIcon).setImageResource(R.drawable.ic_favourite_off);
                        }
                    } else if (favourites.addFavourite(favouriteType, ((Quote) items.get(position)).text, ((Quote) items.get(position)).id)) {
                        ((ImageView) holder.binding.favouriteIcon).setImageResource(R.drawable.ic_favourite_on);
                    }
                    // This line runs only when no exception occurred, so a database failure skips
                    // the counter step.
                    adapter.advanceCounter();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Dialog shareDialog = adapter.dialog;
                // Listeners are reassigned on every click, replacing those left by an earlier row,
                // so the shared dialog always acts on this row's position and holder.
                LinearLayout textButton = shareDialog.findViewById(R.id.btn_text);
                LinearLayout imageButton = shareDialog.findViewById(R.id.btn_image);
                ((ImageView) shareDialog.findViewById(R.id.dismiss))
                        .setOnClickListener(v -> adapter.dialog.dismiss());
                textButton.setOnClickListener(new QuoteActionListener2(adapter, position, 2));
                imageButton.setOnClickListener(v -> ShareAdapter.activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, AppUtils.getViewImageUri(ShareAdapter.activity, holder.binding.card)), "Select")));
                shareDialog.show();
                // ShowViewRunnable code 1 makes adapter.adContainer visible 300 ms after the
                // dialog appears.
                new Handler(Looper.getMainLooper()).postDelayed(new ShowViewRunnable(adapter, 1), 300L);
                return;
            default:
                // The counter advances before the save, whatever its outcome.
                adapter.advanceCounter();
                RelativeLayout imageLayout = (RelativeLayout) holder.binding.card;
                imageLayout.setDrawingCacheEnabled(true);
                // With the cache enabled, getDrawingCache returns a bitmap of the card as
                // currently drawn. The finally block disables the cache only after compress has
                // used it.
                Bitmap imageBitmap = imageLayout.getDrawingCache();
                // The path is downloadPath, "status_", the quote id and ".png", so each quote maps
                // to exactly one file.
                File imageFile = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator)
                        .append("status_"), ((Quote) adapter.items.get(position)).id, ".png"));
                String toastMessage;
                // An existing file is never rewritten; the user only sees the already-exists
                // toast.
                if (!imageFile.exists()) {
                    try {
                        if (!imageFile.exists()) {
                            imageFile.createNewFile();
                        }
                        // Try-with-resources closes the stream even if compress throws. PNG is
                        // lossless, so the quality value 100 has no effect.
                        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        }
                        imageLayout.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write leaves no file behind, so it is not taken as saved.
                        imageFile.delete();
                    } finally {
                        imageLayout.setDrawingCacheEnabled(false);
                    }
                    // Whether the file exists after the write decides the result, so the delete in
                    // the catch turns any failure into the error toast.
                    if (imageFile.exists()) {
                        StatusItemBinding binding = holder.binding;
                        ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_on);
                        ((TextView) binding.saveLabel).setText("Saved");
                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(Uri.fromFile(new File(imageFile.getAbsolutePath())));
                        // The media-scan broadcast asks the system to index the new file so
                        // gallery apps can list it.
                        ShareAdapter.activity.sendBroadcast(scanIntent);
                        activity = ShareAdapter.activity;
                        toastMessage = "Saved Success !";
                    } else {
                        activity = ShareAdapter.activity;
                        toastMessage = "Something Went wrong !";
                    }
                } else {
                    activity = ShareAdapter.activity;
                    toastMessage = "Image Already Exist !";
                }
                // One toast reports whichever of the three outcomes was reached.
                AppUtils.showToast(activity, toastMessage);
                return;
        }
    }
}
