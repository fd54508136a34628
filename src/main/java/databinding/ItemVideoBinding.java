/*
 * Binds a video card the same way as a quote card: fourteen ids are found under the root in one
 * ViewFinder call, and the resulting array is split into named View fields.
 */
package databinding;

import android.view.View;

import com.teldatra.motivation.R;

import views.ViewFinder;

/** View binding of item_video, a video card: its buttons, the download progress row, icons, thumbnail and labels. */
public final class ItemVideoBinding {
    public final View root;
    public final View btnCancelDownload, btnFav, btnSave, btnShare, btnWhatsapp, containerDownloadingProgress,
            downloadProgressBar, downloadProgressText, favIcon, iconPlay, saveIcon, thumbnail, favText, saveText;

    /**
     * Each views[i] takes the i-th id of bind's array; for example, views[5] is
     * container_downloading_progress and views[13] is save_text. The two lists must change
     * together.
     */
    private ItemVideoBinding(View root, View[] views) {
        this.root = root;
        btnCancelDownload = views[0]; btnFav = views[1]; btnSave = views[2]; btnShare = views[3]; btnWhatsapp = views[4];
        containerDownloadingProgress = views[5]; downloadProgressBar = views[6]; downloadProgressText = views[7];
        favIcon = views[8]; iconPlay = views[9]; saveIcon = views[10]; thumbnail = views[11]; favText = views[12];
        saveText = views[13];
    }

    /**
     * This is the only way to build one, since the constructor is private. Every field is a plain
     * View, so callers cast as needed.
     */
    public static ItemVideoBinding bind(View root) {
        return new ItemVideoBinding(root, ViewFinder.findRequiredViews(root, new int[]{R.id.btn_cancel_download,
                R.id.btn_fav, R.id.btn_save, R.id.btn_share, R.id.btn_whatsapp, R.id.container_downloading_progress,
                R.id.download_progress_bar, R.id.download_progress_text, R.id.fav_icon, R.id.icon_play, R.id.save_icon,
                R.id.thumbnail, R.id.fav_text, R.id.save_text}));
    }
}
