package com.bratavio.mdrs;

/** The dialog asking the user to let the app start on its own (autostart). */
public class AutostartDialog extends AttentionDialogFragment {
}
