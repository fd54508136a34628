/*
 * Declares checks on whether a notification's JSON may be received or opened, each taking a
 * continuation.
 */
package notification.callbacks;

import android.app.Activity;

import org.json.JSONObject;

import te.e_2;

public interface NotificationFilter {
    Object canOpenNotification(Activity activity, JSONObject jSONObject, e_2 continuation);

    Object canReceiveNotification(JSONObject jSONObject, e_2 continuation);
}
