/*
 * Gives every activity that extends it the app-wide shared view model. The model is fetched after
 * super.onCreate, so mSharedViewModel is null until that call returns.
 */
package com.kunminx.musipro34.k_ui.k_base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kunminx.musipro34.K_App;
import com.kunminx.musipro34.k_bridge.k_state.K_SharedViewModel;

public class K_BaseActivity extends AppCompatActivity {

    public K_SharedViewModel mSharedViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedViewModel = K_App.getAppViewModelProvider(this).get(K_SharedViewModel.class);
    }
}
