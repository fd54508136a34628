package com.google.android.gms.internal.ads;

import android.view.View;

import com.teldatra.motivation.R;

import views.ViewFinder;

/**
 * The app's view binding for three layouts (not ads code): item_text (a(View)), item_video (b(View)) and
 * activity_quote_vp (the 15-view constructor). The fields hold the views in the order of the layout's ids;
 * callers cast them.
 */
public final class m60 {
    public final View a;
    public Object b, c, d, e, f, g, h, i, j, k, l, m, n, o;
    /** activity_quote_vp under the names the quote screen's listeners read. */
    public Object loadingAnimation, favouriteButton, speakButton, touchNextButton, quoteLayout, pager;
    /** item_video's like icon and label under the names the like listener reads. */
    public Object likeIcon, likeText;

    public m60(View root, Object animationView, Object backButton, Object copyButton, Object favButton, Object favIcon,
               Object saveButton, Object shareButton, Object speakButton, Object themeButton, Object touchButton,
               Object mainContainer, Object rootLayout, Object quotesPager, Object themeBackground) {
        this.a = root;
        this.b = this.loadingAnimation = animationView;
        this.c = backButton;
        this.d = copyButton;
        this.e = this.favouriteButton = favButton;
        this.f = favIcon;
        this.g = saveButton;
        this.h = shareButton;
        this.i = this.speakButton = speakButton;
        this.j = themeButton;
        this.k = this.touchNextButton = touchButton;
        this.l = this.quoteLayout = mainContainer;
        this.m = rootLayout;
        this.n = this.pager = quotesPager;
        this.o = themeBackground;
    }

    private m60(View root, int[] ids) {
        this.a = root;
        View[] views = new View[ids.length];
        for (int x = 0; x < ids.length; x++) {
            views[x] = ViewFinder.findChildViewById(root, ids[x]);
            if (views[x] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[x]));
            }
        }
        b = views[0]; c = views[1]; d = views[2]; e = views[3]; f = views[4]; g = views[5]; h = views[6];
        i = views[7]; j = views[8]; k = views[9]; l = views[10]; m = views[11]; n = views[12]; o = views[13];
    }

    /** item_text: copy, favourite, open, save, share, save icon, text box, card, overlay, text, save label, watermark. */
    public static m60 a(View root) {
        return new m60(root, new int[]{R.id.btn_copy, R.id.btn_fav, R.id.btn_open, R.id.btn_save, R.id.btn_share, R.id.save_icon,
                R.id.text_box, R.id.card, R.id.overlay, R.id.text, R.id.save_text, R.id.w_img_cntr, R.id.w_text_cta,
                R.id.watermark});
    }

    /** item_video: cancel, like, save, share, WhatsApp, progress row, bar, percent, like/play/save icons, thumbnail, labels. */
    public static m60 b(View root) {
        m60 binding = new m60(root, new int[]{R.id.btn_cancel_download, R.id.btn_fav, R.id.btn_save, R.id.btn_share, R.id.btn_whatsapp,
                R.id.container_downloading_progress, R.id.download_progress_bar, R.id.download_progress_text,
                R.id.fav_icon, R.id.icon_play, R.id.save_icon, R.id.thumbnail, R.id.fav_text, R.id.save_text});
        binding.likeIcon = binding.j;
        binding.likeText = binding.n;
        return binding;
    }
}
