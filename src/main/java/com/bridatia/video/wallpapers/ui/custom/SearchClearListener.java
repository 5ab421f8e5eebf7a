/*
 * Handles clicks for a SearchView chosen by index. Index 0 sets the keyboard flag, fires
 * onClickEvent and republishes the current text. Index 1 empties the text and hides the clicked
 * view. Both push the resulting text into the view's textChanged LiveData when it is set.
 */
package com.bridatia.video.wallpapers.ui.custom;

import android.view.View;
import android.widget.ImageButton;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.util.AppUtils;

public final class SearchClearListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public SearchClearListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            // The clear branch publishes "" to textChanged directly instead of reading the text
            // back from the view.
            SearchView.updateText((SearchView) this.target, "");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            AppUtils.setGone(view, true);
            MutableLiveData<String> textChanged = ((SearchView) this.target).getTextChanged();
            if (textChanged != null) {
                textChanged.setValue("");
            }
            return;
        }
        ((SearchView) this.target).setShowKeyboard(true);
        Function0<Unit> onClickEvent = ((SearchView) this.target).getOnClickEvent();
        if (onClickEvent != null) {
            onClickEvent.invoke();
        }
        String text = ((SearchView) this.target).getText();
        MutableLiveData<String> textChanged2 = ((SearchView) this.target).getTextChanged();
        if (textChanged2 != null) {
            textChanged2.setValue(text);
        }
        // clearButton is a lateinit property, so reaching this line before it is assigned throws
        // UninitializedPropertyAccessException.
        ImageButton imageButton = ((SearchView) this.target).clearButton;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearButton");
            throw null;
        }
        // z starts true, so the button is hidden for null or empty text and shown otherwise; for
        // example, "ab" sets z to false and the button stays visible.
        if (text != null) {
            if (text.length() != 0) {
                z = false;
            }
        }
        AppUtils.setGone(imageButton, z);
    }
}
