package app.main

import base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * The main screen's base: its layout and the app-update client it checks with.
 */
abstract class BaseMainActivity : BaseActivity() {
    /**
     * Must be assigned before its first read, or the read throws.
     */
    lateinit var appUpdateManager: AppUpdateManager

    abstract fun getLayoutResId(): Int
}
