// Shrunk name for io.reactivex.functions.Action: extends it.
package w.a.x;

import io.reactivex.functions.Action;

public interface a extends Action {
}
