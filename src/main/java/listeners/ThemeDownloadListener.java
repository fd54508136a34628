/*
 * Finishes a theme switch once a file download ends, with the host screen passed as a plain Object
 * and cast by kind. On ActivityMain the chosen Theme's style fields go into the shared preferences
 * and themeDownloading is cleared. On ActivityQuotesVP the image download chains a font download
 * through a new listener with the same position, and only the font's completion saves the settings
 * and rebuilds the pager. The theme is looked up in the host's list when the download ends, not
 * when the listener is built.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.mohitdev.verticalviewpager.VerticalViewPager;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.R;

import java.util.ArrayList;

import app.ui.QuotePagerAdapter;
import common.AppConfig;
import common.AppUtils;
import model.Theme;
import views.ViewFinder;

/**
 * The end of a theme download, by kind. 0: ActivityMain's automatic theme image is in; its settings are saved.
 * 2: the quote screen's chosen theme image is in; its font download starts (kind 1). 1: that font is in; the
 * settings are saved and the quote pages are rebuilt with the theme.
 */
public final class ThemeDownloadListener implements OnDownloadListener {
    /**
     * Cast to ActivityMain for kind 0 and to ActivityQuotesVP for any other kind, so a host of the
     * other type fails with ClassCastException when the download ends.
     */
    public final Object host;
    /**
     * Index into the host's theme list (themeItems or themes), which must still hold this theme
     * when the download ends.
     */
    public final int position;
    /**
     * Any value other than 0 and 1 takes the default branch, which starts the font download.
     */
    public final int kind;

    public ThemeDownloadListener(Object host, int position, int kind) {
        this.host = host;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        // For example, a quote-screen pick started with kind 2 passes here twice: first for the
        // image, then as kind 1 for the font, through the listener the default branch creates.
        switch (kind) {
            case 0: {
                // apply() writes asynchronously, so themeDownloading is
                // cleared before the values reach disk.
                ActivityMain activity = (ActivityMain) host;
                // themeItems is a raw ArrayList, so each element is cast to Theme before its
                // fields are read.
                ArrayList themeItems = activity.themeItems;
                SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("theme_font_shadow_color", ((Theme) themeItems.get(position)).fontShadow);
                editor.putString("theme_font_color", ((Theme) themeItems.get(position)).fontColor);
                editor.putInt("theme_font_size", ((Theme) themeItems.get(position)).fontSize);
                editor.putInt("theme_font_gravity", ((Theme) themeItems.get(position)).fontGravity);
                editor.putInt("theme_id", ((Theme) themeItems.get(position)).id);
                // Only kind 0 also records the id as last_theme; kind 1 writes the same keys
                // except this one.
                editor.putInt("last_theme", ((Theme) themeItems.get(position)).id);
                editor.putInt("theme_font_line_spacing", ((Theme) themeItems.get(position)).fontSpacing);
                editor.apply();
                activity.themeDownloading = false;
                return;
            }
            case 1: {
                ActivityQuotesVP activity = (ActivityQuotesVP) host;
                activity.loadingDialog.dismiss();
                Theme theme = (Theme) activity.themes.get(position);
                SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("theme_font_shadow_color", theme.fontShadow);
                editor.putString("theme_font_color", theme.fontColor);
                editor.putInt("theme_font_size", theme.fontSize);
                editor.putInt("theme_font_gravity", theme.fontGravity);
                editor.putInt("theme_id", theme.id);
                editor.putInt("theme_font_line_spacing", theme.fontSpacing);
                editor.apply();
                activity.selectButton.setText("Selected");
                activity.selectButton.setBackgroundResource(R.drawable.ripple_white);
                activity.selectButton.setTextColor(Color.BLACK);
                activity.loadBackground();
                // The adapter is detached before a new QuotePagerAdapter is attached, so the pages
                // are recreated with the newly saved style rather than reused; the pager then
                // returns to currentPosition.
                activity.quotesAdapter = null;
                ((VerticalViewPager) activity.binding.quotesPager).setAdapter(activity.quotesAdapter);
                activity.quotesAdapter = new QuotePagerAdapter(activity, activity.quotes, activity.currentPosition);
                ((VerticalViewPager) activity.binding.quotesPager).setAdapter(activity.quotesAdapter);
                ((VerticalViewPager) activity.binding.quotesPager).setCurrentItem(activity.currentPosition);
                activity.themeSheet.dismiss();
                AppUtils.countScreenForInterstitial(activity);
                return;
            }
            default: {
                // Downloads the theme's font file into downloadPath + "/theme/font/".
                ActivityQuotesVP activity = (ActivityQuotesVP) host;
                Theme theme = (Theme) activity.themes.get(position);
                // The new listener keeps the same host and position with kind 1, so the font's
                // completion applies this theme. The loading dialog is not dismissed here; kind 1
                // or onError closes it.
                ViewFinder.download(AppConfig.fontBaseUrl + theme.fontName, AppConfig.downloadPath + "/theme/font/", theme.fontName).build().start(new ThemeDownloadListener(host, position, 1));
            }
        }
    }

    /** A failed download of the quote screen only closes its loading dialog; ActivityMain's is left as it is. */
    @Override
    public void onError(Error error) {
        // Kinds 1 and 2 both reach this branch, so a failed image download and a failed font
        // download each close the dialog.
        if (kind != 0) {
            ((ActivityQuotesVP) host).loadingDialog.dismiss();
        }
    }
}
