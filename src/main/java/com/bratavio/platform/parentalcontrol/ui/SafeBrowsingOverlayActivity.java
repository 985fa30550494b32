/*
 * Shows a safe-browsing overlay screen. It inflates a view binding and fills the nested
 * dialog-style content views with fixed strings. The hint text shows a setting value read from the
 * view model, and the checkbox controls whether the subtitle is visible. No button click handlers
 * are set here.
 */
package com.bratavio.platform.parentalcontrol.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bratavio.core.PermissionDialogBinding2;
import com.bratavio.core.SafeBrowsingBinding;
import com.bratavio.core.StringIds8;
import com.bratavio.platform.parentalcontrol.viewmodel.SafeBrowsingViewModel;

public final class SafeBrowsingOverlayActivity extends AppCompatActivity {
    private SafeBrowsingBinding binding;
    private SafeBrowsingViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SafeBrowsingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProvider is scoped to this activity, so the same view model instance comes back
        // after a configuration change recreates the activity.
        viewModel = new ViewModelProvider(this).get(SafeBrowsingViewModel.class);

        // set up view data
        binding.content.titleText.setText(getString(StringIds8.safe_browsing));
        binding.content.footerText.setText(getString(StringIds8.oops));
        binding.content.bodyText.setText(getString(StringIds8.overlay_info));
        binding.content.positiveButton.setText(getString(StringIds8.go_to_back));
        ((PermissionDialogBinding2) binding.content).checkBox.setText(getString(StringIds8.report_header));
        binding.content.subtitleText.setText(getString(StringIds8.report_msg));
        binding.content.cancelButton.setText(getString(StringIds8.allow_access_once));
        binding.content.okButton.setText(getString(StringIds8.allow_access_always));
        // Unlike the other texts, this one comes from the view model rather than from a string
        // resource.
        binding.content.hintText.setText(viewModel.getBrowsingSettingValue());

        // enable / disable sub text
        ((PermissionDialogBinding2) binding.content).checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // GONE takes the subtitle out of the layout instead of leaving blank space. Until the
            // first check change, the subtitle keeps whatever visibility the layout gives it.
            if (isChecked) {
                binding.content.subtitleText.setVisibility(View.VISIBLE);
            } else {
                binding.content.subtitleText.setVisibility(View.GONE);
            }
        });

    }
}
