package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery saver's setting rows: a value row reports a tap, a switch row reports its new state. */
@RunWith(RobolectricTestRunner.class)
public class SettingAdapterTest {
    private final List<String> events = new ArrayList<>();
    private final SettingItemListener listener = new SettingItemListener() {
        @Override
        public void onEvent(int position, String id, String value) {
            events.add("event:" + position + ":" + id + ":" + value);
        }

        @Override
        public void onStatusChanged(String id, boolean switchStatus) {
            events.add("status:" + id + ":" + switchStatus);
        }
    };

    private SettingAdapter.Holder bind(SettingAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        SettingAdapter.Holder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void valueRowShowsTheValueAndReportsATap() {
        SettingAdapter adapter = new SettingAdapter(Arrays.asList(
                new SettingItem("IdScreenTimeout", "Screen timeout", "Sleep after", "30 seconds", null)), listener);
        SettingAdapter.Holder holder = bind(adapter, 0);
        TextView value = holder.itemView.findViewById(R.id.valueText);
        assertEquals("30 seconds", value.getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.checkBox).getVisibility());
        holder.itemView.performClick();
        assertEquals(1, events.size());
        assertTrue(events.get(0).endsWith(":IdScreenTimeout:30 seconds"));
    }

    @Test
    public void switchRowReportsItsNewStateAndKeepsIt() {
        SettingItem item = new SettingItem("IdDisableSync", "Sync", "Turn off sync", null, false);
        SettingAdapter adapter = new SettingAdapter(Arrays.asList(item), listener);
        SettingAdapter.Holder holder = bind(adapter, 0);
        CompoundButton box = holder.itemView.findViewById(R.id.checkBox);
        assertFalse(box.isChecked());
        holder.itemView.performClick();
        assertEquals(Arrays.asList("status:IdDisableSync:true"), events);
        assertTrue(item.getChecked());
        assertEquals(1, adapter.getItemCount());
    }
}
