package com.bratavio.platform.activities;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A see-through screen that shows the dialog fragment named by the "fragmentdialogclass" (or
 * "fragmentclass") extra, with the "fragmentarguments" bundle as its arguments.
 */
public class ScrDialogHelperActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String className = getIntent().getStringExtra("fragmentdialogclass");
        if (className == null) {
            className = getIntent().getStringExtra("fragmentclass");
        }
        if (className == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), className);
        fragment.setArguments(getIntent().getBundleExtra("fragmentarguments"));
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getSupportFragmentManager(), className);
        } else {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, className).commit();
        }
    }
}
