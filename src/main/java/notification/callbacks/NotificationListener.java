/*
 * Declares callbacks for a received notification and for notifications opened from an activity,
 * each taking a continuation.
 */
package notification.callbacks;

import android.app.Activity;

import org.json.JSONArray;

import te.e_2;

import xc.d_2;

public interface NotificationListener {
    Object onNotificationOpened(Activity activity, JSONArray jSONArray, e_2 continuation);

    Object onNotificationReceived(d_2 notification, e_2 continuation);
}
