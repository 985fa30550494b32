package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's status cards (MainActivity's list), bound through the app's binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class ScanStatusViewAdapterTest {
    private final List<String> clicks = new ArrayList<>();

    private final ItemActionListener listener = new ItemActionListener() {
        @Override
        public void onItemClicked(int position, String identifier) {
            clicks.add("click:" + position + ":" + identifier);
        }

        @Override
        public void onItemAction(int position, String identifier) {
            clicks.add("action:" + position + ":" + identifier);
        }
    };

    private static HomeStatusModel card(String title, String sub, String id) {
        return new HomeStatusModel(DrawableIds.phone_ic_logo_orange, title, sub, Boolean.FALSE, "Fix", id);
    }

    @Test
    public void statusCardShowsItsTextsAndReportsClicksWithItsIdentifier() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanStatusViewAdapter adapter = new ScanStatusViewAdapter(activity,
                Arrays.asList(card("Threat found", "One app is risky", "ThreatDetected")), listener);
        FrameLayout parent = new FrameLayout(activity);

        ScanStatusViewAdapter.BaseHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        ScanStatusViewBinding binding = ((ScanStatusViewAdapter.StatusViewHolder) holder).getBinding();
        assertEquals("Threat found", binding.titleText.getText().toString());
        assertEquals("One app is risky", binding.subtitleText.getText().toString());
        assertEquals("Fix", binding.actionButton.getText().toString());

        binding.actionButton.performClick();
        binding.subtitleText.performClick();
        assertEquals(Arrays.asList("action:0:ThreatDetected", "click:0:ThreatDetected"), clicks);
    }

    @Test
    public void adPlaceholdersAreNotCountedAndAnUnfilledAdCardStaysHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeStatusModel> items = new ArrayList<>();
        ScanStatusViewAdapter probe = new ScanStatusViewAdapter(activity, items, listener);
        items.add(probe.createPlaceholderItem(true));
        items.add(card("A", "a", "A"));
        items.add(card("B", "b", "B"));
        items.add(card("C", "c", "C"));
        items.add(probe.createPlaceholderItem(false));
        ScanStatusViewAdapter adapter = new ScanStatusViewAdapter(activity, items, listener);
        assertEquals(3, adapter.getAdjustedCount());

        int last = items.size() - 1;
        ScanStatusViewAdapter.BaseHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(last));
        adapter.onBindViewHolder(holder, last);
        if (holder instanceof ScanStatusViewAdapter.NativeAdViewHolder) {
            // No ad server answers here: the load fails and the card is collapsed.
            View container = ((ScanStatusViewAdapter.NativeAdViewHolder) holder).getBinding().adContainer;
            assertEquals(View.GONE, container.getVisibility());
        } else {
            assertTrue(holder instanceof ScanStatusViewAdapter.StatusViewHolder);
        }
    }
}
