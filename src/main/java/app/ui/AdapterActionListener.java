/*
 * Dispatches a click to one of six behaviours chosen by the action code fixed at construction.
 * Each branch casts owner and holder to the concrete adapter and holder types it expects. A
 * listener built with a mismatched pair therefore throws ClassCastException on click, not at
 * construction. The branches act only on state reached through those two objects: a fade handed to
 * FadeListener, cancelling downloads and clearing the owner's downloading flag, sharing the card
 * as an image, a font fade with a counter step, or a random tint.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.anim.FadeListener;
import app.binding.StatusItemBinding;
import common.AppUtils;
import views.ViewFinder;

import java.util.Random;

public final class AdapterActionListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    public final int action;

    public AdapterActionListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout source;
        ImageView imageView;
        switch (this.action) {
            case 0:
                ShareDialogAdapter dialogAdapter = (ShareDialogAdapter) owner;
                imageView = (ImageView) ((AdHolder2) holder).binding.backgroundImage;
                ViewPropertyAnimator animate = imageView.animate();
                // The listener is attached before start, so it sees the end of this 500 ms fade to
                // alpha 0. What follows the fade is left to FadeListener with code 4.
                animate.setListener(new FadeListener(dialogAdapter, imageView, 4));
                animate.alpha(0f).setDuration(500L).start();
                return;
            case 1:
                ShareDialogAdapter shareDialogAdapter = (ShareDialogAdapter) owner;
                ItemHolder itemHolder = (ItemHolder) holder;
                // cancelAllDownloads stops every download through ViewFinder, not only this row's,
                // before the flag is cleared and the progress container hidden.
                ViewFinder.cancelAllDownloads();
                shareDialogAdapter.isDownloading = Boolean.FALSE;
                itemHolder.binding.containerDownloadingProgress.setVisibility(View.GONE);
                return;
            case 2:
                ShareDialogAdapter cardAdapter = (ShareDialogAdapter) owner;
                AdHolder adHolder = (AdHolder) holder;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                Activity activity = cardAdapter.activity;
                // AppUtils turns the card view into an image Uri, which is sent as the stream
                // extra of an image/jpeg send intent.
                intent.putExtra("android.intent.extra.STREAM", AppUtils.getViewImageUri(activity, adHolder.binding.card));
                activity.startActivity(Intent.createChooser(intent, "Select"));
                return;
            case 3:
                ShareAdapter shareAdapter = (ShareAdapter) owner;
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                StatusItemBinding statusItemBinding = statusViewHolder.binding;
                shareAdapter.fadeAndSetFont(Boolean.TRUE, (ImageView) statusItemBinding.backgroundImage, (TextView) statusItemBinding.statusText);
                shareAdapter.advanceCounter();
                return;
            case 4:
                ShareListAdapter shareListAdapter = (ShareListAdapter) owner;
                NativeAdHolder2 quoteHolder = (NativeAdHolder2) holder;
                source = (RelativeLayout) quoteHolder.binding.card;
                Random random = new Random();
                // Alpha 51 of 255 is about 20 percent opacity, and nextInt(256) gives each channel
                // a value from 0 to 255. For example, channels 10, 200 and 40 give a faint green
                // tint over the card.
                int argb = Color.argb(51, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                source.setBackgroundColor(argb);
                shareListAdapter.countClickAndShowAd();
                return;
            // Any code outside 0 to 4 lands here, and StatusAdapter2 passes 5. Clearing its
            // downloading flag lets downloadVideo start a new download instead of showing the wait
            // toast.
            default:
                StatusAdapter2 statusAdapter = (StatusAdapter2) owner;
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                ViewFinder.cancelAllDownloads();
                statusAdapter.downloading = Boolean.FALSE;
                videoViewHolder.binding.containerDownloadingProgress.setVisibility(View.GONE);
                return;
        }
    }
}
