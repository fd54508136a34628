/*
 * Contract for running or cancelling background services through a continuation, plus a settable
 * reschedule flag.
 */
package app.job;

import coroutine.Continuation;

public interface BackgroundJobHandler {
    boolean cancelRunBackgroundServices();

    boolean getNeedsJobReschedule();

    Object runBackgroundServices(Continuation continuation);

    void setNeedsJobReschedule(boolean needsJobReschedule);
}
