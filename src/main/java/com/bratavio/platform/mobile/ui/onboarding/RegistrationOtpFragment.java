package com.bratavio.platform.mobile.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.ControlMessage;
import com.bratavio.core.CountryCodes;
import com.bratavio.core.LayoutIds;
import com.bratavio.core.LicenseHelper;
import com.bratavio.core.Logger2;
import com.bratavio.core.LoginBinding;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.SmsSenderTask;
import com.bratavio.core.ValidationUtils;
import com.bratavio.mdrs.Country;
import com.bratavio.platform.R;
import com.bratavio.platform.datastore.DataStoreController;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.otpverification.SMSReceiver;
import com.bratavio.platform.otpverification.otphelper.OTPHelper;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Registration of the mobile number by one-time password, the start page of
 * RegistrationViaOtpActivity. The user picks the country (SelectCountryFragment hands its choice
 * back through this entry's saved state), enters the number and sends the code; the code is sent
 * by SMS to that number and is read back by the SMS Retriever (SMSReceiver) or typed. A code that
 * matches the stored one before it expires marks the number verified (the key the splash screen
 * reads), submits the number and opens the home screen.
 */
public final class RegistrationOtpFragment extends Fragment implements SMSReceiver.SmsListener {
    private static final long OTP_VALIDITY_MS = 10 * 60 * 1000L;

    private LoginBinding binding;
    private final SMSReceiver smsReceiver = new SMSReceiver();
    private CountDownTimer countDown;
    private String countryName;
    private String countryCode;
    private String mobileNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The country of the device's locale until the user picks another.
        String iso = Locale.getDefault().getCountry();
        for (Country country : CountryCodes.buildCountryList()) {
            if (country.getCountryIso().equalsIgnoreCase(iso)) {
                countryName = country.getCountryName();
                countryCode = country.getCountryCode();
            }
        }
        smsReceiver.setListener(this);
        ContextCompat.registerReceiver(requireContext(), smsReceiver,
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_registration_otp, container, false);
        showCountry();
        binding.enterNumberText.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_registration_otp_to_select_country));
        binding.sendOtpBtn.setOnClickListener(v -> sendOtp());
        binding.nxtButton.setOnClickListener(v -> verify(String.valueOf(binding.enterOtp.getText()).trim()));
        if (mobileNumber != null) showOtpEntry();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = NavHostFragment.findNavController(this);
        SavedStateHandle result = navController.getCurrentBackStackEntry().getSavedStateHandle();
        result.<String>getLiveData(SelectCountryFragment.RESULT_COUNTRY_CODE).observe(getViewLifecycleOwner(), code -> {
            countryCode = code;
            countryName = result.get(SelectCountryFragment.RESULT_COUNTRY_NAME);
            showCountry();
        });
    }

    private void showCountry() {
        binding.enterNumberText.setText(countryCode == null ? getString(R.string.select_country)
                : countryName + " (+" + countryCode + ")");
    }

    private void sendOtp() {
        String number = String.valueOf(binding.numberEditText.getText()).trim();
        if (number.isEmpty()) {
            binding.numberEditText.setError(getString(R.string.please_enter_mobile_number));
            return;
        }
        if (countryCode == null || !ValidationUtils.isValidMobileNumber(number)) {
            binding.numberEditText.setError(getString(R.string.please_enter_valid_mobile_number));
            return;
        }
        mobileNumber = number;
        String otp = OTPHelper.INSTANCE.generateOTP();
        SmsRetriever.getClient(requireContext()).startSmsRetriever();
        String message = getString(R.string.otp_sms_message, otp, getString(R.string.app_name));
        new Thread(new SmsSenderTask(ControlMessage.SMS_SOURCE, "+" + countryCode + number, message,
                (success, errorCode) -> {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("LICENSE_MANAGER", 1, "RegistrationOtpFragment: OTP SMS sent " + success + ":" + errorCode);
                    }
                }), "OtpSmsThread").start();
        showOtpEntry();
        binding.sendOtpBtn.setText(R.string.resend_otp);
        if (countDown != null) countDown.cancel();
        countDown = new CountDownTimer(OTP_VALIDITY_MS, 1000L) {
            @Override
            public void onTick(long left) {
                if (binding != null) binding.timer.setText(getString(R.string.otp_time_left,
                        String.format(Locale.US, "%02d:%02d", left / 60000, left / 1000 % 60)));
            }

            @Override
            public void onFinish() {
                if (binding != null) binding.timer.setText("");
            }
        }.start();
    }

    private void showOtpEntry() {
        binding.otpLayout.setVisibility(View.VISIBLE);
        binding.passwordSentText.setText(getString(R.string.otp_sent_to, "+" + countryCode + " " + mobileNumber));
        binding.nxtButton.setEnabled(true);
    }

    @Override
    public void onSmsReceived(String message) {
        if (binding == null || mobileNumber == null) return;
        binding.enterOtp.setText(message);
        verify(message);
    }

    @Override
    public void onTimeout() {
        // The retriever stopped listening: the code can still be typed.
    }

    private void verify(String code) {
        Context context = requireContext().getApplicationContext();
        if (OTPHelper.INSTANCE.isOtpExpired(context)) {
            showOtpError(R.string.otp_expired);
            return;
        }
        String stored;
        try {
            stored = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    DataStoreController.Companion.getString(context, OTPHelper.KEY_OTP, continuation));
            if (!code.equals(stored)) {
                showOtpError(R.string.incorrect_otp);
                return;
            }
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    DataStoreController.Companion.setBoolean(context, DataStoreController.Companion.getMobileVerifyKey(), true, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // Verified here; the server's copy stays pending (2) until the update succeeds (3). An
        // unregistered install has no licence files to write the number to, so it stays pending
        // and LicenseHelper.checkPendingOperations sends it again later.
        PreferenceStore.putInt2(context, "Mobsec", "PREF_MOB_VER_STATUS", 2);
        LicenseHelper.submitMobileNumber(null, countryCode, mobileNumber);
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    private void showOtpError(int message) {
        binding.validOtpText.setText(message);
        binding.validOtpText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDown != null) countDown.cancel();
        smsReceiver.setListener(null);
        requireContext().unregisterReceiver(smsReceiver);
    }
}
