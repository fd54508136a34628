/*
 * Contract for a continuation-based background run and its boxed Long schedule value.
 */
package app.job;

import coroutine.Continuation;

public interface ScheduledBackgroundRun {
    Object backgroundRun(Continuation continuation);

    Long getScheduleBackgroundRunIn();
}
