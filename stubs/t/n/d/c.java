// Shrunk name for androidx.fragment.app.DialogFragment: the real class under this name.
package t.n.d;

import androidx.fragment.app.DialogFragment;

public class c extends DialogFragment {
}
