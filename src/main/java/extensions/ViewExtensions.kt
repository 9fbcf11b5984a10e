package extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util.AppUtils2
import kotlin.math.roundToInt

fun Context.showToast(message: CharSequence) = AppUtils2.showBottomToast(this, message)

fun Context.showBottomToastResIdChecked(@StringRes message: Int) = AppUtils2.showBottomToast(this, message)

fun Fragment.showFragmentToast(message: CharSequence) = AppUtils2.showToast(this, message)

fun logEventDefault(event: String) = AppUtils2.logEvent(event, null)

fun Fragment.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
