package com.bratavio.platform.mobile.ui.upgradeToPremium;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bratavio.core.FragmentUpgradeToPremiumBinding;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.PlayBillingManager;
import com.bratavio.core.PurchaseParams;
import com.bratavio.core.RegistrationManager;
import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.PlayStoreRenewalTask;

import java.util.concurrent.CountDownLatch;

/**
 * Hosts the upgrade-to-premium screen (layout fragment_upgrade_to_premium_gpe through
 * FragmentUpgradeToPremiumBinding), opened from the expiry notification, the home toolbar and the
 * scan results. A plan card picks the Google Play plan (one year at first); the purchase button
 * buys it through Play billing and hands a sold purchase to the licence server (renewGpe).
 */
public final class UpgradeToPremiumActivity extends PinProtectedActivity {
    private FragmentUpgradeToPremiumBinding binding;
    private String productId = PlayBillingManager.PRODUCT_ID_GPE_1_YEAR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentUpgradeToPremiumBinding.inflateGpe(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.cardTertiary.setOnClickListener(v -> choose(PlayBillingManager.PRODUCT_ID_GPE_3_MONTHS));
        binding.cardQuaternary.setOnClickListener(v -> choose(PlayBillingManager.PRODUCT_ID_GPE_6_MONTHS));
        binding.cardSecondary.setOnClickListener(v -> choose(PlayBillingManager.PRODUCT_ID_GPE_1_YEAR));
        binding.buttonRenew.setOnClickListener(v -> new Thread(this::buy).start());
        choose(productId);
    }

    private void choose(String plan) {
        productId = plan;
        binding.imageIconLeft.setVisibility(plan.equals(PlayBillingManager.PRODUCT_ID_GPE_3_MONTHS) ? View.VISIBLE : View.INVISIBLE);
        binding.imageIconRight.setVisibility(plan.equals(PlayBillingManager.PRODUCT_ID_GPE_6_MONTHS) ? View.VISIBLE : View.INVISIBLE);
        binding.imageIconCenter.setVisibility(plan.equals(PlayBillingManager.PRODUCT_ID_GPE_1_YEAR) ? View.VISIBLE : View.INVISIBLE);
    }

    /** Runs off the main thread: waits for the store's answer, then for the licence server's. */
    private void buy() {
        String plan = productId;
        PurchaseParams bought = null;
        try {
            bought = PlayStoreRenewalTask.buyAndWait(this, plan, new CountDownLatch(1));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean paid = bought != null && RegistrationManager.getInstance().renewGpe(bought);
        runOnUiThread(() -> Toast.makeText(this, paid ? getString(R.string.msg_success_premium_purchase, plan)
                : getString(R.string.msg_premium_purchase_failed), Toast.LENGTH_LONG).show());
    }
}
