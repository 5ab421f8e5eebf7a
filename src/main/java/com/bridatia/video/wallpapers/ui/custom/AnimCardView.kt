/*
 * Card that shrinks slightly while pressed. A down event animates it to scale minus 0.02 over 100
 * ms, and an up or cancel animates it back to scale. Every event still reaches CardView's own
 * touch handling.
 */
package com.bridatia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView

class AnimCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    var scale = 1f
    private var pressedScale = 1f
    private val scaleStep = 0.02f
    private val animDuration = 100L

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        when (ev.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                // With scale at 1 the card animates to 0.98; pressedScale is kept to check the
                // release against.
                pressedScale = scale - scaleStep
                animate().scaleX(pressedScale).scaleY(pressedScale)
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(animDuration)
                    .start()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // If scale has changed since the press, the two values no longer match and the
                // card is left as it is instead of animating back.
                if (scale - scaleStep != pressedScale) return super.onTouchEvent(ev);
                animate().scaleX(scale).scaleY(scale)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(animDuration)
                    .start()
            }
        }

        return super.onTouchEvent(ev)
    }
}
