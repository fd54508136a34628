/*
 * Pages through a list of Quote items in a ViewPager, building each page from item_text_vp when
 * the pager asks for it. The constructor prepares state shared by all pages: the favourites
 * database helper, a file prefix chosen by type, and a share Dialog that also gets a banner AdView
 * when ads are enabled. Each page binds its views into an ItemLayoutBinding and starts fading its
 * background out while the content is hidden. It then sets the quote in a fixed asset font, shows
 * the favourite and saved icons, and hands this adapter to its button listeners. interstitialReady
 * throttles page-driven interstitials, while adCounter counts advanceCounter calls for a separate
 * count-driven ad.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import animation.AdAnimationListener;
import binding.ItemLayoutBinding;
import common.AppConfig;
import common.AppUtils;
import model.Quote;
import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import views.ViewFinder;

public final class TextPagerAdapter extends PagerAdapter {

    /**
     * Label strings by key; "data" and "title" are the keys read, both into dataView.
     */
    public final Map labels;

    public final Activity activity;
    /**
     * Serves as the favourite type passed to isFavourite for every page, and as the switch for
     * filePrefix.
     */
    public final int type;

    /**
     * Each element is cast to Quote; its text is shown and its id drives the favourite and saved
     * checks.
     */
    public final List quotes;
    public final LayoutInflater inflater;

    /**
     * One share dialog, built in the constructor and kept for the adapter's life, so its dismiss
     * listener and ad are set up once.
     */
    public final Dialog dialog;

    /**
     * Looked up after setContentView, which must run first for findViewById to find the dialog's
     * ad slot.
     */
    public final LinearLayout adContainer;
    /**
     * Only compared with the page position: the page whose position equals startPosition never shows an
     * interstitial.
     */
    public final int startPosition;

    /**
     * Created once per adapter and queried on every page build.
     */
    public final ElderexDatabaseHelper dbHelper;
    /**
     * Fixed at construction. It is joined with downloadPath, a quote id and ".png" to form the
     * saved-image path.
     */
    public final String filePrefix;
    /**
     * Counts calls to advanceCounter; it runs from 0 up to AppConfig.statusAdAfterClicks and then starts
     * again.
     */
    public int adCounter = 0;
    /**
     * Set to FALSE when an interstitial is shown, and a DelayedAction holding this adapter is
     * posted ten seconds later. Pages built while it is FALSE show no ad.
     */
    public Boolean interstitialReady = Boolean.TRUE;
    public int fontIndex = 1;


    public TextPagerAdapter(Activity activity, int type, ArrayList quotes, int startPosition, HashMap map) {
        this.labels = map;
        this.activity = activity;
        this.type = type;
        this.quotes = quotes;
        this.startPosition = startPosition;
        // Taken from the activity, so inflated pages use the activity's theme.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        dbHelper = new ElderexDatabaseHelper(activity);

        // Type 32 keeps saved images under the "elderex_" prefix and every other type uses
        // "status_". The save-state check in instantiateItem builds its file path from this prefix.
        filePrefix = (type == 32 ? "elderex_" : "status_");

        dialog = new Dialog(activity, R.style.DialogCustomTheme);
        // requestWindowFeature has to come before setContentView; Android rejects window features
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);

        // AdView Dialog

        adContainer = (LinearLayout) dialog.findViewById(R.id.share_ad_view);
        // With ads off, no AdView is created and the dialog's ad slot stays as the layout defines
        // it.
        if (AppConfig.adsEnabled) {
            AdView adView = new AdView(this.activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppConfig.adUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AddViewAction(this, adView, 0));
        }

        // Dismiss handling is delegated to a listener given the activity and this adapter.
        dialog.setOnDismissListener(new DialogDismissListener(3, activity, this));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Every object this adapter hands out is the RelativeLayout root returned by instantiateItem, so this
        // cast holds for its own pages.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        // One page per quote; an empty list gives no pages.
        return quotes.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot false: the root is added to the container only after all of its views are
        // found.
        View contentView = inflater.inflate(R.layout.item_text_vp, container, false);

        // Bind the item views; the id of the first missing view is reported below
        int missingId = R.id.background_image;
        // Each lookup runs only if the one before succeeded, and missingId moves to the next id
        // first. So a failed lookup leaves missingId naming the view that was null.
        View backgroundImage = (ImageView) ViewFinder.findChildViewById(contentView, R.id.background_image);
        if (backgroundImage != null) {
            missingId = R.id.btn_whatsapp;
            ElasticImageView whatsAppButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.btn_whatsapp);
            if (whatsAppButton != null) {
                missingId = R.id.container;
                RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(contentView, R.id.container);
                if (contentLayout != null) {
                    missingId = R.id.copy_text_pager;
                    ElasticImageView copyButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.copy_text_pager);
                    if (copyButton != null) {
                        missingId = R.id.data;
                        TextView dataView = (TextView) ViewFinder.findChildViewById(contentView, R.id.data);
                        if (dataView != null) {
                            missingId = R.id.fav_text_pager;
                            ElasticImageView favButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.fav_text_pager);
                            if (favButton != null) {
                                missingId = R.id.go_back;
                                ImageView goBack = (ImageView) ViewFinder.findChildViewById(contentView, R.id.go_back);
                                if (goBack != null) {
                                    missingId = R.id.save_text_pager;
                                    ElasticImageView saveButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.save_text_pager);
                                    if (saveButton != null) {
                                        missingId = R.id.share_text_pager;
                                        ElasticImageView shareButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.share_text_pager);
                                        if (shareButton != null) {
                                            missingId = R.id.text_view;
                                            TextView textView = (TextView) ViewFinder.findChildViewById(contentView, R.id.text_view);
                                            if (textView != null) {
                                                RelativeLayout root = (RelativeLayout) contentView;
                                                final ItemLayoutBinding holder = new ItemLayoutBinding(root, backgroundImage,
                                                        whatsAppButton, contentLayout, copyButton, dataView, favButton,
                                                        goBack, saveButton, shareButton, textView, 4);
                                                final FrameLayout nativeAdContainer = (FrameLayout) inflater
                                                        .inflate(R.layout.container_big_native, container, false)
                                                        .findViewById(R.id.admob_native_placeholder);

                                                // Content is made INVISIBLE, keeping its space in
                                                // the layout, while fadeOutBackground animates the
                                                // background; the animation listener receives
                                                // contentLayout.
                                                contentLayout.setVisibility(View.INVISIBLE);

                                                fadeOutBackground(holder);


                                                // The font is read from assets on every page build,
                                                // and createFromAsset throws if the asset is
                                                // missing.
                                                Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/12.ttf");
                                                textView.setTypeface(typeface);

                                                // Background taps, text taps and the WhatsApp button
                                                // share ItemClickListener, with codes 0, 1 and 2 and
                                                // the page's binding.
                                                backgroundImage.setOnClickListener(new ItemClickListener(this, holder, 0));
                                                // position indexes quotes directly and must be below
                                                // getCount().
                                                textView.setText(((Quote) this.quotes.get(position)).text);

                                                // Text Click
                                                textView.setOnClickListener(new ItemClickListener(this, holder, 1));

                                                dataView.setText((CharSequence) this.labels.get("data"));

                                                // If item is favourite then this image will be like heart otherwise not
                                                Integer itemType = this.type;
                                                Integer itemId = ((Quote) this.quotes.get(position)).id;
                                                int imageRes;

                                                // True when the database holds this quote's id under
                                                // the adapter's type, giving heart_on; otherwise
                                                // heart_off.
                                                boolean favourite = this.dbHelper.isFavourite(itemType, itemId);

                                                if (favourite) {
                                                    imageRes = R.drawable.heart_on;
                                                } else {
                                                    imageRes = R.drawable.heart_off;
                                                }

                                                favButton.setImageResource(imageRes);


                                                // If the item is already saved as a file, the save icon is shown as on
                                                boolean saved = (new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath)
                                                        .append(File.separator).append(this.filePrefix),
                                                        ((Quote) this.quotes.get(position)).id, ".png"))).exists();
                                                // Only the file's existence counts: any file with
                                                // the prefix, id and ".png" name shows the save icon
                                                // as on.
                                                if (saved) {
                                                    imageRes = R.drawable.save_on;
                                                } else {
                                                    imageRes = R.drawable.save_off;
                                                }
                                                ((ElasticImageView) holder.saveButton).setImageResource(imageRes);


                                                // Call whats app click, fav click and save click methods

                                                // WhatsApp Click
                                                whatsAppButton.setOnClickListener(new ItemClickListener(this, holder, 2));
                                                // Favourite and share clicks use QuoteActionListener
                                                // with codes 0 and 1, plus the position and binding.
                                                favButton.setOnClickListener(new QuoteActionListener(this, position, holder, 0));

                                                // The copy listener receives only the position, not
                                                // the binding.
                                                copyButton.setOnClickListener(new ClipboardShareListener(this, position, 0));

                                                // Share Click
                                                shareButton.setOnClickListener(new QuoteActionListener(this, position, holder, 1));

                                                // Save Click
                                                holder.saveButton.setOnClickListener(new SaveImageListener(this, holder, position));

                                                // if position is ad position then display ad
                                                if (position % AppConfig.vpNativeAfter == 0 && position != 0) {
                                                    // An interstitial is shown only when all of these
                                                    // hold: position is a nonzero multiple of
                                                    // vpNativeAfter, ads are enabled, position differs from
                                                    // startPosition, canShowAd allows it and interstitialReady is TRUE.
                                                    // With vpNativeAfter 5, only pages 5, 10, 15 and so on
                                                    // qualify.
                                                    if (AppConfig.adsEnabled) {
                                                        // The page the pager opened on never triggers an
                                                        // interstitial, even at an ad position.
                                                        if (position != (this.startPosition)) {
                                                            if (AppUtils.canShowAd(this.activity)) {
                                                                // Shared across pages, so only the first qualifying
                                                                // page in a ten-second window shows the ad.
                                                                if (this.interstitialReady) {
                                                                    // Cleared before showing, so a page built while the
                                                                    // ad is up also fails the check.
                                                                    interstitialReady = Boolean.FALSE;
                                                                    AppUtils.showInterstitialAd(this.activity);

                                                                    // Posted to the looper of the thread calling
                                                                    // instantiateItem, to run after 10000 ms.
                                                                    new Handler().postDelayed(new DelayedAction(this, 0), 10000L);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                                // set data and title in the top to the title textview

                                                dataView.setText((CharSequence) this.labels.get("title"));

                                                // The pager expects the page to be added here, and
                                                // the returned root is what isViewFromObject
                                                // matches.
                                                container.addView(root);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The identity check holds because each object handed out is the page's root view itself.
        return view == object;
    }


    // Fade out the item's background image

    public final void fadeOutBackground(final ItemLayoutBinding page) {
        // The animation acts on the background view alone, fading its alpha from the current value
        // to 0 over 500 ms.
        View image = page.backgroundImage;
        RelativeLayout contentLayout = (RelativeLayout) page.contentLayout;
        ViewPropertyAnimator animator = image.animate();

        // The listener is set before start so it is in place when the animation begins. It also
        // receives contentLayout, which stays hidden during the fade.
        animator.setListener(new AdAnimationListener(this, image, contentLayout, 3));
        animator.alpha(0.0F).setDuration(500L).start();
    }

    /**
     * adCounter lives on the adapter, so calls from all pages add to one shared count rather than
     * a count per quote.
     */
    public final void advanceCounter() {
        // The interstitial shows on the call after the counter reaches statusAdAfterClicks, and the count
        // then restarts at 0. With statusAdAfterClicks 3, calls 1 to 3 count up to 3 and call 4 shows the
        // ad, so there is one ad every four calls.
        if (adCounter == AppConfig.statusAdAfterClicks) {
            // Reset before the ad call, so the next cycle starts from zero whatever the ad call
            // does.
            adCounter = 0;
            AppUtils.showInterstitialAd(activity);
        } else {
            adCounter = adCounter + 1;
        }
    }

}
