/*
 * Click handler for the name form on the splash screen. It reads the entered name and saves it to
 * storage first. A non-blank name clears the field error, shows the hi_message greeting and
 * navigates on; a blank name sets an error on the field instead. In both cases the config is
 * reloaded unless loginState holds TRUE.
 */
package app.splash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.LoginBindingBase;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.splash.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SplashNameClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashNameClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout textInputLayout = ((LoginBindingBase) this.activity.getBinding()).nameInput;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "dataBinding.nameInput");
        EditText editText = textInputLayout.getEditText();
        // Throws if the TextInputLayout has no EditText child.
        Intrinsics.checkNotNull(editText);
        Intrinsics.checkNotNullExpressionValue(editText, "dataBinding.nameInput.editText!!");
        String obj = editText.getText().toString();
        // The name is saved before the blank check, so an empty or whitespace-only entry is stored
        // as well.
        this.activity.getViewModel().storage.saveName(obj);
        // isBlank treats whitespace-only input such as "   " the same as empty input.
        if (!StringsKt.isBlank(obj)) {
            TextInputLayout textInputLayout2 = ((LoginBindingBase) this.activity.getBinding()).nameInput;
            Intrinsics.checkNotNullExpressionValue(textInputLayout2, "dataBinding.nameInput");
            // Clears any error message left by an earlier blank attempt.
            textInputLayout2.setError((CharSequence) null);
            TextView textView = ((LoginBindingBase) this.activity.getBinding()).userWelcomeText;
            Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.userWelcomeText");
            String string = this.activity.getString(R.string.hi_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hi_message)");
            // The name fills the single format argument of the hi_message string.
            String format = String.format(string, Arrays.copyOf(new Object[]{obj}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            // Navigation happens only after the greeting text has been set.
            SplashActivity.navigate(this.activity);
        } else {
            TextInputLayout textInputLayout3 = ((LoginBindingBase) this.activity.getBinding()).nameInput;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "dataBinding.nameInput");
            textInputLayout3.setError(this.activity.getString(R.string.enter_subject_error_message));
        }
        // areEqual also treats a null loginState value as not TRUE, so both null and FALSE trigger
        // reloadConfig, whichever branch ran above.
        if (!Intrinsics.areEqual(this.activity.getViewModel().loginState.getValue(), Boolean.TRUE)) {
            this.activity.reloadConfig();
        }
    }
}
