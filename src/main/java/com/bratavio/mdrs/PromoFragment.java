package com.bratavio.mdrs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratavio.core.AppController;
import com.bratavio.core.AsyncTaskResult;
import com.bratavio.core.LicenseUtils;
import com.bratavio.core.PhoneMessages;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.ResultCallback14;
import com.bratavio.core.StringIds6;
import com.bratavio.platform.R;

/**
 * The rewards page of ScrPromoHome: redeeming extends the licence as a promotion reward through
 * LicenseUtils.PromoteTask, which asks the licence server; the page shows its progress and answer.
 */
public class PromoFragment extends Fragment implements ResultCallback14 {
    private TextView status;
    private Button redeem;
    private LicenseUtils.PromoteTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo, container, false);
        status = view.findViewById(R.id.tvPromoStatus);
        redeem = view.findViewById(R.id.btnPromoRedeem);
        redeem.setOnClickListener(v -> {
            redeem.setEnabled(false);
            task = new LicenseUtils.PromoteTask(this);
            task.execute();
        });
        return view;
    }

    /** PromoteTask reports its progress (the extending step) here. */
    @Override
    public void onFailure(AsyncTaskResult progress) {
        if (status != null) {
            status.setText(StringIds6.phone_msg_lic_promote_extending);
        }
    }

    /** The task's end: the task tells whether the licence was extended; the data is the licence server's error. */
    @Override
    public void onSuccess(AsyncTaskResult result) {
        if (status == null) {
            return;
        }
        redeem.setEnabled(true);
        if (task.isSuccess()) {
            status.setText(ResourceUtils2.getFormattedString(StringIds6.phone_msg_activation_detail,
                    AppController.getInstance().getProductName()));
            return;
        }
        RegistrationError error = (RegistrationError) result.getData();
        String description = error == null ? null : error.getDescription();
        status.setText(description == null || description.isEmpty()
                ? PhoneMessages.getLicenseErrorMessage(110) : description);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        status = null;
        redeem = null;
    }
}
