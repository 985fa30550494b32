/*
 * Carries a fragment result from a source to a target through a Handler message. perform copies
 * the source's result code and data into pending fields, clears the source's result and posts the
 * target to a Handler. The handler callback asks the target whether it is ready and, if so, has it
 * run finish on itself, which hands the stored result to its own onActivityResult and resets the
 * pending state. Parcelling keeps the pending fields but not the handler.
 */
package com.bratavio.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class FragmentResultHolder implements FragmentResultCallback, Parcelable {
    public static final Creator<FragmentResultHolder> CREATOR = new Creator<FragmentResultHolder>() {
        @Override
        public FragmentResultHolder createFromParcel(Parcel parcel) {
            return new FragmentResultHolder(parcel);
        }

        @Override
        public FragmentResultHolder[] newArray(int i) {
            return new FragmentResultHolder[i];
        }
    };
    private int resultCode;
    private Intent resultData;
    private boolean resultPending;
    private int requestCode;
    private int pendingResultCode;
    private Intent pendingResultData;
    private Handler handler;

    /**
     * Handles message 1, whose object must be a FragmentResultCallback; an IllegalStateException
     * from it is logged at level 3 only when logging is enabled, and the message still counts as
     * handled.
     */
    private static final class ResultHandlerCallback implements Handler.Callback {
        private ResultHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            FragmentResultCallback fragmentResultCallback = (FragmentResultCallback) message.obj;
            try {
                if (fragmentResultCallback.isReady()) {
                    // The target is passed as its own argument, so finish reads the target's
                    // pending fields, not this holder's.
                    fragmentResultCallback.finish(fragmentResultCallback);
                }
            } catch (IllegalStateException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("UI", 3, "Error in performing fragment operation. " + e.getLocalizedMessage());
                }
            }
            return true;
        }
    }

    public FragmentResultHolder() {
    }

    @Override
    public void perform(Fragment fragment, FragmentResultCallback source, FragmentResultCallback target) {
        if (fragment.getTargetFragment() != null) {
            this.resultPending = true;
            this.requestCode = fragment.getTargetRequestCode();
            this.pendingResultCode = source.getResultCode();
            this.pendingResultData = source.getResultData();
            // Resets the source's result to code 0 with no data, leaving the result held here as
            // pending.
            source.setResult(0, null);
            this.handler = new Handler(new ResultHandlerCallback());
            this.handler.sendMessage(this.handler.obtainMessage(1, target));
        }
    }

    @Override
    public void finish(FragmentResultCallback fragmentResultCallback) {
        // Runs only while a result is pending; a missing Intent becomes an empty one, so
        // onActivityResult never gets null data from here.
        if (this.resultPending) {
            if (this.pendingResultData == null) {
                this.pendingResultData = new Intent();
            }
            fragmentResultCallback.onActivityResult(this.requestCode, this.pendingResultCode, this.pendingResultData);
            this.resultPending = false;
            this.requestCode = 0;
            this.pendingResultCode = 0;
            this.pendingResultData = null;
            // The handler is not parcelled, so a restored instance has none
            if (this.handler != null) {
                // Drops any message 1 still queued on this handler.
                this.handler.removeMessages(1);
            }
            this.handler = null;
        }
    }

    @Override
    public boolean isReady() {
        // Always false here, so when this holder is the target the handler never calls finish on
        // it.
        return false;
    }

    @Override
    public void onActivityResult(int i, int code, Intent intent) {
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public void setResult(int i, Intent intent) {
        this.resultCode = i;
        this.resultData = intent;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }

    @Override
    public Intent getResultData() {
        return this.resultData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor's read order field for field; the flag
        // stores resultPending as 1 or 0.
        int pendingFlag = 1;
        parcel.writeInt(this.resultCode);
        parcel.writeParcelable(this.resultData, i);
        if (!this.resultPending) {
            pendingFlag = 0;
        }
        parcel.writeInt(pendingFlag);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.pendingResultCode);
        parcel.writeParcelable(this.pendingResultData, i);
    }

    protected FragmentResultHolder(Parcel parcel) {
        boolean pending = false;
        this.resultCode = parcel.readInt();
        this.resultData = (Intent) parcel.readParcelable(getClass().getClassLoader());
        if (parcel.readInt() != 0) {
            pending = true;
        }
        this.resultPending = pending;
        this.requestCode = parcel.readInt();
        this.pendingResultCode = parcel.readInt();
        this.pendingResultData = (Intent) parcel.readParcelable(getClass().getClassLoader());
    }
}
