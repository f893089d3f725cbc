/*
 * Posted for later by UpdateActivity. run reads the activity's progressDialog, which must be set
 * by then, dismisses it, and then finishes the activity.
 */
package com.kunminx.musipro34;

/**
 * UpdateActivity's delayed step: close the loading dialog and the screen.
 */
public final class UpdateCloseRunnable implements Runnable {
    public final UpdateActivity updateActivity;

    public UpdateCloseRunnable(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public final void run() {
        updateActivity.progressDialog.dismiss();
        updateActivity.finish();
    }
}
