/*
 * Decides from one touch gesture, fed event by event, whether to hide the soft keyboard and clear
 * focus from an EditText. ACTION_DOWN records the start point, the view and whether the touch fell
 * inside that view's screen bounds. ACTION_MOVE flags a drag, and ACTION_UP hides the keyboard
 * only for a still tap that is outside the recorded EditText and does not land on another
 * EditText. The fields carry state between calls, so events must arrive in gesture order, and
 * ACTION_CANCEL resets.
 */
package app.image.loader

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.bridatia.video.wallpapers.App

object KeyboardDismissHelper {

    @JvmField
    var focusedView: View? = null

    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    @JvmField
    var touchInside = false
    @JvmField
    var hasMoved = false

    @JvmStatic
    fun hideKeyboardOnTouch(ev: MotionEvent, view: View?) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                hasMoved = false
                if (view != null) {
                    focusedView = view
                    val rect = Rect()
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    rect.set(
                        location[0], location[1],
                        location[0] + view.width, location[1] + view.height
                    )
                    // Both the view's bounds and the touch point are in screen coordinates, so the
                    // test holds wherever the view sits in its window.
                    touchInside = rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!hasMoved) {
                    val dx = ev.rawX - downX
                    val dy = ev.rawY - downY
                    // Example: a down at (100,100) and a move to (104,105) give a distance of
                    // about 6.4, which counts as a drag.
                    hasMoved = kotlin.math.hypot(dx, dy) > 6f
                } else {
                    // The next move after a drag is detected drops the view, so ACTION_UP returns
                    // early.
                    focusedView = null
                }
            }
            MotionEvent.ACTION_UP -> {
                val target = focusedView ?: return
                if (hasMoved || target.context == null) {
                    focusedView = null
                    return
                }
                // Compares by identity with the view recorded on ACTION_DOWN.
                if (view != target) {
                    // 点到另一个 EditText 时不收起键盘
                    if (view is EditText) {
                        focusedView = null
                        return
                    }
                } else if (touchInside) {
                    focusedView = null
                    return
                }

                (focusedView as? EditText)?.let { editText ->
                    focusedView = null
                    val imm = App.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    editText.clearFocus()
                }
                focusedView = null
            }
            MotionEvent.ACTION_CANCEL -> {
                focusedView = null
            }
        }
    }
}
