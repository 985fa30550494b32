package com.bratavio.mdrs;

import androidx.appcompat.app.AppCompatActivity;

/** Common base of the console (MetaProtect) policy screens: an AppCompat screen with its own toolbar. */
public class BaseActivity extends AppCompatActivity {
}
