package com.applovin.impl.sdk;

import com.kunminx.musipro34.UpdateActivity;

/**
 * R8 glue of the app's own lambda; the one id used, 17, is UpdateActivity's delayed step: close
 * the loading dialog and the screen.
 */
public final /* synthetic */ class b$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ Object target;

    public /* synthetic */ b$$ExternalSyntheticLambda0(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        UpdateActivity updateActivity = (UpdateActivity) this.target;
        updateActivity.progressDialog.dismiss();
        updateActivity.finish();
    }
}
