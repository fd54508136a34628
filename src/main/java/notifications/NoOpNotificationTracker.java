/*
 * Notification tracker that records nothing. The two event methods only run the a_2.q calls on
 * their arguments, and the influence-open event does nothing at all.
 */
package notifications;

import tracking.NotificationTracker;

public final class NoOpNotificationTracker implements NotificationTracker {
    @Override
    public void trackReceivedEvent(String notificationId, String campaign) {
        com.google.android.material.timepicker.a_2.q(notificationId, "notificationId");
        com.google.android.material.timepicker.a_2.q(campaign, "campaign");
    }

    @Override
    public void trackOpenedEvent(String notificationId, String campaign) {
        com.google.android.material.timepicker.a_2.q(notificationId, "notificationId");
        com.google.android.material.timepicker.a_2.q(campaign, "campaign");
    }

    @Override
    public void trackInfluenceOpenEvent() {
    }
}
