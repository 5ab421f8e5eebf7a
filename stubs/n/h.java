// Shrunk name for kotlin.NoWhenBranchMatchedException: extends it.
package n;

import kotlin.NoWhenBranchMatchedException;

public class h extends NoWhenBranchMatchedException {
    public h() {
    }
}
