/*
 * Use case with Object request and result types that also observes a lifecycle; its pause and
 * resume callbacks check that the owner is at least STARTED.
 */
package com.kunminx.musipro34.k_data.k_usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.musipro34.k_data.k_usecase.k_base.K_UseCase;

/**
 * Both callbacks are final, so subclasses cannot override them.
 */
public class K_TestUseCase extends K_UseCase<Object, Object> implements DefaultLifecycleObserver {

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        }
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        }
    }
}
