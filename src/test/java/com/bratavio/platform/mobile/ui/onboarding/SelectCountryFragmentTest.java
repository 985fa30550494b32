package com.bratavio.platform.mobile.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The country picker: the search matches names (any case) or dialing codes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectCountryFragmentTest {

    @Test
    public void searchFiltersByNameOrCodeAndShowsTheEmptyText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectCountryFragment picker = new SelectCountryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        View root = picker.requireView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        EditText search = root.findViewById(R.id.searchCountryEditText);
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 100);

        search.setText("  INDIA ");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("358");
        assertTrue(list.getAdapter().getItemCount() >= 1);
        search.setText("zzzz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        search.setText("");
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void djiboutiIsFoundByItsOwnDialingCode() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectCountryFragment picker = new SelectCountryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        RecyclerView list = picker.requireView().findViewById(R.id.recyclerView);
        ((EditText) picker.requireView().findViewById(R.id.searchCountryEditText)).setText("253");
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
