/*
 * Shows a dialog-styled screen with the anti-theft feature texts from AntiTheftInfoModel and an
 * enable and a cancel button. The layout holds a vertical and a horizontal button set, and
 * onCreate picks one from the current orientation, shows it and wires both buttons. Enable returns
 * RESULT_OK. Cancel opens the anti-theft settings screen when anti-theft is not configured,
 * launches the recovery code screen in either case and returns RESULT_CANCELED. Both paths finish
 * the activity.
 */
package com.bratavio.platform.components.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.ScreenId;
import com.bratavio.platform.ui.DensityHelper;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtInvalidAnswers extends ScrAtBlockFlowActivity implements View.OnClickListener
{
    private AntiTheftInfoModel model;

    /**
     * These fields point to whichever orientation's button set onCreate chose.
     */
    Button enableButton;
    Button cancelButton;
    RelativeLayout dialogLayout;

    @Override
    public void onClick(View view)
    {
    	switch (view.getId())
        {
            // Both ids share one handler, since only one button set is shown at a time.
            case R.id.btn_enable_antitheft_feature_horizontal:
            case R.id.btn_enable_antitheft_feature_vertical:
                setResult(RESULT_OK);
               finish();
                break;

            case R.id.btn_cancel_antitheft_feature_horizontal:
            case R.id.btn_cancel_antitheft_feature_vertical:
                // Settings are opened only while AntiTheftConfig reports no configuration.
                if (!AntiTheftConfig.getInstance().isConfigured())
                {
                	ActivityLauncher.getInstance().open(ScreenId.ATSETTINGS);
                }
                // Launched whether or not the settings screen was opened just before.
                UiHelper.launch(this, ScrAtRecoveryCode.class);

                setResult(RESULT_CANCELED);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        model = new AntiTheftInfoModel(this);

        setContentView(R.layout.dlg_antitheft_feature_info);

        // The orientation decides which button set, background and button widths are used.
        int displayOrientation = DeviceOrientation.getOrientation();

        if (displayOrientation == Configuration.ORIENTATION_PORTRAIT)
        {
            findViewById(R.id.dlg_enable_at_btns_vertical).setVisibility(View.VISIBLE);
            enableButton = (Button)findViewById(R.id.btn_enable_antitheft_feature_vertical);
            cancelButton = (Button)findViewById(R.id.btn_cancel_antitheft_feature_vertical);
            dialogLayout = (RelativeLayout)findViewById(R.id.dlg_antitheft_feature);
			// Portrait uses bg_dialog4; landscape uses bg_dialog1.
			dialogLayout.setBackgroundResource(R.drawable.bg_dialog4);
        }
        else if (displayOrientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            findViewById(R.id.dlg_enable_at_btns_horizontal).setVisibility(View.VISIBLE);
            enableButton = (Button)findViewById(R.id.btn_enable_antitheft_feature_horizontal);
            cancelButton = (Button)findViewById(R.id.btn_cancel_antitheft_feature_horizontal);
            DensityHelper dh = new DensityHelper(this);
            // In landscape both buttons sit side by side and get the same width, 146 dp converted
            // to pixels.
            int width = dh.dpToPx(146);
            enableButton.setWidth(width);
            cancelButton.setWidth(width);
            dialogLayout = (RelativeLayout)findViewById(R.id.dlg_antitheft_feature);
            dialogLayout.setBackgroundResource(R.drawable.bg_dialog1);
        }
        // The chosen buttons are made visible explicitly, in addition to their container.
        enableButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        ((TextView)findViewById(R.id.title_antitheft_feature_dlg)).setText(model.title);
        // The sub-heading is hidden, so only the title and info text show.
        findViewById(R.id.dlg_antitheft_sub_heading).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_antitheft_feature_info)).setText(model.info);

        enableButton.setText(model.enableText);
        enableButton.setOnClickListener(this);
        ViewStyler.styleDialogButton(enableButton);

        cancelButton.setText(model.cancelText);
        cancelButton.setOnClickListener(this);
        ViewStyler.styleDialogButton(cancelButton);
    }

}
