/*
 * Declares a permission prompt that also notifies subscribed handlers; prompt takes a fallback
 * flag and a Continuation and returns Object.
 */
package permission.prompt;

import com.onesignal.common.events.IEventNotifier;

import coroutines.Continuation;

public interface PermissionPrompt extends IEventNotifier {
    Object prompt(boolean fallback, Continuation continuation);

    @Override
    boolean getHasSubscribers();

    boolean getCanRequestPermission();

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
