/*
 * Pages through a list of Photo items in a ViewPager, building one page per item when the pager
 * asks for it. instantiateItem inflates item_photo_vp and binds its views into an
 * ItemLayoutBinding. It sets the favourite icon from the database and the save icon from a file in
 * AppConfig.downloadPath, loads the image with Glide, and hands this adapter and the binding to
 * the click and load listeners. savePhoto downloads a page's photo under the image_<id>.png name
 * that the page checks for its saved state. interstitialReady is shared by all pages and allows at
 * most one interstitial every ten seconds from this adapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import binding.ItemLayoutBinding;
import common.AppConfig;
import common.AppUtils;
import model.Photo;
import elderex.database.ElderexDatabaseHelper;
import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Label strings keyed by name. Only "title" is read here, for the page's go-back text.
     */
    public final Map labels;
    public final Activity activity;
    /**
     * Each element is cast to Photo. Its id drives the favourite and saved checks, and its path
     * completes the image URL.
     */
    public final List items;
    public final LayoutInflater inflater;

    /**
     * Only compared with the page position: the page at startPosition never shows an interstitial.
     */
    public final int startPosition;
    /**
     * One database helper per adapter, created in the constructor and queried on every page build.
     */
    public final ElderexDatabaseHelper dbHelper;
    public int counter = 0;

    /**
     * Set to FALSE when an interstitial is shown and back to TRUE by a Handler callback ten
     * seconds later, so pages built in between skip the ad.
     */
    public Boolean interstitialReady = Boolean.TRUE;

    /**
     * items is stored as passed, not copied, so later changes to that list show up in getCount and
     * in page builds.
     */
    public PhotoPagerAdapter(Activity activity, ArrayList items, int startPosition, HashMap map) {
        this.labels = map;
        this.activity = activity;
        this.items = items;
        this.startPosition = startPosition;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dbHelper = new ElderexDatabaseHelper(activity);
    }


    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Pages returned by instantiateItem are always RelativeLayout roots, so this cast holds.
        container.removeView((RelativeLayout) object);
    }


    @Override
    public final int getCount() {
        // One page per item; an empty list gives a pager with no pages.
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with attachToRoot false so the root comes back unattached. It is added to the
        // container only once every view has been found.
        View contentView = inflater.inflate(R.layout.item_photo_vp, container, false);

        // Bind the item views; the id of the first missing view is reported below
        int missingId = R.id.btn_fav;
        // Each lookup runs only if the previous view was found, and missingId moves to the next id
        // first. So when a lookup fails, missingId names exactly the view that was null.
        ElasticImageView favButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.btn_fav);
        if (favButton != null) {
            missingId = R.id.btn_save;
            ElasticImageView saveButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.btn_save);
            if (saveButton != null) {
                missingId = R.id.btn_share;
                ElasticImageView shareButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.btn_share);
                if (shareButton != null) {
                    missingId = R.id.btn_whatsapp;
                    ElasticImageView whatsAppButton = (ElasticImageView) ViewFinder.findChildViewById(contentView, R.id.btn_whatsapp);
                    if (whatsAppButton != null) {
                        missingId = R.id.download_progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(contentView, R.id.download_progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.go_back;
                            ImageView goBack = (ImageView) ViewFinder.findChildViewById(contentView, R.id.go_back);
                            if (goBack != null) {
                                missingId = R.id.image_data_container;
                                RelativeLayout dataContainer = (RelativeLayout) ViewFinder.findChildViewById(contentView, R.id.image_data_container);
                                if (dataContainer != null) {
                                    missingId = R.id.image_loading_progress;
                                    LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(contentView, R.id.image_loading_progress);
                                    if (loadingLayout != null) {
                                        missingId = R.id.main_image_view;
                                        PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(contentView, R.id.main_image_view);
                                        if (photoView != null) {
                                            missingId = R.id.tv_go_back;
                                            TextView goBackText = (TextView) ViewFinder.findChildViewById(contentView, R.id.tv_go_back);
                                            if (goBackText != null) {
                                                RelativeLayout root = (RelativeLayout) contentView;
                                                // The binding bundles the page's views so code given
                                                // it can update this page; savePhoto, for one,
                                                // toggles progressBar and switches saveButton
                                                // through it.
                                                final ItemLayoutBinding itemHolder = new ItemLayoutBinding(root, favButton,
                                                        saveButton, shareButton, whatsAppButton, progressBar, goBack,
                                                        dataContainer, loadingLayout, photoView, goBackText, 3);

                                                final FrameLayout nativeAdContainer = (FrameLayout) inflater
                                                        .inflate(R.layout.container_big_native, container, false)
                                                        .findViewById(R.id.admob_native_placeholder);

                                                // Shown before the image request starts; the page's
                                                // ImageLoadListener2 is given the same binding.
                                                itemHolder.loadingLayout.setVisibility(View.VISIBLE);

                                                // checking item is favourite & image are saved, icons will be on/off

                                                Integer itemType = 12;
                                                // position indexes items directly and has to be
                                                // below getCount().
                                                Integer itemId = ((Photo) this.items.get(position)).id;
                                                // heart_on when the database reports this photo as a
                                                // favourite under type 12, heart_off otherwise.
                                                boolean isFav = this.dbHelper.isFavourite(itemType, itemId);
                                                favButton.setImageResource(isFav ? R.drawable.heart_on : R.drawable.heart_off);

                                                // Action code 4 is passed with the position and
                                                // binding so the listener can act on this page.
                                                favButton.setOnClickListener(new ActionClickListener(this, position, itemHolder, 4));

                                                // Saved photos sit in downloadPath under the "image_"
                                                // prefix with a ".png" name. The file existing is
                                                // enough to show the icon as saved.
                                                boolean saved = new File(AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath)
                                                        .append(File.separator).append("image_"),
                                                        ((Photo) this.items.get(position)).id, ".png")).exists();
                                                // Only existence is checked: any file under that
                                                // name marks the photo as saved.
                                                saveButton.setImageResource(saved ? R.drawable.save_on : R.drawable.save_off);

                                                // Photo Showing by GLIDE
                                                Context appContext = this.activity.getApplicationContext();

                                                // The URL is a fixed base plus the photo's path.
                                                // DiskCacheStrategy.ALL caches both the source and
                                                // the resized results, thumbnail(0.1f) shows a
                                                // tenth-size version while the full image loads, and
                                                // the placeholder also serves as the error image.
                                                Glide.with(appContext).load("https://media.example/backend/" + ((Photo) this.items.get(position)).path)
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .dontAnimate()
                                                        .listener(new ImageLoadListener2(this, itemHolder, position, 3))
                                                        .thumbnail(0.1f)
                                                        .placeholder(R.drawable.image_placeholder)
                                                        .error(R.drawable.image_placeholder)
                                                        .into(photoView);

                                                // The cast is needed because labels is a raw Map. A
                                                // missing "title" key yields null, which
                                                // TextView.setText shows as empty text.
                                                goBackText.setText((CharSequence) this.labels.get("title"));

                                                // Same rule as the text pager: position must be a
                                                // nonzero multiple of vpNativeAfter, ads enabled,
                                                // position not startPosition, canShowAd true and
                                                // interstitialReady TRUE. With vpNativeAfter 4, pages 4, 8, 12 and so on
                                                // qualify.
                                                if (position % AppConfig.vpNativeAfter == 0 && position != 0) {
                                                    // Checked only after the position test, so pages
                                                    // that are not ad positions never call into the ad
                                                    // helpers.
                                                    if (AppConfig.adsEnabled) {
                                                        if (position != (this.startPosition)) {
                                                            if (AppUtils.canShowAd(this.activity)) {
                                                                if (this.interstitialReady) {
                                                                    // Cleared before showing, so any page built in the
                                                                    // next ten seconds fails the check even if it is
                                                                    // also an ad position.
                                                                    interstitialReady = Boolean.FALSE;
                                                                    AppUtils.showInterstitialAd(this.activity);

                                                                    // new Handler() binds to the looper of the thread
                                                                    // calling instantiateItem. The lambda re-arms
                                                                    // interstitialReady after 10000 ms.
                                                                    new Handler().postDelayed(() -> interstitialReady = Boolean.TRUE, 10000L);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                                // ViewPager expects the page to be added to the
                                                // container here. The same root is returned as the
                                                // key that isViewFromObject compares against.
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
        // Reached only when a lookup returned null. getResourceName gives the full resource name
        // of that id for the message.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * The page's save button: downloads the photo into downloadPath as image_<id>.png, the name the page checks
     * for its saved state, with the progress bar showing meanwhile.
     */
    public final void savePhoto(final ItemLayoutBinding holder, int position) {
        Photo photo = (Photo) this.items.get(position);
        // Builds image_<id>.png, the name instantiateItem looks for when choosing the save icon.
        String name = "image_" + photo.id + ".png";
        // An existing file ends the method with a toast, so no second download starts for a photo
        // already saved.
        if (new File(AppConfig.downloadPath, name).exists()) {
            AppUtils.showToast(activity, "Image Already Exist !");
            return;
        }
        // Stays visible until either download callback runs; both hide it again.
        holder.progressBar.setVisibility(View.VISIBLE);
        // Downloads into downloadPath under name, from the same base URL and path that Glide
        // loads.
        ViewFinder.download("https://media.example/backend/" + photo.path, AppConfig.downloadPath, name).build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // On success the progress bar is hidden and the save icon switched on,
                        // matching what a rebuilt page would show once the file exists.
                        holder.progressBar.setVisibility(View.GONE);
                        ((ElasticImageView) holder.saveButton).setImageResource(R.drawable.save_on);
                        AppUtils.showToast(activity, "Saved Success !");
                    }

                    @Override
                    public void onError(Error error) {
                        // On failure only the progress bar is hidden, so the save icon keeps its
                        // off state.
                        holder.progressBar.setVisibility(View.GONE);
                        AppUtils.showToast(activity, "Something Went wrong !");
                    }
                });
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the inflated root view itself.
        return view == object;
    }
}
