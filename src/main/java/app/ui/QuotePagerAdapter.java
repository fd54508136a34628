/*
 * ViewPager adapter that builds one full-screen quote page for each entry of items. Pages are
 * styled from the preferences named by AppConfig.prefsName and from a downloaded font, and carry a
 * watermark row showing either the user's profile or the configured watermark text.
 * instantiateItem inflates a page, checks that its required child views exist, applies the text
 * and every style setting, and on some positions returns a separate banner-ad view in place of the
 * quote. The view that instantiateItem adds to the container is also the key it returns, and
 * isViewFromObject and destroyItem both depend on that.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teldatra.motivation.Activity.ActivitySettings;

import com.teldatra.motivation.R;

import de.hdodenhof.circleimageview.CircleImageView;

import common.AppConfig;
import model.Quote;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import views.ViewFinder;


public final class QuotePagerAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * Each entry is cast to Quote in instantiateItem.
     */
    public final List items;
    public final LayoutInflater inflater;
    /**
     * Read each time a page is built, so a style change affects only pages created after it.
     */
    public final SharedPreferences prefs;
    public File fontFile;
    public final int startPosition;

    /**
     * The page at startPosition, the one opened first, is never replaced by a banner. fontFile is the
     * first entry listed under theme/font in AppConfig.downloadPath, and listFiles gives no fixed
     * order.
     */
    public QuotePagerAdapter(Activity context, ArrayList quotes,int startPosition) {
        activity = context;
        items = quotes;
        this.startPosition = startPosition;
        // "layout_inflater" is the name of the LAYOUT_INFLATER_SERVICE system service.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        prefs = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
        try {
            File fontDir = new File(AppConfig.downloadPath, "theme/font");
            File[] files = fontDir.listFiles();
            // listFiles returns null when the directory is missing or unreadable; requireNonNull
            // turns that into an exception so the catch sets fontFile to null. An empty directory
            // fails the same way at files[0].
            Objects.requireNonNull(files);
            fontFile = files[0];
        }catch (Exception e){
            fontFile = null;
            e.printStackTrace();
        }
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object){
        // Pages are keyed by the view object itself, which is what instantiateItem adds and returns.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached on inflation, because the chosen view is added to the container at the end
        // of this method.
        View view = inflater.inflate(R.layout.item_quote_vp, container, false);

        // Looks the child views up one after another; the first missing one is reported.
        int missingId = R.id.main_tv;
        TextView mainTv = (TextView) ViewFinder.findChildViewById(view, R.id.main_tv);
        ImageView poetPattle = null;
        CircleImageView wImgCntr = null;
        TextView wTextCta = null;
        LinearLayout watermark = null;
        if (mainTv != null) {
            missingId = R.id.poet_pattle;
            poetPattle = (ImageView) ViewFinder.findChildViewById(view, R.id.poet_pattle);
            if (poetPattle != null) {
                missingId = R.id.w_img_cntr;
                wImgCntr = (CircleImageView) ViewFinder.findChildViewById(view, R.id.w_img_cntr);
                if (wImgCntr != null) {
                    missingId = R.id.w_text_cta;
                    wTextCta = (TextView) ViewFinder.findChildViewById(view, R.id.w_text_cta);
                    if (wTextCta != null) {
                        missingId = R.id.watermark;
                        watermark = (LinearLayout) ViewFinder.findChildViewById(view, R.id.watermark);
                    }
                }
            }
        }
        // watermark is non-null only when all five lookups succeeded, so this one check covers
        // them all, and missingId then names the first view that was absent.
        if (watermark == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        RelativeLayout vpLayout = (RelativeLayout) view;

        // Inflated before the banner decision so that the AdListener below can capture
        // bannerContainer.
        View adView = inflater.inflate(R.layout.ad_layout_vp_theme, container,false);
        LinearLayout bannerContainer = adView.findViewById(R.id.ad_view01);
        Quote item = (Quote) items.get(position);
        // Hidden by default; it is shown only when the watermark or profile setup below finishes
        // without throwing.
        watermark.setVisibility(View.GONE);
        try {
            if (AppConfig.watermarkEnabled || AppConfig.profileEnabled){
                // profileEnabled wins over watermarkEnabled. "None" is the default for a missing
                // picture and falls back to ic_user.
                if (AppConfig.profileEnabled) {
                    // The profile picture and name come from a separate "HSP" preferences file,
                    // not from prefs.
                    SharedPreferences pref = activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
                    String profilePic = pref.getString("profilePic", "None");
                    String userName = pref.getString("userName", "Your Name");

                    if (!profilePic.equals("None"))
                        wImgCntr.setImageURI(Uri.parse(profilePic));
                    else
                        wImgCntr.setImageResource(R.drawable.ic_user);

                    wTextCta.setText(userName);

                } else {
                    // The logo image stays visible only when the watermark text equals the app
                    // name, and any custom text hides it.
                    if (!AppConfig.watermarkText.equals(activity.getString(R.string.app_name)))
                        wImgCntr.setVisibility(View.GONE);
                    else
                        wImgCntr.setVisibility(View.VISIBLE);

                    // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the one-argument
                    // fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        wTextCta.setText(Html.fromHtml(AppConfig.watermarkText, Html.FROM_HTML_MODE_LEGACY));
                    else
                        wTextCta.setText(Html.fromHtml(AppConfig.watermarkText));
                }
                watermark.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attached on every page, but a watermark left GONE receives no taps.
        watermark.setOnClickListener(v -> activity.startActivity(new Intent(activity, ActivitySettings.class)));
        mainTv.setText(item.text);
        if (fontFile != null && fontFile.exists()) mainTv.setTypeface(Typeface.createFromFile(fontFile));
        try {
            // If the key is absent, mainTv gets no shadow and wTextCta gets the #f5b800 shadow; if
            // the stored value is "0", parseColor throws on the wTextCta line and the catch skips
            // that shadow.
            if (!prefs.getString("theme_font_shadow_color", "0").equals("0"))
                mainTv.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor(prefs.getString("theme_font_shadow_color", "#f5b800")));

            wTextCta.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor(prefs.getString("theme_font_shadow_color", "#f5b800")));
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // All three colours read the same key, so the different defaults matter only when it
            // is absent: white for mainTv, #323232 for the other two. A bad stored value throws at
            // the first parseColor, and the later calls are skipped.
            mainTv.setTextColor(Color.parseColor(prefs.getString("theme_font_color", "#FFFFFF")));
            wTextCta.setTextColor(Color.parseColor(prefs.getString("theme_font_color", "#323232")));
            poetPattle.setColorFilter(Color.parseColor(prefs.getString("theme_font_color", "#323232")));
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The stored number is taken as scaled pixels, the unit that setTextSize uses by
            // default.
            mainTv.setTextSize(prefs.getInt("theme_font_size", 20));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Stored values other than 1, 2 or 3 leave the layout's own gravity in place.
        int gravity = prefs.getInt("theme_font_gravity", 2);
        if (gravity == 1){
            mainTv.setGravity(Gravity.LEFT);
        }else if (gravity == 2){
            mainTv.setGravity(Gravity.CENTER);
        }else if (gravity == 3){
            mainTv.setGravity(Gravity.RIGHT);
        }

        try {
            if (prefs.getInt("theme_font_line_spacing", 0) != 0) {
                // With a multiplier of 0, line height equals the stored extra in pixels; a stored
                // 110, for example, gives 110-pixel lines whatever the font size.
                mainTv.setLineSpacing(prefs.getInt("theme_font_line_spacing", 110), 0.0f);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Every sixth page (except the first and the opening one) shows a banner instead of a quote.
        if ((position % 6) == 0 && position != 0 && position != startPosition){
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active connection, or with ads disabled, the quote page is used even on a
            // banner position.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (AppConfig.adsEnabled) {
                    AdView banner = new AdView(activity);
                    banner.setAdSize(AdSize.BANNER);
                    banner.setAdUnitId(AppConfig.adUnitId);
                    banner.loadAd(new AdRequest.Builder().build());
                    // The banner is added to bannerContainer only after it loads, so until then
                    // the ad page shows without it.
                    banner.setAdListener(new AdListener() { @Override public void onAdLoaded() { bannerContainer.addView(banner); } });
                    container.addView(adView);
                    return adView;
                }
            }

        }

        container.addView(vpLayout);
        return vpLayout;
    }
}
