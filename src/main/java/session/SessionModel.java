/*
 * Passes SessionModelStore.INSTANCE, the name "session" and prefs to the t_2 base.
 */
package session;

import com.onesignal.common.modeling.q_2;
import com.onesignal.common.modeling.t_2;

import preferences.PreferenceStore;

public final class SessionModel extends t_2 {

    public SessionModel(PreferenceStore prefs) {
        super(new q_2(SessionModelStore.INSTANCE, "session", requirePrefs(prefs)));
    }

    // Checks prefs before the backing store is built.
    private static PreferenceStore requirePrefs(PreferenceStore prefs) {
        com.google.android.material.timepicker.a_2.q(prefs, "prefs");
        return prefs;
    }
}
