/*
 * Shows a star-rating prompt whose rating button stays disabled until a star is tapped, and each
 * tap restyles the message with a status string and colour chosen by the star count. The rating
 * button then routes on the rating: five stars open ThankYouDialog, log an event and store a flag
 * in the injected cache, while lower ratings open FeedbackDialog with the rating and log it. Both
 * paths, and the close button, then call close. Width is 85% of the screen, and height is measured
 * after the first layout and reapplied on resume.
 */
package app.dialogs

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import app.analytics.AnalyticsTracker
import app.data.local.cache.CacheStore
import app.di.FragmentComponentBase
import app.util.ScreenInfo
import app.util.ViewUtils
import com.bridatia.video.wallpapers.R
import com.bridatia.video.wallpapers.ui.custom.RatingBar
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlin.reflect.jvm.jvmName

class RatingDialog : BaseDialog() {

    private var layoutId = R.layout.dialog_rating
    /**
     * Computed once when the dialog is constructed, from the display width; on a screen 1080 px
     * wide this gives 918 px.
     */
    private val dialogWidth = (ScreenInfo.displayMetrics().widthPixels * 0.85).toInt()
    /**
     * Starts as wrap-content so a resize before the first layout still works, then is replaced by
     * the measured content height.
     */
    private var dialogHeight: Int = FrameLayout.LayoutParams.WRAP_CONTENT
    private var cancelable: Boolean = true
    lateinit var localStorage: CacheStore
    /**
     * Indexed by star count minus one, so these five entries cover ratings 1 to 5.
     */
    private val statusStrings = arrayOf(
        R.string.rate_hate_status,
        R.string.rate_dislike_status,
        R.string.rate_just_ok_status,
        R.string.rate_like_status,
        R.string.rate_very_like_status
    )

    /**
     * Uses the same index as statusStrings: stars 1 and 2 share one colour, 3 has its own, and 4
     * and 5 share another.
     */
    private val starColors = arrayOf(
        R.color.colorLike,
        R.color.colorLike,
        R.color.colorOK,
        R.color.colorVeryNice,
        R.color.colorVeryNice
    )

    private lateinit var ratingButton: Button
    private lateinit var textView: TextView
    private lateinit var ratingBar: RatingBar

    // type 0 handles the rating button, type 1 the close button
    class RatingClickListener(
        private val type: Int,
        private val dialog: RatingDialog
    ) : View.OnClickListener {
        /**
         * The rating is read at click time, so it reflects the last star tapped before the button
         * was pressed.
         */
        override fun onClick(view: View?) {
            when (type) {
                0 -> {
                    // Only a full five-star rating takes this branch; a rating of 4, for example,
                    // goes to the feedback dialog instead.
                    if (dialog.ratingBar.getRating() >= 5) {
                        val dialogXM = ThankYouDialog()

                        dialogXM.show(
                            dialog.requireActivity().supportFragmentManager,
                            ThankYouDialog::class.jvmName
                        )
                        AnalyticsTracker.EventLogger.`logEvent$default`(AnalyticsTracker.companion,
                            AnalyticsTracker.EventType.ShowDialogInviteRateStore,
                            null, "rating star",
                            5L, 2
                        )
                        // Written only after a five-star rating; a lower rating leaves this key
                        // untouched.
                        dialog.localStorage.put("rate_app_key", true)
                    } else {
                        val dialogXM = FeedbackDialog(
                            dialog.ratingBar.getRating()
                        )
                        dialogXM.show(
                            dialog.requireActivity().supportFragmentManager,
                            FeedbackDialog::class.jvmName
                        )
                        AnalyticsTracker.EventLogger.`logEvent$default`(AnalyticsTracker.companion,
                            AnalyticsTracker.EventType.ShowDialogFeedback,
                            null, "rating star",
                            dialog.ratingBar.getRating().toLong(), 2
                        )

                    }
                    // Runs after the follow-up dialog has been shown, closing this dialog
                    // whichever branch was taken.
                    dialog.close(
                        submit = false, forceClose = false
                    )
                }

                1 -> dialog.close(
                    submit = false, forceClose = false
                )

                else -> throw NullPointerException()
            }

        }
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun isCancelable(): Boolean {
        return this.cancelable
    }


    override fun onAttach(context: Context) {
        // Fills localStorage during attach, which comes before the view and its click listeners
        // exist.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentComponentBase).injectRatingDialog(this)
    }

    override fun onViewCreated(view: View) {
        ratingButton = view.findViewById(R.id.ratingButton)

        // Disabled until a star is chosen, because the button's handler routes on the rating.
        setRatingEnabled(false)
        ratingButton.setOnClickListener(
            RatingClickListener(0, this)
        )

        view.findViewById<MaterialButton>(
            R.id.closeButton
        ).setOnClickListener(
            RatingClickListener(1, this)
        )


        textView = view.findViewById(R.id.textView)
        textView.text = "${getString(R.string.dialog_rate_msg)}\n\n${getString(R.string.dialog_rate_msg_2)}"
        val params = textView.layoutParams as ConstraintLayout.LayoutParams

        ratingBar = view.findViewById(R.id.ratingBar)

        ratingBar.setOnClickedStar {
            // Assumes the callback passes a star number from 1 to 5; for 3 the index is 2, which
            // gives colorOK and rate_just_ok_status.
            val safeIndex = it - 1

            textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            params.topMargin = ViewUtils.dp(
                44f
            )
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            textView.setTextColor(getColor(requireContext(), starColors[safeIndex]))
            textView.setText(statusStrings[safeIndex])
            setRatingEnabled(true)
        }


        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the height is captured from the first layout pass only.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Height of the content view is known here
                dialogHeight = view.height
                setDialogSize(dialogWidth, dialogHeight)
            }
        })

    }


    private fun setRatingEnabled(isAllow: Boolean) {
        this.ratingButton.isEnabled = isAllow
        this.ratingButton.alpha = if (isAllow) 1f else 0.5f
    }


    override fun onStart() {
        super.onStart()
    }


    override fun onResume() {
        super.onResume()


        // Reapplies the size on every resume: before the first layout this is wrap-content, and
        // afterwards it is the measured height.
        setDialogSize(dialogWidth, dialogHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
