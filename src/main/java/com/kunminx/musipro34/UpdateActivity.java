/*
 * Shows a "Loading ad..." progress dialog that cannot be cancelled, then posts an
 * UpdateCloseRunnable for this activity to run after 2000 ms.
 */
package com.kunminx.musipro34;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.eron.R;

public class UpdateActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ad...");
        if (K_App.getFreeMusic().forcedUpdate) {
            boolean showUpdate = K_App.getFreeMusic().showUpdate;
        }
        try {

            progressDialog.setCancelable(false);
            progressDialog.show();
            // Handler() binds to the looper of the calling thread, here the one running onCreate.
            // If show throws, the exception is swallowed and this runnable is never posted.
            new Handler().postDelayed(new UpdateCloseRunnable(this), 2000);
        } catch (Exception ignored) {

        }


    }
}
