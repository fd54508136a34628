/*
 * Continuation-style call to register for push, returning Object.
 */
package app.push;

import coroutines.Continuation;

public interface PushRegistrar {
    Object registerForPush(Continuation continuation);
}
