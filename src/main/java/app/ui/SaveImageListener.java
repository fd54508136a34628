/*
 * Saves a quote row's rendered layout as a PNG in the configured download folder and reports the
 * result with a toast. The path joins AppConfig.downloadPath, a separator and the owner's file
 * prefix, and AppUtils.appendIdAndSuffix then adds the quote id and ".png". If the file already
 * exists, nothing is written and only the "already exists" message is shown. On success the click
 * marks the save icon and asks the media scanner to index the file.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import binding.ItemLayoutBinding;
import common.AppConfig;
import common.AppUtils;

import java.io.File;

import model.Quote;
import java.io.FileOutputStream;

public final class SaveImageListener implements View.OnClickListener {
    public final TextPagerAdapter owner;
    public final ItemLayoutBinding holder;
    public final int position;

    public SaveImageListener(TextPagerAdapter owner, ItemLayoutBinding holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The owner's counter advances on every click, including when the file already exists.
        this.owner.advanceCounter();
        RelativeLayout layout = (RelativeLayout) holder.contentLayout;
        // With the drawing cache enabled, getDrawingCache returns a bitmap of the layout as drawn.
        // The finally block turns the cache off again whether or not the write succeeded.
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = layout.getDrawingCache();
        File dest = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append(this.owner.filePrefix), ((Quote) this.owner.quotes.get(this.position)).id, ".png"));
        String msg = "Image Already Exist !";
        if (!dest.exists()) {
            try {
                if (!dest.exists()) {
                    dest.createNewFile();
                }
                // try-with-resources closes the stream even when compress throws.
                try (FileOutputStream ostream = new FileOutputStream(dest)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                }
                layout.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write leaves no file behind, so it is not taken as saved.
                dest.delete();
            } finally {
                layout.setDrawingCacheEnabled(false);
            }
            // The message depends on whether the file exists after the attempt, since the catch
            // deletes any partly written file.
            if (dest.exists()) {
                ((ElasticImageView) holder.saveButton).setImageResource(R.drawable.save_on);
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(Uri.fromFile(new File(dest.getAbsolutePath())));
                this.owner.activity.sendBroadcast(mediaScanIntent);
                msg = "Saved Success !";
            } else {
                msg = "Something Went wrong !";
            }
        }
        AppUtils.showToast(this.owner.activity, msg);
    }
}
