/*
 * Drives a list of Quote items as status cards, tag rows and occasional native ad rows, and owns
 * the share dialog the cards open. The constructor builds that dialog, requests its first banner
 * and hands dismissal to DialogDismissListener, which requests a new banner on each dismiss.
 * getItemViewType decides each row's kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills quote cards and starts the single native ad request. Card
 * backgrounds come from loadRandomImage, reached through fadeAndSetFont, and advanceCounter spaces
 * out interstitial ads across its calls.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import app.binding.StatusItemBinding;
import app.anim.FadeListener;
import common.AppConfig;
import common.AppUtils;
import elderex.database.ElderexDatabaseHelper;
import model.Quote;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import databinding.ContainerMediumNativeBinding;

public final class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every ShareAdapter uses the activity passed to the most recently run constructor.
     */
    public static Activity activity;
    /**
     * Cleared the first time an ad row binds, which limits the native ad request to one per
     * adapter.
     */
    public Boolean adPending = Boolean.TRUE;
    /**
     * Calls since the last interstitial, kept by advanceCounter.
     */
    public int counter = 0;
    public final Boolean fullFeed;
    public final List items;
    /**
     * Favourites store queried on each bind to pick the heart icon.
     */
    public final ElderexDatabaseHelper favorites;
    /**
     * The dialog and its banner slot are created once per adapter and shared by every card.
     */
    public final Dialog dialog;
    public final LinearLayout adContainer;

    public ShareAdapter(Activity activity, ArrayList items, Boolean fullFeed) {
        this.fullFeed = fullFeed;
        ShareAdapter.activity = activity;
        this.items = items;
        notifyDataSetChanged();
        this.favorites = new ElderexDatabaseHelper(activity);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        this.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        // adContainer is assigned before the banner request because the ad listener reads this
        // field when the load completes.
        this.adContainer = (LinearLayout) dialog.findViewById(R.id.share_ad_view);
        if (AppConfig.adsEnabled) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppConfig.adUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            // Kind 0 marks this first banner; the banners requested after each dismiss come from
            // DialogDismissListener with kind 1.
            adView.setAdListener(new ShareAdListener(this, adView, 0));
        }
        // Kind 1 makes the dismiss listener cast this adapter as a ShareAdapter.
        dialog.setOnDismissListener(new DialogDismissListener(1, activity, this));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * TAGS items are always 987. Otherwise a row becomes a native ad (78) when its position is a
     * multiple of textNativeAfter above 2 and ads are on. With an interval of 5 that means
     * positions 5, 10 and 15, never 0. That row shows the ad in place of the quote at that index.
     */
    @Override
    public final int getItemViewType(int position) {
        // 32 is a quote card, and it stays the result for every non-tag row that is not an ad
        // slot.
        int viewType = 32;
        if (((Quote) this.items.get(position)).category.equals("TAGS")) {
            viewType = 987;
        } else {
            if (position % AppConfig.textNativeAfter == 0 && position > 2 && AppConfig.adsEnabled) {
                viewType = 78;
            }
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only quote cards (32) and ad rows (78) are filled here; tag rows (987) get no binding in
        // this method.
        if (this.getItemViewType(position) == 32) {
            StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
            // A card counts as saved when status_<id>.png exists in downloadPath.
            String filePath = AppConfig.downloadPath + File.separator + "status_" + ((Quote) items.get(position)).id + ".png";
            if (new File(filePath).exists()) {
                ((ImageView) statusViewHolder.binding.saveIcon).setImageResource(R.drawable.save_on);
                ((TextView) statusViewHolder.binding.saveLabel).setText("Saved");
            } else {
                ((ImageView) statusViewHolder.binding.saveIcon).setImageResource(R.drawable.save_off);
                ((TextView) statusViewHolder.binding.saveLabel).setText("Save");
            }
            // The heart icon is read from the favourites store on every bind, so a recycled row
            // never keeps another quote's state.
            if (this.favorites.isFavourite(2, ((Quote) items.get(position)).id)) {
                ((ImageView) statusViewHolder.binding.favouriteIcon).setImageResource(R.drawable.ic_favourite_on);
            } else {
                ((ImageView) statusViewHolder.binding.favouriteIcon).setImageResource(R.drawable.ic_favourite_off);
            }
            // Each listener captures this bind's position, and rebinding the row replaces them
            // with listeners for the new position.
            statusViewHolder.binding.favouriteIcon.setOnClickListener(new StatusActionListener(this, position, statusViewHolder, 0));
            ((TextView) statusViewHolder.binding.statusText).setText(((Quote) items.get(position)).text);
            View itemView = statusViewHolder.itemView;
            // ACTION_DOWN scales the background to 1.05 over 200 ms, and any action except
            // ACTION_MOVE scales it back to 1, so moves do not restart the animation. Returning
            // false leaves the event unconsumed, so the item's click listener still receives taps.
            itemView.setOnTouchListener((v, event) -> { float scale = event.getAction() == MotionEvent.ACTION_DOWN ? 1.05f : 1f; if (event.getAction() != MotionEvent.ACTION_MOVE) statusViewHolder.binding.backgroundImage.animate().scaleX(scale).scaleY(scale).setDuration(200L).start(); return false; });
            statusViewHolder.binding.copyButton.setOnClickListener(new QuoteActionListener2(this, position, 0));
            // Passing FALSE loads a new random background immediately with no fade, so each bind,
            // including scrolling a row back into view, shows a different picture.
            fadeAndSetFont(Boolean.FALSE, (ImageView) statusViewHolder.binding.backgroundImage, (TextView) statusViewHolder.binding.statusText);
            statusViewHolder.binding.shareImageButton.setOnClickListener(new StatusActionListener(this, position, statusViewHolder, 1));
            statusViewHolder.binding.shareTextButton.setOnClickListener(new QuoteActionListener2(this, position, 1));
            // This form of the constructor puts the holder before the position, and it is the one
            // attached to saveButton.
            statusViewHolder.binding.saveButton.setOnClickListener(new StatusActionListener(this, statusViewHolder, position));
            itemView.setOnClickListener(new AdapterActionListener(this, statusViewHolder, 3));
            // Hidden first so a recycled row never keeps an earlier creator line. It becomes
            // visible only at the end of the try block, so an exception part-way through leaves it
            // hidden.
            statusViewHolder.binding.creatorContainer.setVisibility(View.GONE);
            try {
                // With neither option on, the creator line stays hidden.
                if (AppConfig.watermarkEnabled || AppConfig.profileEnabled) {
                    String profileImgPath;
                    String userName;
                    if (AppConfig.profileEnabled) {
                        // When both options are on, the profile branch is taken and the watermark
                        // text is not used.
                        SharedPreferences prefs = activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
                        profileImgPath = prefs.getString("profilePic", "None");
                        userName = prefs.getString("userName", "Your Name");
                        // The default "None" means no picture was stored, so the bundled user icon
                        // is shown instead.
                        if (!profileImgPath.equals("None")) {
                            ((CircleImageView) statusViewHolder.binding.profileImage).setImageURI(Uri.parse(profileImgPath));
                        } else {
                            ((CircleImageView) statusViewHolder.binding.profileImage).setImageResource(R.drawable.ic_user);
                        }
                        ((TextView) statusViewHolder.binding.creatorText).setText(userName);
                    } else {
                        // The profile picture shows only when watermarkText equals the app name.
                        if (!AppConfig.watermarkText.equals(activity.getString(R.string.app_name))) {
                            statusViewHolder.binding.profileImage.setVisibility(View.GONE);
                        } else {
                            statusViewHolder.binding.profileImage.setVisibility(View.VISIBLE);
                        }
                        // watermarkText is rendered as HTML on every API level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Spanned creatorHtml = Html.fromHtml(AppConfig.watermarkText, Html.FROM_HTML_MODE_LEGACY);
                            ((TextView) statusViewHolder.binding.creatorText).setText(creatorHtml);
                        } else {
                            Spanned creatorHtml = Html.fromHtml(AppConfig.watermarkText);
                            ((TextView) statusViewHolder.binding.creatorText).setText(creatorHtml);
                        }
                    }
                    statusViewHolder.binding.creatorContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when the creator container stays hidden.
            statusViewHolder.binding.creatorContainer.setOnClickListener(new NavigationClickListener(0));
        } else {
            if (this.getItemViewType(position) == 78) {
                // binding was assigned in onCreateViewHolder right after the holder was built, so
                // it is non-null here.
                NativeAdViewHolder2 adHolder = (NativeAdViewHolder2) holder;
                try {
                    // the native ad is requested only once
                    if (this.adPending) {
                        // The flag is cleared before the request starts, so a failed load is not
                        // retried and later ad rows skip the request. The background thread only
                        // posts the AdLoader work back to the UI thread, and the ShowViewRunnable
                        // is posted 10 seconds later on this thread's looper.
                        this.adPending = Boolean.FALSE;
                        (new Thread(() -> activity.runOnUiThread(() -> new AdLoader.Builder(activity, AppConfig.nativeAdUnitId).forNativeAd(ad -> adHolder.binding.container.addView(new com.google.android.gms.ads.nativead.NativeAdView(activity))).build().loadAd(new AdRequest.Builder().build())))).start();
                        (new Handler()).postDelayed(new ShowViewRunnable(this, 0), 10000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than 32, 78 or 987 yields a null holder.
        if (viewType != 32) {
            if (viewType != 78) {
                if (viewType != 987) {
                    holder = null;
                } else {
                    View tagsView = AppUtils.inflate(parent, R.layout.item_rv, parent, false);
                    // Tag rows inflate item_rv and use FlexboxHolder with kind 1.
                    holder = new FlexboxHolder(tagsView, 1);
                }
            } else {
                View adView = AppUtils.inflate(parent, R.layout.container_medium_native, parent, false);
                NativeAdViewHolder2 nativeAdHolder = new NativeAdViewHolder2(adView);
                // The holder's constructor leaves binding null, so it is bound here before the
                // holder is returned.
                nativeAdHolder.binding = ContainerMediumNativeBinding.bind(adView);
                holder = nativeAdHolder;
            }
        } else {
            View statusView = AppUtils.inflate(parent, R.layout.item_status, parent, false);
            StatusViewHolder statusViewHolder = new StatusViewHolder(statusView);
            // Same pattern as the ad holder: binding is set right after construction.
            statusViewHolder.binding = StatusItemBinding.bind(statusView);
            holder = statusViewHolder;
        }
        return holder;
    }

    /**
     * With useFade true, the image fades to 0 alpha over 500 ms and FadeListener kind 6 is
     * attached to that animation. With false, a new image loads at once. In both cases the text
     * gets the bundled font.
     */
    public final void fadeAndSetFont(Boolean useFade, ImageView imageView, TextView textView) {
        if (useFade) {
            imageView.animate().setListener(new FadeListener(this, imageView, 6)).alpha(0.0F).setDuration(500L).start();
        } else {
            this.loadRandomImage(imageView, Boolean.FALSE);
        }

        try {
            // A missing or unreadable font asset is rethrown as RuntimeException, so it fails the
            // bind instead of falling back to the default typeface.
            textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/12.ttf"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final void loadRandomImage(ImageView imageView, Boolean fadeIn) {
        // Each call puts a random number from 0 to 999 in the query, so consecutive loads usually
        // request different URLs, and with DiskCacheStrategy.NONE nothing is written to disk. The
        // application context ties the request to the app rather than to the activity's lifecycle.
        // ImageLoadListener3 (kind 1) receives fadeIn.
        Glide.with(activity.getApplicationContext())
                .load("https://picsum.photos/620?random=" + (new Random()).nextInt(1000)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new ImageLoadListener3(this, fadeIn, imageView, 1)).into(imageView);
    }

    /**
     * The counter runs from 0 to statusAdAfterClicks, so with an interval of 4 every fifth call shows
     * the ad. It stays within that range only while the interval is unchanged.
     */
    public final void advanceCounter() {
        // every few actions an interstitial ad is shown
        if (this.counter == AppConfig.statusAdAfterClicks) {
            this.counter = 0;
            // The interstitial shows on the call that resets the counter, not on a call that
            // increments it.
            AppUtils.showInterstitialAd(activity);
        } else {
            ++this.counter;
        }
    }
}
