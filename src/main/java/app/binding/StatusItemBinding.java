package app.binding;

import android.view.View;

import com.teldatra.motivation.R;

import views.ViewFinder;

/**
 * View binding of item_status, the status card: fields in the order of the layout's ids, under their letters and
 * under the names ShareAdapter reads.
 */
public final class StatusItemBinding {
    public final View a;
    public final View b, c, d, e, f, g, h, i, j, k, l, m, n;
    public final View copyButton, favouriteIcon, shareTextButton, saveButton, shareImageButton, saveIcon, statusText,
            backgroundImage, saveLabel, profileImage, creatorText, creatorContainer;

    private StatusItemBinding(View root, View[] v) {
        a = root;
        b = copyButton = v[0];
        c = favouriteIcon = v[1];
        d = shareTextButton = v[2];
        e = saveButton = v[3];
        f = shareImageButton = v[4];
        g = saveIcon = v[5];
        h = v[6];
        i = statusText = v[7];
        j = backgroundImage = v[8];
        k = saveLabel = v[9];
        l = profileImage = v[10];
        m = creatorText = v[11];
        n = creatorContainer = v[12];
    }

    public static StatusItemBinding bind(View root) {
        int[] ids = {R.id.btn_copy, R.id.btn_fav, R.id.btn_open, R.id.btn_save, R.id.btn_share, R.id.save_icon, R.id.card,
                R.id.status_text, R.id.status_bg, R.id.save_text, R.id.w_img_cntr, R.id.w_text_cta, R.id.watermark};
        View[] views = new View[ids.length];
        for (int x = 0; x < ids.length; x++) {
            views[x] = ViewFinder.findChildViewById(root, ids[x]);
            if (views[x] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[x]));
            }
        }
        return new StatusItemBinding(root, views);
    }

    public static StatusItemBinding d(View root) {
        return bind(root);
    }
}
