// Shrunk name for androidx.work.impl.WorkManagerImpl: holds the real one; d(ctx) is getInstance, a(name) is cancelUniqueWork, c(name, policy, request) is enqueueUniqueWork.
package t.d0.w;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.impl.WorkManagerImpl;

public final class k {
    public final WorkManagerImpl workManager;

    private k(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    public static k d(Context context) {
        return new k(WorkManagerImpl.getInstance(context));
    }

    public Operation a(String uniqueWorkName) {
        return this.workManager.cancelUniqueWork(uniqueWorkName);
    }

    public Operation c(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, OneTimeWorkRequest work) {
        return this.workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, work);
    }
}
