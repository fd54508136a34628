/*
 * Immutable holder of an id and a Status. The constructor passes status and the label "status" to
 * a_2.q before storing both values as given.
 */
package app.push;

import registration.Status;

public final class TaskStatusInfo {
    private final String id;

    private final Status status;

    public TaskStatusInfo(String str, Status status) {
        com.google.android.material.timepicker.a_2.q(status, "status");
        this.id = str;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }


    public final Status getStatus() {
        return this.status;
    }
}
