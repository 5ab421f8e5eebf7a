/*
 * Shows a radio group with three choices and checks the one that matches the gender held in
 * CacheStore. The user's new choice is written back under CacheStore.KEY_GENDER before the dialog
 * closes. The store is injected through the fragment component in onAttach and read in
 * onContentViewCreated, so attach must come first. When injection leaves the store null, the
 * dialog still works, but it only shows the default and saves nothing.
 */
package app.di.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import app.data.local.cache.CacheStore;
import app.di.FragmentComponentBase;
import app.ui.dialog.BaseDialogFragment;

import com.bridatia.video.wallpapers.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Content options: whose wallpapers the server should offer (everyone's, his or hers), kept as
 * the stored gender that every content request sends.
 */
public class OptionsDialog extends BaseDialogFragment {
    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";

    public CacheStore localStorage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects only while localStorage is unset, so a second attach of the same instance keeps
        // the store it already has.
        if (localStorage == null) {
            ((FragmentComponentBase) new FragmentComponentManager(this).generatedComponent()).injectOptionsDialog(this);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_options;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return true;
    }

    @Override
    public void onContentViewCreated(View view) {
        RadioGroup group = view.findViewById(R.id.optionsGroup);
        String gender = localStorage != null ? localStorage.getGender() : CacheStore.DEFAULT_GENDER;
        // Any value other than exactly "male" or "female" checks the all option, so an unknown
        // stored value shows as all.
        group.check(GENDER_MALE.equals(gender) ? R.id.optionMale : GENDER_FEMALE.equals(gender) ? R.id.optionFemale : R.id.optionAll);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // All is stored as CacheStore.DEFAULT_GENDER rather than as a value of its own.
                String chosen = checkedId == R.id.optionMale ? GENDER_MALE : checkedId == R.id.optionFemale ? GENDER_FEMALE : CacheStore.DEFAULT_GENDER;
                if (localStorage != null) {
                    localStorage.put(CacheStore.KEY_GENDER, chosen);
                }
                // Closes on the first change. dismissAllowingStateLoss avoids the exception that
                // plain dismiss throws once the state has been saved.
                dismissAllowingStateLoss();
            }
        });
    }
}
