/*
 * Declares a shared flag with setter and getter, plus a continuation-based permission request.
 */
package shared.permission;

import coroutines.Continuation;

public interface SharedPermission {
    void setShared(boolean shared) throws Exception;

    boolean isShared();

    Object requestPermission(Continuation continuation);
}
