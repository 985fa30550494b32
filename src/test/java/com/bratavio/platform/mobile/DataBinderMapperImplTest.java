package com.bratavio.platform.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.bratavio.core.BR;
import com.bratavio.core.LayoutIds;
import com.bratavio.core.ListItem;
import com.bratavio.core.RadioItemBinding;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The mobile module's mapper, joined to the merged mapper that DataBindingUtil loads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Activity layouts hold fragment containers, which need a FragmentActivity to inflate in.
    private final LayoutInflater inflater =
            Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();

    @Test
    public void feedbackSuggestionRowShowsItsItem() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.feedback_suggestion_list_item, null, false);

        assertTrue(binding instanceof RadioItemBinding);
        assertTrue(binding.setVariable(BR.viewModel, new ListItem("Too many ads", true)));
        binding.executePendingBindings();
        RadioButton radioButton = ((RadioItemBinding) binding).radioButton;
        assertEquals("Too many ads", radioButton.getText().toString());
        assertTrue(radioButton.isChecked());
    }

    @Test
    public void everyLayoutOfTheModuleInflatesAndBinds() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int known = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            try {
                // Returns null for another module's layout; throws for one of this module's.
                mapper.getDataBinder(null, new View[] {new View(context)}, layoutId);
                continue;
            } catch (RuntimeException thisModulesLayout) {
                known++;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(field.getName(), binding);
            binding.executePendingBindings();
        }
        assertEquals(66, known);
    }
}
