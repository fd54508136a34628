/*
 * Single callback that handles an Intent delivered to an Activity, taking an e_2 completion
 * argument and returning an untyped result.
 */
package app.notification;

import android.app.Activity;
import android.content.Intent;

import te.e_2;

public interface HmsNotificationHandler {
    Object handleHMSNotificationOpenIntent(Activity context, Intent _intent, e_2 $completion);
}
