package activity.listeners;

// Library code that stood inline in SettingsResponseListener (Play app-update's startUpdateFlowForResult: launch the
// update intent once per delivered AppUpdateInfo); kept as given, out of the compile. SettingsResponseListener now
// calls AppUpdateManager.startUpdateFlowForResult.
final class SettingsResponseListenerLibrary {
    final void startUpdateFlowForResult() {
                m_2 options = m_2.a();
                if (updateInfo.a(options) != null && !updateInfo.i) {
                    // The flag is set before launching, so a repeated delivery of the same object
                    // starts the flow at most once.
                    updateInfo.i = true;
                    activityMain.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), 123, null, 0, 0, 0, null);
                }
    }
}
