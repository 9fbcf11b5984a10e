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
        // Captured before the move so the end action can return the view for the next run.
        val viewToAnimateInitialX = activity.binding.viewToAnimate.x
        val viewToAnimateInitialY = activity.binding.viewToAnimate.y
        Logger.log("x: ${activity.binding.tvTotalCount.x} - y: ${activity.binding.tvTotalCount.y}")
        // Flies viewToAnimate onto tvTotalCount in 500 ms after a 200 ms delay, fading it out.
        activity.binding.viewToAnimate.animate()
            .x(activity.binding.tvTotalCount.x)
            .y(activity.binding.tvTotalCount.y)
            .alpha(0f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(200)
            .withEndAction {
                activity.binding.viewToAnimate.x = viewToAnimateInitialX
                activity.binding.viewToAnimate.y = viewToAnimateInitialY
            }
            .start()
        // A 700 ms delay is 200 ms plus 500 ms, so the counter pulses as the view lands.
        val scaleX = ObjectAnimator.ofFloat(
            activity.binding.tvTotalCount,
            "scaleX",
            1f,
            1.2f,
            1f
        ).setDuration(300).apply {
            interpolator = OvershootInterpolator()
            startDelay = 700
        }
        val scaleY = ObjectAnimator.ofFloat(
            activity.binding.tvTotalCount,
            "scaleY",
            1f,
            1.2f,
            1f
        ).setDuration(300).apply {
            interpolator = OvershootInterpolator()
            startDelay = 700
        }
        // Both axes run together so tvTotalCount scales evenly, 1 to 1.2 and back to 1.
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
