/*
 * Shows a text box with cancel and send buttons. Send builds a plain-text ACTION_SEND intent
 * addressed to the contact_email string, with the rating in the subject and the typed text as the
 * body, and opens a chooser for it. The rating lives in the fragment arguments set by the int
 * constructor, so it survives recreation.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.dialog.BaseDialogFragment;

import com.bridatia.video.wallpapers.R;

/**
 * Asks what to improve after a rating below five stars and sends the answer with the rating by
 * e-mail to the support address.
 */
public class FeedbackDialog extends BaseDialogFragment {
    public static final String ARG_RATING = "rating";

    /**
     * The system uses the no-argument constructor when it recreates the fragment; the rating then
     * comes back from the saved arguments.
     */
    public FeedbackDialog() {
    }

    public FeedbackDialog(int rating) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_RATING, rating);
        setArguments(arguments);
    }

    public int getRating() {
        Bundle arguments = getArguments();
        // Without arguments the rating reads as 0, and getInt also gives 0 for a missing key, so
        // the subject would then say "Feedback (0 stars)".
        return arguments != null ? arguments.getInt(ARG_RATING) : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_feedback;
    }

    @Override
    public void onContentViewCreated(View view) {
        final EditText input = view.findViewById(R.id.feedbackInput);
        view.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.sendButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // EXTRA_EMAIL takes an array of addresses, even for a single recipient.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback (" + getRating() + " stars)");
                intent.putExtra(Intent.EXTRA_TEXT, input.getText().toString());
                try {
                    // If no activity can take the chooser, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a toast.
                    startActivity(Intent.createChooser(intent, getString(R.string.send)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(v.getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether or not sending could start.
                dismissAllowingStateLoss();
            }
        });
    }
}
