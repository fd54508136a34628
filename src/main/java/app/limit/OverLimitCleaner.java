/*
 * Contract for clearing the oldest entries beyond a limit, through a continuation.
 */
package app.limit;

import coroutine.Continuation;

public interface OverLimitCleaner {
    Object clearOldestOverLimit(int limit, Continuation continuation);
}
