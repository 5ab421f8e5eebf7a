/*
 * Each animation frame moves the view to the preview state's start point plus the animator's Float
 * value times deltaX and deltaY, then redraws it.
 */
package app.animation

import android.animation.ValueAnimator

class OffsetAnimatorListener(
    val view: AnimatedPreviewView,
    val previewState: AnimatedPreviewView.PreviewState,
    val deltaX: Float,
    val deltaY: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Float
        view.offsetX = previewState.startX + progress * deltaX
        view.offsetY = previewState.startY + progress * deltaY
        view.invalidate()
    }
}
