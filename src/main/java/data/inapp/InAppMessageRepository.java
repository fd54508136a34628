/*
 * Declares listing, saving and clearing cached in-app messages; each method takes an e_2
 * continuation.
 */
package data.inapp;

import com.onesignal.inAppMessages.internal.b_2;

import te.e_2;

public interface InAppMessageRepository {
    Object cleanCachedInAppMessages(e_2 continuation);

    Object listInAppMessages(e_2 continuation);

    Object saveInAppMessage(b_2 message, e_2 continuation);
}
