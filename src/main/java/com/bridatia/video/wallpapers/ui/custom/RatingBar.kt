/*
 * Horizontal row of five star images that shows a rating and lets the user set it by touching or
 * dragging across it. Star size, spacing and the starting rating can come from layout attributes.
 * A touch maps its x position to a star slot and passes the result to setRating. setRating redraws
 * the stars and calls onClickedStar only when the value changes.
 */
package com.bridatia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.common.main.Styleables
import com.bridatia.video.wallpapers.R
import app.util.AppUtils

class RatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val stars = ArrayList<ImageView>();
    private val starCount = 5
    private var starHeight = AppUtils.dpToPx(32.0f)
    private var starWidth = AppUtils.dpToPx(33.0f)
    private var starSpacing = AppUtils.dpToPx(20.0f)
    private var rating = 0
    private var starsLeft = 0f
    private var starsRight = 0f

    private var onClickedStar: ((Int) -> Unit)? = null
    fun getOnClickedStar(): ((Int) -> Unit)? {
        return onClickedStar
    }

    fun setOnClickedStar(listener: ((Int) -> Unit)?) {
        onClickedStar = listener
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Without attributes the bar starts fully rated at five stars.
        rating = starCount
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, Styleables.RatingBar)
            rating = attributes.getInt(2, starCount)
            starWidth = attributes.getDimensionPixelOffset(3, starWidth)
            starHeight = attributes.getDimensionPixelOffset(0, starHeight)
            starSpacing = attributes.getDimensionPixelOffset(1, starSpacing)
            attributes.recycle()
        }

        repeat(starCount) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.ic_star_stroke)


            val lp = LayoutParams(starWidth, starHeight)
            // Spacing goes after every star but the last, so the row is five star widths plus four
            // gaps.
            if (it < starCount - 1) lp.marginEnd = starSpacing
            addView(imageView, lp)
            imageView.tag = it
            stars.add(imageView)
        }

        // Calls setRatingStar directly, so building the view never invokes onClickedStar.
        setRatingStar(rating)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Because the down event returns true below, move and up events keep arriving. The
                // bounds fixed here run from the first star's left edge minus half a gap to the
                // last star's left edge plus half a gap.
                starsLeft = (stars[0]?.x?.minus((starSpacing / 2))) ?: 0f
                starsRight = (stars[starCount - 1]?.x?.plus((starSpacing / 2))) ?: 0f
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                var rating = 0
                event!!.x.let { x ->
                    rating = when {
                        // Touches left of the row still give 1, so dragging cannot bring the
                        // rating below one star.
                        x < starsLeft -> 1
                        x >= starsRight -> starCount
                        else -> {
                            // Each slot is one star width plus one gap, starting at starsLeft.
                            // With width 33, spacing 20 and the first star at x 10, starsLeft is 0
                            // and each slot is 53 wide, so x 60 selects star 2. The last star sits
                            // at 222, which puts starsRight at 232, and any x from there on gives
                            // 5.
                            var touchedStar = 0
                            var startLeft = starsLeft
                            for (index in 0 until starCount) {
                                val startRight = startLeft + starWidth + starSpacing
                                if (x >= startLeft && x < startRight) {
                                    touchedStar = index + 1
                                    break
                                } else {
                                    startLeft = startRight
                                }
                            }
                            touchedStar
                        }
                    }
                    setRating(rating)
                }
            }

            else -> return super.onTouchEvent(event)
        }
        return true
    }

    private fun setRatingStar(rating: Int) {
        // Strokes the stars from index rating on, then fills the first rating stars; a rating of 0
        // leaves all five stroked.
        for (i in rating until starCount) {
            stars[i].setImageResource(R.drawable.ic_star_stroke)
        }
        for (i in 0 until rating) {
            stars[i].setImageResource(R.drawable.ic_star)
        }
    }

    fun getRating(): Int {
        return rating
    }

    fun setRating(value: Int) {
        // Negative values and repeats are ignored, so dragging within one star fires the listener
        // only once.
        if (value < 0 || value == rating) return
        rating = value
        setRatingStar(value)
        onClickedStar?.invoke(value)
    }
}
