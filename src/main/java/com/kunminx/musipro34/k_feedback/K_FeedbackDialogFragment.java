/*
 * Shows a rating dialog that can't be cancelled: the stars pick a label text, OK records a flag in
 * shared preferences and closes, and Cancel only closes. The static method writes that same flag
 * and can be called without the dialog.
 */
package com.kunminx.musipro34.k_feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.free.music.downloader.eron.R;

public class K_FeedbackDialogFragment extends DialogFragment {

    private static final String KEY_DO_NOT_SHOW_THIS_DIALOG = "isShowFeedbackDialog";

    /**
     * Stores false under the key in the private customSetting file; apply updates the in-memory
     * value at once and writes to disk in the background.
     */
    public static void neverShowFeedbackDialog(FragmentActivity activity) {

        SharedPreferences sharedPreferences =
            activity.getSharedPreferences("customSetting", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DO_NOT_SHOW_THIS_DIALOG, false);
        editor.apply();
    }

    /**
     * Public and set only inside onCreateDialog, so it is null until the dialog is built.
     */
    public RatingBar ratingBar;
    @SuppressLint("InflateParams")
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FeedbackDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.j_m_f_c_dialog_feedback, null);

        // 喜欢或不喜欢
        final TextView likeText = view.findViewById(R.id.likeOrdislike);
        // 评分
        ratingBar = view.findViewById(R.id.b_rating_bar);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Thresholds are inclusive upper bounds: 2.0 gives Disliked it, 2.5 and 3.0 give
                // It's OK, 3.5 gives Like it, and 4.5 gives Love it.
                if (ratingBar.getRating() <= 2.0f) {
                    likeText.setText("Disliked it");
                } else if (ratingBar.getRating() <= 3.0f) {
                    likeText.setText("It's OK");
                } else if (ratingBar.getRating() <= 4.0f) {
                    likeText.setText("Like it");
                } else {
                    likeText.setText("Love it");
                }
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        // 确定
        Button ok = view.findViewById(R.id.ok);
        // 取消
        Button cancel = view.findViewById(R.id.cancel);
        ok.setOnClickListener(v -> {
            neverShowFeedbackDialog(getActivity());
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        // With back presses and outside touches both disabled, only the two buttons close the
        // dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
