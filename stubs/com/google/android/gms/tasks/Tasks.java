// Stand-in for com.google.android.gms.tasks.Tasks (Play services, not served): forResult gives a task already complete and successful.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
                executor.execute(() -> listener.onComplete(this));
                return this;
            }
        };
    }
}
