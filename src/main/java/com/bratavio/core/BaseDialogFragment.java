package com.bratavio.core;

import androidx.fragment.app.DialogFragment;

/**
 * Base class of the app's dialog fragments (overlay popup, progress, risk, secure success and
 * Play adviser dialogs).
 */
public class BaseDialogFragment extends DialogFragment {
}
