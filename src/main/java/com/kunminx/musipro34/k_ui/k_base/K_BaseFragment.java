/*
 * Gives every fragment that extends it the app-wide shared view model, fetched in onAttach through
 * the host activity. The field is null before attach, and all pages share one instance.
 */
package com.kunminx.musipro34.k_ui.k_base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kunminx.musipro34.K_App;
import com.kunminx.musipro34.k_bridge.k_state.K_SharedViewModel;

public class K_BaseFragment extends Fragment {

    public K_SharedViewModel mSharedViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mSharedViewModel = K_App.getAppViewModelProvider(requireActivity()).get(K_SharedViewModel.class);
    }
}
