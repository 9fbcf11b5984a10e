/*
 * Play's update check hands its result to onSuccess, which starts the flexible update flow through
 * the activity's appUpdateManager, tagged with requestCode for the activity result.
 */
package updates

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity

/**
 * Starts Play's flexible update when a newer version is out.
 */
class UpdateInfoListener(private val activity: MainActivity, private val requestCode: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Both checks must pass: an available update whose flexible type is not allowed starts
        // nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode)
        }
    }
}
