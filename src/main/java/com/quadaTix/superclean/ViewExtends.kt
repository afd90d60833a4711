/*
 * View extension functions that start looping animations on the receiver: a pulsing shrink, an
 * endless spin and an endless vertical bob.
 */
package com.quadaTix.superclean

import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

//缩放
fun View.scaleAnimal() {
    var animation =
        ScaleAnimation(1F, 0.9F, 1F, 0.9F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F)
    animation.duration = 300
    // A repeat count of 20 gives 21 passes of 300 ms, about 6.3 s in all. The passes alternate
    // between shrinking to 90% about the center and growing back.
    animation.repeatCount = 20
    animation.repeatMode = ScaleAnimation.REVERSE
    startAnimation(animation)
}

//旋转
fun View.rotateAnimation() {
    var animation =
        RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F)
    animation.duration = 800
    // One full turn every 800 ms at constant speed until the animation is cleared.
    animation.repeatCount = RotateAnimation.INFINITE
    animation.repeatMode = RotateAnimation.RESTART
    animation.interpolator = LinearInterpolator()
    startAnimation(animation)
}

//上下移动
fun View.upDownAnimation() {
    // Moves between rest and 500 px above it, 500 ms each way, and never stops on its own. The
    // distance is in raw pixels, so it does not scale with screen density.
    var animation = TranslateAnimation(0F, 0F, 0F, -500F)
    animation.duration = 500
    animation.repeatCount = TranslateAnimation.INFINITE
    animation.repeatMode = TranslateAnimation.REVERSE
    animation.interpolator = LinearInterpolator()
    startAnimation(animation)
}
