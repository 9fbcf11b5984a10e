package earncoin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity

/**
 * Hides the "+N" coins label when its animation ends.
 */
class AnimationListener(private val activity: EarnCoinActivity) : AnimatorListenerAdapter() {
    /**
     * Also called after a cancel, so a cut-short animation still hides the label; INVISIBLE keeps
     * its layout space.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.tvAddedMoneyAnimation.visibility = View.INVISIBLE
    }
}
