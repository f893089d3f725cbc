/*
 * Sends the user to an app's store listing. goToGooglePlay first tries the market scheme and falls
 * back to the web address when no app handles it. The update dialog's positive button calls it
 * with this app's package name.
 */
package com.kunminx.musipro34.k_feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;

import com.kunminx.musipro34.K_App;

public class K_GooglePlayerHelper {

    /**
     * Opens the store page of the package, in the store app, else in the browser.
     */
    public static void goToGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets the start work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same intent is reused with only its data changed. If nothing handles the web
            // address either, this second start throws out of the method.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Tells of a new version, with the config's promotion text; Update opens this app's store page.
     */
    public static class updateDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Html.fromHtml lets the promotion text carry markup. The text is read from the config
            // every time the dialog is built.
            return new AlertDialog.Builder(getActivity())
                    .setTitle("New version")
                    .setMessage(Html.fromHtml(K_App.getFreeMusic().promotionHtml))
                    .setPositiveButton("Update", (dialog, which) ->
                            goToGooglePlay(getActivity(), getActivity().getPackageName()))
                    .setNegativeButton("Later", null)
                    .create();
        }
    }
}
