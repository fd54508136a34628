/*
 * Single callback that processes an Intent with a Context and an e_2 completion argument.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;

import te.e_2;

public interface ContextIntentHandler {

    Object processFromContext(Context context, Intent _intent, e_2 $completion);
}
