/*
 * When an earlier animation ends, this listener flies the added-money label onto the total-coins
 * label while fading it out, then pulses the total. Both views are read through the activity's
 * binding, so the listener must run only while that binding is set. The other three callbacks do
 * nothing.
 */
package app.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import logging.Logger
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity

class BindingAnimationListener(val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // Captured before animate() moves the label, so the end action can put it back where this
        // run began.
        val viewToAnimateInitialX = activity.binding.tvAddedMoneyAnimation.x
        val viewToAnimateInitialY = activity.binding.tvAddedMoneyAnimation.y
        Logger.log("x: ${activity.binding.tvTotalCoins.x} - y: ${activity.binding.tvTotalCoins.y}")
        activity.binding.tvAddedMoneyAnimation.animate()
            .x(activity.binding.tvTotalCoins.x)
            .y(activity.binding.tvTotalCoins.y)
            .alpha(0f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(200)
            .withEndAction {
                // Only x and y are restored here; alpha is left as the animation set it.
                activity.binding.tvAddedMoneyAnimation.x = viewToAnimateInitialX
                activity.binding.tvAddedMoneyAnimation.y = viewToAnimateInitialY
            }
            .start()
        // The 700 ms start delay is the move's 200 ms delay plus its 500 ms duration, so the pulse
        // starts as the label arrives. The values 1, 1.2, 1 grow the total by 20% and bring it
        // back to normal size within 300 ms.
        val scaleX = ObjectAnimator.ofFloat(
            activity.binding.tvTotalCoins,
            "scaleX",
            1f,
            1.2f,
            1f
        ).setDuration(300).apply {
            interpolator = OvershootInterpolator()
            startDelay = 700
        }
        val scaleY = ObjectAnimator.ofFloat(
            activity.binding.tvTotalCoins,
            "scaleY",
            1f,
            1.2f,
            1f
        ).setDuration(300).apply {
            interpolator = OvershootInterpolator()
            startDelay = 700
        }
        // Both axes play together so the total scales evenly.
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }

}
