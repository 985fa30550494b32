package com.bratavio.platform.antitheft.ui.overlays;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.core.AppController;
import com.bratavio.core.BaseOverlayActivity;
import com.bratavio.platform.R;

/**
 * The block screen's info window: the owner's default block message and a close button.
 */
class AtInfoDialog extends BaseOverlayActivity implements View.OnClickListener {
    AtInfoDialog() {
        super(AppController.getAppContext(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView info = new TextView(this);
        info.setText(R.string.msg_at_default_block_screen_message);
        Button close = new Button(this);
        close.setText(R.string.OK);
        close.setOnClickListener(this);
        root.addView(info);
        root.addView(close);
        setOverlayView(root);
    }

    void showDialog() {
        showOverlay2();
    }

    void dismissDialog() {
        dismissInternal();
    }

    @Override
    public void onClick(View view) {
        hideOverlay2();
    }
}
