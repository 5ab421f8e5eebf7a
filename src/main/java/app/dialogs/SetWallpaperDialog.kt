/*
 * Asks where to apply a wallpaper. The tag of each option view is parsed to an integer and passed
 * to onSelected, the no button calls onCancel, and both then close the dialog. The companion's
 * show allows one instance at a time and keeps it in instance until onDestroy clears it, so a
 * later call can show a new dialog. The dialog spans the width minus 37 dp margins on each side
 * and wraps its height.
 */
package app.dialogs

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils
import com.bridatia.video.wallpapers.R
import com.google.android.material.button.MaterialButton

class SetWallpaperDialog : BaseDialog() {

    private var layoutId = R.layout.dialog_confirm_set_wallpaper
    private var cancelable: Boolean = true
    /**
     * Set by the companion's show before display; when null, cancelling only closes the dialog.
     */
    @JvmField var onCancel: (() -> Unit)? = null
    @JvmField var onSelected: ((Int) -> Unit)? = null


    override fun onViewCreated(view: View) {


        // The lock and both options are hidden in the layout and made visible from Android N on,
        // where a lock screen wallpaper can be set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ViewUtils.setVisible(view.findViewById<TextView>(R.id.dialogConfirmBoth), true)
            ViewUtils.setVisible(view.findViewById<TextView>(R.id.dialogConfirmLock), true)
        }


        ViewUtils.setOnClickListeners(
            arrayOf<View>(
                view.findViewById<TextView>(R.id.dialogConfirmHome),
                view.findViewById<TextView>(R.id.dialogConfirmLock),
                view.findViewById<TextView>(R.id.dialogConfirmBoth)
            ),
        ) {

            // The tag must be set and numeric: a tag of "2" passes 2 to onSelected, a missing tag
            // throws from !!, and non-numeric text throws from toInt.
            it.tag!!.toString().toInt().let { locationType ->
                onSelected?.invoke(locationType)
                close(
                    submit = false, forceClose = false
                )
            }
        }


        view.findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).setOnClickListener {
            onCancel?.invoke()
            close(
                submit = false, forceClose = false
            )
        }

        (view.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Requests full width and wrap-content height, then narrows the root view with 37 dp
            // start and end margins; reassigning layoutParams makes the margin change apply.
            setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            it.marginStart = ViewUtils.dp(37f)
            it.marginEnd = ViewUtils.dp(37f)
            view.layoutParams = it
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return this.cancelable
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Clearing instance lets the guard in show create a new dialog on the next call.
        onSelected = null
        instance = null
        super.onDestroy()
    }


    companion object {

        @JvmField var instance: SetWallpaperDialog? = null

        fun show(
            fragmentManager: FragmentManager?,
            tag: String? = null,
            onCancel: (() -> Unit)? = null,
            onSelected: ((Int) -> Unit)? = null
        ) {
            fragmentManager ?: return
            synchronized("SetWallpaperDialog") {
                // A second call while a dialog is held returns without showing anything, and a
                // null fragmentManager returns even before the lock.
                if (instance != null) return
                instance = SetWallpaperDialog().also {
                    it.onCancel = onCancel
                    it.onSelected = onSelected
                    it.show(fragmentManager, "SetWallpaperDialog")
                }
            }
        }
    }


}
