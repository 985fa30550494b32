package com.bratavio.platform.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the legacy phone screens: an AppCompatActivity, so every subclass gets the support
 * action bar and the fragment manager.
 */
public class PhoneActivity extends AppCompatActivity {
}
