package couponsui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity

/**
 * Hides the "+N" coins label when its animation ends.
 */
class CoinAnimatorListener(private val activity: CouponsActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the label's space, so nothing around it moves when it hides.
        activity.binding.tvAddedMoneyAnimation.visibility = View.INVISIBLE
    }
}
