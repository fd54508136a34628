/*
 * Activity-result contract whose launch input is already an Intent. g passes the Intent through
 * unchanged after handing both arguments with their names to q. s wraps the result code and
 * returned Intent into a result object.
 */
package app.navigation;

import android.content.Intent;

import androidx.activity.m_2;

public final class ActivityResultContractIntent extends ea.b_2 {
    public ActivityResultContractIntent() {
        super(0);
    }

    @Override
    public Intent g(m_2 context, Object obj) {
        Intent intent = (Intent) obj;
        com.google.android.material.timepicker.a_2.q(context, "context");
        com.google.android.material.timepicker.a_2.q(intent, "input");
        return intent;
    }

    @Override
    public Object s(int i, Intent intent) {
        return new androidx.activity.result.a_2(i, intent);
    }
}
