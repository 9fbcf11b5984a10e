/*
 * Thin Kotlin entry points onto AndroidUtils for toasts and event logging, plus a density-based dp
 * to pixel conversion for fragments.
 */
package extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util.AndroidUtils
import kotlin.math.roundToInt

fun Context.showToast(message: CharSequence) = AndroidUtils.showBottomToast(this, message)

fun Context.showBottomToastResIdChecked(@StringRes message: Int) = AndroidUtils.showBottomToast(this, message)

fun Fragment.showFragmentToast(message: CharSequence) = AndroidUtils.showToast(this, message)

fun logEventDefault(event: String) = AndroidUtils.logEvent(event, null)

/**
 * Rounds to the nearest pixel, so 16 dp at density 2.75 gives 44.
 */
fun Fragment.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
