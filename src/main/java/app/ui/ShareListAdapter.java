/*
 * RecyclerView adapter over a list of Quote items with three row kinds chosen by getItemViewType:
 * quote cards (32), native ad slots (78) and tag rows (987). The constructor also builds a share
 * dialog with an optional banner ad, and stores the activity in a static field that view creation
 * and binding read. Only quote cards are bound here, with save state read from a file on disk,
 * favourite state from the database helper, a random overlay, and watermark or profile details
 * from AppConfig and preferences. Click listeners receive the adapter and position, and
 * countClickAndShowAd paces interstitial ads.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import databinding.ItemTextBinding;
import com.teldatra.motivation.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import databinding.ContainerMediumNativeBinding;
import common.AppConfig;
import common.AppUtils;
import elderex.database.ElderexDatabaseHelper;
import model.Quote;

public final class ShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so each new adapter replaces it for every instance; view creation and binding use
     * whichever activity was set last.
     */
    public static Activity activity;
    /**
     * The caller's list itself, not a copy, so later changes to it must be followed by a notify
     * call.
     */
    public final List items;
    /**
     * Clicks counted since the last interstitial; see countClickAndShowAd.
     */
    public int clickCount = 0;
    public final ElderexDatabaseHelper favorites;
    public final Dialog shareDialog;
    public final LinearLayout shareAdContainer;

    public ShareListAdapter(Activity activity, ArrayList quotes) {
        ShareListAdapter.activity = activity;
        this.items = quotes;
        this.favorites = new ElderexDatabaseHelper(activity);
        notifyDataSetChanged();
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        this.shareDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        // Looked up only after setContentView, since before that the dialog has no views to find.
        this.shareAdContainer = (LinearLayout) dialog.findViewById(R.id.share_ad_view);
        // The banner is only built and requested when ads are on; otherwise the container stays as
        // laid out.
        if (AppConfig.adsEnabled) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppConfig.adUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdViewInserter(this, adView, 0));
        }
        dialog.setOnDismissListener(new DialogDismissListener(2, activity, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Quote cards use item_text with an ItemTextBinding bound right away, so onBindViewHolder
        // can use it.
        if (viewType == 32) {
            View itemQuote = AppUtils.inflate(parent, R.layout.item_text, parent, false);
            NativeAdHolder2 quoteHolder = new NativeAdHolder2(itemQuote);
            quoteHolder.binding = ItemTextBinding.bind(itemQuote);
            return quoteHolder;
        } else if (viewType == 78) {
            View inflate = AppUtils.inflate(parent, R.layout.container_medium_native, parent, false);
            NativeAdHolder adHolder = new NativeAdHolder(inflate);
            adHolder.nativeBinding = ContainerMediumNativeBinding.bind(inflate);
            // Ad loading errors are printed and the holder is still returned, so a failed or
            // disabled ad leaves the slot with only the inflated container.
            try {
                if (AppConfig.adsEnabled) {
                    // The ad view is inflated without a parent through the application context's
                    // layout inflater, and a separate ad request is made for each holder created.
                    NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) activity.getApplicationContext()
                            .getSystemService("layout_inflater")).inflate(R.layout.native_layout_medium, null);
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, AppConfig.nativeAdUnitId);
                    // A loaded ad is shown in the holder's container.
                    loaderBuilder.forNativeAd(nativeAd -> {
                        nativeAdView.setNativeAd(nativeAd);
                        new AdPostRunnable(adHolder, nativeAdView, 0).run();
                    });
                    loaderBuilder.withAdListener(new CallbackAdapter(2, adHolder));
                    AdLoader loader = loaderBuilder.build();
                    loader.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adHolder;
        } else if (viewType != 987) {
            return null;
        } else {
            // Tag rows use item_rv and are not bound in onBindViewHolder.
            View inflate = AppUtils.inflate(parent, R.layout.item_rv, parent, false);
            return new FlexboxHolder(inflate, 2);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so it changes when items move.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The TAGS check comes before the ad-slot test, so a tag item on an ad position still
        // shows as a tag row; a null category throws NullPointerException.
        if (((Quote) this.items.get(position)).category.equals("TAGS")) {
            return 987;
        }
        // Ad rows fall on multiples of textNativeAfter above 2 while ads are on; with interval 5
        // that is 5, 10, 15. The item at such a position is counted, but its quote is not bound.
        // An interval of 0 throws ArithmeticException.
        if (position % AppConfig.textNativeAfter != 0 || position <= 2 || !AppConfig.adsEnabled) {
            return 32;
        }
        return 78;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The type is recomputed from the position; ad slots and tag rows fall through without
        // binding.
        if (getItemViewType(position) == 32) {
            NativeAdHolder2 itemHolder = (NativeAdHolder2) viewHolder;
            ItemTextBinding binding = itemHolder.binding;
            // Save state is read from disk on every bind: a file named from the download path, the
            // elderex_ prefix, the quote id and .png marks the quote as saved.
            File file = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("elderex_"),
                    ((Quote) this.items.get(position)).id, ".png"));
            if (file.exists()) {
                ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_on);
                ((TextView) binding.saveText).setText("Saved");
            } else {
                ((ImageView) binding.saveIcon).setImageResource(R.drawable.save_off);
                ((TextView) binding.saveText).setText("Save");
            }
            // Listeners are set on every bind because recycled holders come back with another
            // position.
            binding.btnSave.setOnClickListener(new ActionClickListener3(this, itemHolder, position));
            if (this.favorites.isFavourite(32, ((Quote) this.items.get(position)).id)) {
                ((ImageView) binding.btnFav).setImageResource(R.drawable.ic_favourite_on);
            } else {
                ((ImageView) binding.btnFav).setImageResource(R.drawable.ic_favourite_off);
            }
            binding.btnFav.setOnClickListener(new ActionClickListener3(this, position, itemHolder, 1));
            ((TextView) binding.text).setText(((Quote) this.items.get(position)).text);
            // The font is loaded from assets on every bind; a failure here is rethrown, unlike
            // watermark errors below, which are only printed.
            try {
                ((TextView) binding.text).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/2.ttf"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // nextInt(6) + 1 gives 1 to 6, so exactly one overlay is set across the two chains;
            // rebinding the same row can pick a different one.
            int overlay = new Random().nextInt(6) + 1;
            if (overlay == 1) {
                ((ImageView) binding.overlay).setImageResource(R.drawable.overlay1);
            } else if (overlay == 2) {
                ((ImageView) binding.overlay).setImageResource(R.drawable.overlay2);
            } else if (overlay == 3) {
                ((ImageView) binding.overlay).setImageResource(R.drawable.overlay3);
            }
            if (overlay == 4) {
                ((ImageView) binding.overlay).setImageResource(R.drawable.overlay4);
            } else if (overlay == 5) {
                ((ImageView) binding.overlay).setImageResource(R.drawable.overlay5);
            } else if (overlay == 6) {
                ((ImageView) binding.overlay).setImageResource(R.drawable.overlay6);
            }
            binding.btnCopy.setOnClickListener(new QuoteClickListener(this, position, 0));
            binding.btnShare.setOnClickListener(new ActionClickListener3(this, position, itemHolder, 2));
            binding.btnOpen.setOnClickListener(new QuoteClickListener(this, position, 1));
            ((RelativeLayout) binding.card).setBackgroundColor(Color.parseColor("#FFFDF4"));
            binding.card.setOnClickListener(new AdapterActionListener(this, itemHolder, 4));
            // Hidden first so a recycled holder does not keep an earlier watermark; it is shown
            // again only if a branch below completes.
            binding.watermark.setVisibility(View.GONE);
            try {
                if (AppConfig.watermarkEnabled || AppConfig.profileEnabled) {
                    // Profile details take precedence when both profile and watermark are enabled.
                    if (AppConfig.profileEnabled) {
                        SharedPreferences preferences = activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
                        // The default None means no saved picture, so the user icon is shown
                        // instead.
                        String profilePic = preferences.getString("profilePic", "None");
                        String userName = preferences.getString("userName", "Your Name");
                        if (!profilePic.equals("None")) {
                            ((CircleImageView) binding.wImgCntr).setImageURI(Uri.parse(profilePic));
                        } else {
                            ((CircleImageView) binding.wImgCntr).setImageResource(R.drawable.ic_user);
                        }
                        ((TextView) binding.wTextCta).setText(userName);
                    } else {
                        // The image next to the watermark shows only when the watermark text
                        // equals the app name.
                        if (!AppConfig.watermarkText.equals(activity.getString(R.string.app_name))) {
                            binding.wImgCntr.setVisibility(View.GONE);
                        } else {
                            binding.wImgCntr.setVisibility(View.VISIBLE);
                        }
                        // Html.fromHtml(String) is deprecated from API 24, so newer devices pass
                        // FROM_HTML_MODE_LEGACY.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) binding.wTextCta).setText(Html.fromHtml(AppConfig.watermarkText, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            ((TextView) binding.wTextCta).setText(Html.fromHtml(AppConfig.watermarkText));
                        }
                    }
                    binding.watermark.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when the watermark stays hidden.
            binding.watermark.setOnClickListener(new NavigationClickListener(1));
            return;
        }
    }

    /**
     * The ad shows on the click after the count reaches elderexAdAfterClicks, then the count restarts.
     * With limit 3, clicks 1 to 3 count and the 4th shows the ad. A negative limit never matches,
     * so no ad is shown.
     */
    public final void countClickAndShowAd() {
        // With a limit of 0, the count never leaves 0 and every call shows the ad.
        if (this.clickCount == AppConfig.elderexAdAfterClicks) {
            this.clickCount = 0;
            AppUtils.showInterstitialAd(activity);
            return;
        }
        this.clickCount = this.clickCount + 1;
    }
}
