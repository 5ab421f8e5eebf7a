/*
 * Base for dialog fragments: subclasses give a layout id and are called back with the inflated
 * view once the dialog window is set up. onCreateView only inflates. onActivityCreated then
 * configures the window (cancelable, transparent, optionally full screen) and only after that
 * calls onViewCreated(view), so window changes a subclass makes there take effect last.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Dialog that inflates getLayoutId() on a transparent window, full screen when isFullScreen(), and
 * hands the view to onViewCreated(view).
 */
abstract class BaseDialog : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun onViewCreated(view: View)

    open fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    // DialogFragment (fragment 1.2) puts the view in its dialog in onActivityCreated, so the view
    // gets its window layout params only there.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        // Copies the fragment's cancelable flag onto the dialog itself.
        dialog?.setCancelable(isCancelable)
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isFullScreen()) {
            setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Subclasses get their view only after the window is set up, so a size they set here
        // overrides the full-screen one.
        onViewCreated(view)
    }

    fun setDialogSize(width: Int, height: Int) {
        dialog?.window?.setLayout(width, height)
    }

    /**
     * submit and forceClose do not change the outcome; every call dismisses while allowing state
     * loss.
     */
    fun close(submit: Boolean, forceClose: Boolean) {
        dismissAllowingStateLoss()
    }
}
