/*
 * Wires the request screen's back and send buttons. Send asks the view model for an e-mail intent
 * built from the typed text and the contact address, shows it through a chooser, then confirms and
 * goes back. Dependencies are injected through the fragment component in inject().
 */
package app.request;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.di.FragmentComponentBase;
import app.ui.binding.FragmentRequestBinding;
import app.ui.runnable.HiltFragment;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.request.RequestViewModel;

/**
 * Request screen: the user describes a wallpaper and sends it by e-mail to the support address.
 */
public final class RequestFragment extends HiltFragment<FragmentRequestBinding, RequestViewModel> {

    @Override
    protected void inject(FragmentComponentBase component) {
        component.injectRequestFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request;
    }

    @Override
    public void onViewCreated(View view) {
        final FragmentRequestBinding binding = getDataBinding();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent request = getViewModel().buildRequest(binding.requestInput.getText().toString(), getString(R.string.contact_email));
                // A null intent means the view model rejected the text. The field then shows the
                // hint as an error and nothing is launched.
                if (request == null) {
                    binding.requestInput.setError(getString(R.string.request_hint));
                    return;
                }
                try {
                    startActivity(Intent.createChooser(request, getString(R.string.send)));
                    // The toast and the navigation follow only the launch of the chooser. They
                    // don't wait for, or confirm, an actual send.
                    showToastRes(R.string.request_sent);
                    navigateBack();
                } catch (ActivityNotFoundException e) {
                    // When no app can take the intent, the screen stays open and the typed text is
                    // kept.
                    showToast("There are no email clients installed.");
                }
            }
        });
    }
}
