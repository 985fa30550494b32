package com.bratavio.platform.mobile.library.design_system;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratavio.core.LayoutRes2;
import com.bratavio.mdrs.WarningDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The design-system module's mapper, joined to the merged mapper that DataBindingUtil loads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void dataBindingUtilInflatesAModuleLayoutWithItsViewsBound() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutRes2.generic_dialog_otp, null, false);

        assertTrue(binding instanceof WarningDialogBinding);
        WarningDialogBinding dialog = (WarningDialogBinding) binding;
        assertNotNull(dialog.headerText);
        assertNotNull(dialog.positiveButton);
        assertSame(dialog.getRoot(), dialog.topLayout.getParent());
        assertSame(dialog, DataBindingUtil.getBinding(dialog.getRoot()));
    }

    @Test
    public void aRootTaggedForAnotherLayoutIsRejected() {
        View root = inflater.inflate(LayoutRes2.generic_dialog_otp, null, false);
        root.setTag("layout/progress_popup_0");

        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, LayoutRes2.generic_dialog_otp));
    }
}
