/*
 * Base fragment that keeps its result code and data in a FragmentResultHolder, saves that holder
 * in the instance state, restores it when the activity is created and hands result work to it. It
 * also mirrors three values, a level, a verified flag and a pending flag, to the host activity
 * whenever they change or the activity is created, if that activity is a ToggleListener. Activity
 * results that report a canceled password step are copied to the activity and close the screen as
 * if back was pressed. Start and stop update the shared PasswordLockState pause flag.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class ResultFragment extends Fragment implements FragmentResultCallback, ToggleListener {
    /**
     * Argument key read in onCreate to set passwordProtected.
     */
    public static final String EXTRA_IS_PASSWD_PROTECTED = getPasswordProtectedKey();
    /**
     * Extra set true on a result intent to signal the password step was canceled; request 888
     * results are checked for it.
     */
    public static final String KEY_PASSWD_CANCELED = getPasswordCanceledKey();
    public static final String HACK_MONITOR_FLOW_TYPE = "HACK_MONITOR_FLOW_TYPE";
    private static final String KEY_RESULT_HOLDER = "fragment_result_holder";
    private boolean resumed = false;
    private boolean pendingFinish = false;
    protected boolean passwordProtected = false;
    private FragmentResultHolder resultHolder = new FragmentResultHolder();
    /**
     * Holds the level passed to onLevel, separate from the holder's code returned by
     * getResultCode.
     */
    private int resultCode = 0;
    private boolean passwordVerified = false;
    private boolean pendingResultFlag = false;

    /**
     * 自动从参数中读取passwordProtected的值。
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            passwordProtected = arguments.getBoolean(EXTRA_IS_PASSWD_PROTECTED);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // setRetainInstance is only allowed on top-level fragments, so nested ones are left
        // unretained.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
        // Pushes the current state to the activity as soon as it exists.
        pushStateToActivity(getActivity());
        if (bundle != null) {
            // Replaces the field default with the saved holder; if the key is absent this yields
            // null, which the next check replaces with a new holder.
            resultHolder = bundle.getParcelable(KEY_RESULT_HOLDER);
        }

        if (resultHolder == null) {
            resultHolder = new FragmentResultHolder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentResultCallback parentHandler = getParentHandler();
        // Passes this fragment as both fragment and callback with the parent handler third;
        // without a target fragment implementing FragmentResultCallback the handler is a fresh
        // holder.
        parentHandler.perform(this, this, parentHandler);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable(KEY_RESULT_HOLDER, resultHolder);
    }

    @Override
    public void onStart() {
        super.onStart();

        resumed = true;
        PasswordLockState.setPaused(false);

        if (pendingFinish) {
            pendingFinish = false;
            finishAsBack();
        }

        // Runs on every start, after the pending-finish check, handing this fragment to the
        // holder.
        finish(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        PasswordLockState.setPaused(true);
        // The paused flag is set before listeners are notified so they see the new state.
        PasswordLockState.notifyPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (passwordProtected && PasswordLockState.isLockEnabled()) {
            Activity activity = getActivity();
            if (activity != null && activity.isFinishing()) {

            }
        }

        // Re-enables the lock whenever it is found disabled on resume.
        if (!PasswordLockState.isLockEnabled()) {
            PasswordLockState.setLockEnabled(true);
        }
    }

    /**
     * Simulates a back press rather than finishing the activity directly; skipped if a finish is
     * pending or the activity is gone or already finishing. An IllegalStateException from
     * onBackPressed, as can happen after state is saved, is swallowed.
     */
    public void finishAsBack() {
        if (pendingFinish) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                activity.onBackPressed();
            } catch (IllegalStateException e) {
                // ignored
            }
        }
    }

    protected FragmentResultCallback getParentHandler() {
        FragmentResultCallback result;
        Fragment fragment = getTargetFragment();
        if (fragment != null && fragment instanceof FragmentResultCallback) {
            result = (FragmentResultCallback) fragment;
        } else {
            result = new FragmentResultHolder();
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored in the holder before the null-activity check, so the code is kept even when the
        // fragment is detached.
        setHolderResultCode(resultCode);
        if (getActivity() == null) {
            return;
        }
        getActivity().setResult(resultCode, data);
        if (requestCode == 999) {
            // Only result code 0, Activity.RESULT_CANCELED, enters. For example request 999 with
            // code 0 replaces the data with a new intent carrying KEY_PASSWD_CANCELED true and
            // backs out; code -1 keeps the original data already set above.
            if (resultCode != -1 && resultCode == 0) {
                Intent canceledResult = new Intent();
                canceledResult.putExtra(KEY_PASSWD_CANCELED, true);
                setResult(resultCode, canceledResult);
                getActivity().setResult(resultCode, canceledResult);
                finishAsBack();
            }
        } else if (requestCode == 888 && resultCode == 0 && data != null && data.getBooleanExtra(KEY_PASSWD_CANCELED, false)) {
            setResult(resultCode, data);
            getActivity().setResult(resultCode, data);
            finishAsBack();
        }
    }

    private static String getPasswordProtectedKey() {
        return "EXTRA_IS_PASSWORD_PROTECTED";
    }

    private static String getPasswordCanceledKey() {
        return "isPasswordCanceled";
    }

    @Override
    public void perform(Fragment fragment, FragmentResultCallback callback, FragmentResultCallback parentCallback) {
        resultHolder.perform(fragment, callback, parentCallback);
    }

    public void setHolderResultCode(int resultCode) {
        resultHolder.setResultCode(resultCode);
    }

    @Override
    public void finish(FragmentResultCallback callback) {
        resultHolder.finish(callback);
    }

    @Override
    public boolean isReady() {
        return isAdded() && !isHidden();
    }

    @Override
    public Intent getResultData() {
        return resultHolder.getResultData();
    }

    @Override
    public int getResultCode() {
        return resultHolder.getResultCode();
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        resultHolder.setResult(resultCode, data);
    }

    @Override
    public void onLevel(int level) {
        resultCode = level;
        pushStateToActivity(getActivity());
    }

    @Override
    public void onToggle(boolean passwordVerified) {
        this.passwordVerified = passwordVerified;
        pendingResultFlag = false;
        pushStateToActivity(getActivity());
    }

    @Override
    public void onFlag(boolean pendingResultFlag) {
        this.pendingResultFlag = pendingResultFlag;
        pushStateToActivity(getActivity());
    }

    /**
     * Calls the activity in a fixed order, level then verified then pending, and does nothing for
     * a null activity or one that is not a ToggleListener.
     */
    private void pushStateToActivity(Activity activity) {
        if (activity != null && activity instanceof ToggleListener) {
            ToggleListener guard = (ToggleListener) activity;
            guard.onLevel(resultCode);
            guard.onToggle(passwordVerified);
            guard.onFlag(pendingResultFlag);
        }
    }
}
