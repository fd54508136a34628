package views;

import android.view.View;
import android.view.ViewGroup;

import com.downloader.DownloadRequestBuilder;
import com.downloader.PRDownloader;

/** The view lookup of the view bindings, and the app's calls into the downloader. */
public class ViewFinder {

    /** The view with this id among the root's descendants, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** The views with these ids under the root; fails as a generated view binding does when one is missing. */
    public static View[] findRequiredViews(View root, int[] ids) {
        View[] views = new View[ids.length];
        for (int x = 0; x < ids.length; x++) {
            views[x] = findChildViewById(root, ids[x]);
            if (views[x] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[x]));
            }
        }
        return views;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return PRDownloader.download(url, dirPath, fileName);
    }

    public static void cancelDownload(int downloadId) {
        PRDownloader.cancel(downloadId);
    }

    /** Stops every download that is running. */
    public static void cancelAllDownloads() {
        PRDownloader.cancelAll();
    }
}
