package com.bratavio.core;

import android.content.Context;

interface NotificationFactory {
    /**
     * Implementations map a Context and an int to a DeletionStatus.
     */
    SecureDeleteStatus.DeletionStatus create(Context context, int i);
}
