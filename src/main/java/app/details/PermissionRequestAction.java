package app.details;

import com.bridatia.video.wallpapers.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Case 0 shows the permission message, and case 1 passes the fragment with code REQUEST_STORAGE to AppUtils.requestStoragePermission.
 * Both return Unit.INSTANCE, and other indices throw.
 */
public final class PermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final int caseIndex;
    public final Object target;

    public PermissionRequestAction(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            AppUtils.requestStoragePermission((ConfigurableFragment) this.target, ConfigurableFragment.REQUEST_STORAGE);
        } else {
            ((ConfigurableFragment) this.target).showToastRes(R.string.msg_request_permission);
        }
        return Unit.INSTANCE;
    }
}
