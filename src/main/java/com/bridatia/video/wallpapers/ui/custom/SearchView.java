/*
 * Wraps an EditText and a clear button inflated from view_search into this horizontal layout. Text
 * changes drive the clear button's visibility and go to the textChanged LiveData. The search key
 * runs onSearch, and taps on either view go through SearchClearListener. The owner sets
 * textChanged, onClickEvent and onSearch after construction. updateText and setShowKeyboard drive
 * the field from outside.
 */
package com.bridatia.video.wallpapers.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatia.video.wallpapers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;
import app.util.AppUtils;

/**
 * Search field with a clear button. Typed text is published to textChanged, a tap on the field to
 * onClickEvent, and the keyboard's search action to onSearch.
 */
public class SearchView extends LinearLayout {
    public EditText editText;
    public ImageButton clearButton;
    /**
     * Null until setTextChanged, so text typed before then is not published.
     */
    private MutableLiveData<String> textChanged;
    private Function0<Unit> onClickEvent;
    private Function0<Unit> onSearch;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_search);
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        editText = findViewById(R.id.searchEditText);
        clearButton = findViewById(R.id.clearButton);
        // One listener type serves both views, told apart by 0 for the field and 1 for the clear
        // button.
        editText.setOnClickListener(new SearchClearListener(0, this));
        clearButton.setOnClickListener(new SearchClearListener(1, this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // clearButton's visibility follows whether the text is empty.
                AppUtils.setGone(clearButton, text.isEmpty());
                if (textChanged != null) {
                    // afterTextChanged runs on the main thread, where setValue may be called.
                    textChanged.setValue(text);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action with a callback set is consumed. Any other action returns
                // false, so the editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && onSearch != null) {
                    onSearch.invoke();
                    return true;
                }
                return false;
            }
        });
    }

    /** Replaces the text (the listeners see the change) and puts the cursor at its end. */
    public static void updateText(SearchView view, String text) {
        // setText goes through the TextWatcher, so textChanged gets the new text too.
        view.editText.setText(text);
        // The selection is set from the text now in the field, placing the cursor after its last
        // character.
        view.editText.setSelection(view.editText.getText().length());
    }

    public String getText() {
        return editText.getText().toString();
    }

    public MutableLiveData<String> getTextChanged() {
        return textChanged;
    }

    public void setTextChanged(MutableLiveData<String> textChanged) {
        this.textChanged = textChanged;
    }

    public Function0<Unit> getOnClickEvent() {
        return onClickEvent;
    }

    public void setOnClickEvent(Function0<Unit> onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public void setOnSearch(Function0<Unit> onSearch) {
        this.onSearch = onSearch;
    }

    /** Focuses the field and opens the keyboard, or clears the focus and closes it. */
    public void setShowKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // The field takes focus first because showSoftInput acts on the view that has focus.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // The keyboard is closed through the field's window token before the focus is cleared.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }
}
