/*
 * Switch whose setChecked and toggle do nothing, so only setSwitched changes its state. Move
 * events are consumed before SwitchMaterial sees them, which blocks dragging the thumb.
 */
package com.bridatia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial

open class CustomSwitch : SwitchMaterial {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setChecked(checked: Boolean) {}

    override fun toggle() {}

    override fun onTouchEvent(ev: MotionEvent) = if (ev.actionMasked == MotionEvent.ACTION_MOVE) true else super.onTouchEvent(ev)

    fun setSwitched(checked: Boolean) {
        super.setChecked(checked)
    }
}
