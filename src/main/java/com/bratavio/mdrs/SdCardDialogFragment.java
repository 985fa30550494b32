package com.bratavio.mdrs;

/** The dialog telling that the app is installed on the SD card (button 2 opens its settings). */
public class SdCardDialogFragment extends AttentionDialogFragment {
}
