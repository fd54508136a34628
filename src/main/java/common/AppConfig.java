package common;

import java.util.ArrayList;

import model.Photo;
import model.Quote;
import model.VideoItem;

/** The app's settings and the lists that one screen hands to the next. */
public class AppConfig {

    // Backend
    public static String themesUrl = "https://content.example/backend/api/themes.php";
    public static String settingsUrl = "https://api.example/backend/api/settings.php";
    public static String imageBaseUrl = "https://media.example/backend/theme/image/";
    public static String fontBaseUrl = "https://media.example/backend/theme/font/";
    public static String appLink = "https://play.google.com/store/apps/details?id=com.teldatra.motivation";
    public static String prefsName = "HSP";

    // Language the lists are selected on (saved as APP_LANG)
    public static String language = "English";
    public static boolean showLanguageDialog = false;

    // The app folder, set by ActivityMain at start
    public static String downloadPath;

    // Watermark row of the quote cards, and the profile picture in it (ActivitySettings switches)
    public static boolean watermarkEnabled = true;
    public static boolean profileEnabled = true;
    public static String watermarkText = "Motivation";

    // Ads
    public static boolean adsEnabled = true;
    public static String adUnitId = "banner", nativeAdUnitId = "native";
    public static int vpNativeAfter = 5, photoNativeAfter = 5, videoNativeAfter = 5, textNativeAfter = 5, pvNativeAfter = 5;
    public static int elderexAdAfterClicks = 6, statusAdAfterClicks = 6, photosAdAfterClicks = 6, videosAdAfterClicks = 6,
            potraitVideosAdAfterClicks = 6, downloadsAdAfterClicks = 6, favouriteAdAfterClicks = 6, wsaverAdAfterClicks = 6,
            countActivitiesAfter = 6;
    public static boolean settingsLoaded = false;

    public static boolean skipConnectivityReceiver = false;
    public static boolean playerActive = false;
    /** The full-screen player's swipe hint shows once. */
    public static boolean showSwipeHint = true;

    public static ArrayList<Integer> emojiList = new ArrayList<>();

    // Lists handed from a list screen to its pager
    public static ArrayList<Quote> quoteList = new ArrayList<>();
    public static ArrayList<Quote> quotes = new ArrayList<>();
    public static ArrayList<Photo> photos = new ArrayList<>();
    public static ArrayList<VideoItem> videos = new ArrayList<>();
}
