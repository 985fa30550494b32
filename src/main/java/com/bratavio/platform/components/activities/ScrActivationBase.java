/*
 * Wraps every activation screen in a shared frame. setContentView always sets activation_base as
 * the root, styles its common button and inflates the requested layout into its stub, so
 * subclasses call setContentView as usual and find both the frame's views and their own.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.Button;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ViewStyler;

/**
 * A class for handling the UI behavior of activation base.
 */
public abstract class ScrActivationBase extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutId)
    {
        super.setContentView(R.layout.activation_base);

        Button button = (Button) findViewById(R.id.activation_base_button);
        ViewStyler.apply(button);

        ViewStub stub = (ViewStub) findViewById(R.id.activation_base_stub);
        stub.setLayoutResource(layoutId);
        stub.inflate();
    }
}
