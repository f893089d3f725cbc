package com.kunminx.musipro34.k_feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.eron.R;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_update);
        // Any failure to show the dialog is dropped, so the activity stays open showing only its
        // layout. After a recreation the fragment manager shows the restored dialog again.
        if (saved == null) try {
            K_FeedbackDialogFragment mFeedbackDialogFragment = new K_FeedbackDialogFragment();
            // The tag identifies this fragment in the fragment manager.
            mFeedbackDialogFragment.show(getSupportFragmentManager(), "B_FeedbackDialogFragment");
        } catch (Exception ignored) {
        }
    }
}
