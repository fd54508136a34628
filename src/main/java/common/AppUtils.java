package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's shared helpers. */
public class AppUtils {

    /** Screens opened or restarted since the last interstitial. */
    static int activityCount;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Loads an interstitial and shows it once it has loaded, when ads are on. */
    public static void showInterstitialAd(final Activity activity) {
        if (!canShowAd(activity)) {
            return;
        }
        InterstitialAd.load(activity, AppConfig.adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
            }
        });
    }

    public static boolean canShowAd(Activity activity) {
        return AppConfig.adsEnabled && !activity.isFinishing();
    }

    /** Counts the screens a user opens and shows an interstitial after every countActivitiesAfter of them. */
    public static void countScreenForInterstitial(Activity activity) {
        if (++activityCount >= AppConfig.countActivitiesAfter) {
            activityCount = 0;
            showInterstitialAd(activity);
        }
    }

    /** Width of the screen in dp, for a full-width banner. */
    public static int getAdWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    /** Gives the view a colour of its own for each of the 41 values of n. */
    public static void pulse(View view, int n) {
        view.setBackgroundColor(Color.HSVToColor(new float[]{n * 360f / 41, 0.45f, 0.85f}));
    }

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Appends the number and the suffix, e.g. ".../Video_" + 42 + ".mp4". */
    public static String appendIdAndSuffix(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    /** The server items a list holds: a feed tab's list (and its pager's copy) has its tags row first, no item. */
    public static int feedCount(java.util.List<?> list) {
        Object first = list.isEmpty() ? null : list.get(0);
        boolean tagsRow = first instanceof model.Photo ? "TAGS".equals(((model.Photo) first).type)
                : first instanceof model.VideoItem ? "TAGS".equals(((model.VideoItem) first).type)
                : first instanceof model.Quote && "TAGS".equals(((model.Quote) first).category);
        return tagsRow ? list.size() - 1 : list.size();
    }

    /** The quote as plain text to speak. */
    public static String formatForSpeech(String text) {
        return Html.fromHtml(text).toString();
    }

    /** Draws the view into a JPEG in the cache and returns its content Uri from the app's FileProvider. */
    public static Uri getViewImageUri(Activity activity, View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(activity.getCacheDir(), "shared");
        dir.mkdirs();
        File file = new File(dir, "share_image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }
}
