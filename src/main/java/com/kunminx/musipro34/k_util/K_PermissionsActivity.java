/*
 * Shows a permission screen and asks for external storage write access on Android 6.0 (M) and
 * later. The screen closes itself once the answer is known, or at once if access is already
 * granted. Before M it closes immediately.
 */
package com.kunminx.musipro34.k_util;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.eron.R;

public class K_PermissionsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j_activity_permission);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == android.content.pm.PackageManager.PERMISSION_GRANTED)
                finish();
            else {
                final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(PERMISSIONS, 1949);
            }
        }

        // On M and later, finishing is left to the branches above or to the permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return;
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both outcomes call finish, so the result only ends the screen; this request code must
        // match the one passed to requestPermissions.
        if (requestCode == 1949)
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                finish();
            else
                finish();
    }
}
