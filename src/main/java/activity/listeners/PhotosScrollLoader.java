/*
 * Tracks the visible photo page and asks for the next page of photos as the user nears the end of
 * the list. The request goes out once the current position is within five of the list size and
 * canLoadMore is set. openFor chooses both the endpoint and the PhotosRequest kind. The shared
 * canLoadMore flag lets only one request be in flight until PhotosCallback updates it.
 */
package activity.listeners;

import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.Application.AppController;

import androidx.viewpager.widget.ViewPager;

import common.AppConfig;

public final class PhotosScrollLoader extends ViewPager.SimpleOnPageChangeListener {

    public final ActivityPhotosVP activity;
    public final int openFor;

    public PhotosScrollLoader(
            ActivityPhotosVP activity,
            int openFor) {
        this.activity = activity;
        this.openFor = openFor;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is updated on every scroll callback, including those during a drag, before the
        // load check runs.
        activity.position = position;
        // With 20 photos loaded, position 15 gives 15 + 5 >= 20, so the request is sent from that
        // page onward.
        if (position + 5 >= AppConfig.photos.size()
                && activity.canLoadMore) {
            // Clearing canLoadMore before queueing stops repeated scroll calls from sending a second
            // request until PhotosCallback sets it again. Any openFor other than the three below
            // sends nothing but still leaves canLoadMore false.
            activity.canLoadMore = false;
            // openFor tells which photo list is shown and so which page to request next
            if (openFor == 334) {
                // Kind 0 sends the all-photos parameters.
                PhotosRequest request = new PhotosRequest(
                        activity,
                        "https://api.example/backend/api/photos.php",
                        new PhotosCallback(
                                activity,
                                4),
                        new PhotosCallback(
                                activity,
                                5),
                        0);
                AppController.getInstance().addToRequestQueue(request);
            } else if (openFor == 654) {
                // 1 sends the byPhotoTag parameters with activity.title.
                PhotosRequest request = new PhotosRequest(
                        activity,
                        "https://api.example/backend/api/photos.php",
                        new PhotosCallback(
                                activity,
                                2),
                        new PhotosCallback(
                                activity,
                                3),
                        1);
                AppController.getInstance().addToRequestQueue(request);
            } else if (openFor == 3445) {
                // Kind 2 sends only count, language and limit.
                PhotosRequest request = new PhotosRequest(
                        activity,
                        "https://api.example/backend/api/foryou.php",
                        new PhotosCallback(
                                activity,
                                0),
                        new PhotosCallback(
                                activity,
                                1),
                        2);
                AppController.getInstance().addToRequestQueue(request);
            }
        }

    }

}
