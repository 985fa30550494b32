/*
 * Shows a searchable list of countries and, when one is tapped, hands its name, code and ISO value
 * back to the previous navigation entry, then leaves. onCreateView inflates the binding, loads and
 * sorts the list, wires the adapter and attaches the search and clear-icon listeners. Every later
 * step reads the binding it stores, so onCreateView must run first. Typing refilters the sorted
 * list into the adapter and switches between the list and an empty view, while a tap on a row goes
 * through returnCountryResult.
 */
package com.bratavio.platform.mobile.ui.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratavio.mdrs.Country;
import com.bratavio.mdrs.CountryAdapter;
import com.bratavio.core.CountryCodes;
import com.bratavio.mdrs.FragmentSelectCountryBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Country selection fragment.
 * Displays a searchable RecyclerView list of countries and hands the selection back
 * to the previous screen through its back-stack entry's saved state.
 */
public final class SelectCountryFragment extends Fragment {

    // SavedStateHandle keys used to pass the selection back to the previous screen
    public static final String RESULT_COUNTRY_NAME = "result_country_name";
    public static final String RESULT_COUNTRY_CODE = "result_country_code";
    public static final String RESULT_COUNTRY_ISO  = "result_country_iso";

    public static final Companion Companion = new Companion(null);

    /**
     * Created in onCreateView, and filterCountries pushes each filtered list into it.
     */
    private CountryAdapter adapter;

    private FragmentSelectCountryBinding binding;
    /**
     * Holds the full list sorted by name and stays unchanged after onCreateView, so every search
     * filters from it rather than from the previous result.
     */
    private List countries = CollectionsKt.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSelectCountryBinding inflated =
                FragmentSelectCountryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // Stored before anything else because updateEmptyState and the clear-icon handler read
        // this field and throw if it is still unset.
        this.binding = inflated;

        List countryList = CountryCodes.buildCountryList();
        // A null list from the country source is treated as empty, which shows the empty view
        // instead of the list.
        if (countryList == null) countryList = CollectionsKt.emptyList();
        this.countries =
                CollectionsKt.sortedWith(countryList, new CountryNameComparator());

        // Wire adapter + RecyclerView
        adapter = new CountryAdapter(country -> returnCountryResult(this, (Country) country));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setCountries(countries);
        updateEmptyState(countries.isEmpty());

        // Search: live-filter as the user types
        binding.searchCountryEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters from the full list, and a null sequence counts as an
                // empty query, which brings back every country.
                filterCountries(s != null ? s.toString() : "");
            }

            public void afterTextChanged(Editable s) {}
        });

        binding.searchCountryEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                return onClearIconTouch(SelectCountryFragment.this, v, event);
            }
        });

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private void filterCountries(String query) {
        // For example, the input "  FRA " trims and lowers to "fra", which matches "France"
        // through the name check.
        String trimmedQuery = StringsKt.trim((CharSequence) query).toString();
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerQuery = trimmedQuery.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");

        List filtered;
        // A query that is empty or only spaces reuses the full sorted list without copying it.
        if (lowerQuery.length() == 0) {
            filtered = countries;
        } else {
            filtered = new ArrayList();
            Iterator iterator = ((Iterable) countries).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Country country = (Country) item;
                String name = country.getCountryName();
                Intrinsics.checkNotNullExpressionValue(name, "getCountryName(...)");
                Locale nameLocale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(nameLocale, "US");
                String lowerName = name.toLowerCase(nameLocale);
                Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                // A country is kept when its lowered name contains the query, or else when its
                // code contains the lowered query, with the code matched as stored. Items are
                // taken in order from the sorted list, so the filtered list stays alphabetical.
                if (!StringsKt.contains(lowerName, lowerQuery, false)) {
                    String code = country.getCountryCode();
                    Intrinsics.checkNotNullExpressionValue(code, "getCountryCode(...)");
                    if (!StringsKt.contains(code, lowerQuery, false)) continue;
                }
                filtered.add(item);
            }
        }
        // The empty view switches on when nothing matched.
        adapter.setCountries(filtered);
        updateEmptyState(filtered.isEmpty());
    }

    /**
     * Stores the selected country's name, code and ISO in the previous back-stack entry's
     * saved state, then navigates back.
     */
    private static final Unit returnCountryResult(SelectCountryFragment fragment, Country country) {
        Intrinsics.checkNotNullParameter(country, "country");

        // Each key is written only when a previous entry and its saved state exist. With no
        // previous entry nothing is stored, but the pop below still runs.
        NavBackStackEntry prevEntry =
                NavHostFragment.findNavController(fragment)
                        .getPreviousBackStackEntry();
        if (prevEntry != null) {
            SavedStateHandle savedStateHandle = prevEntry.getSavedStateHandle();
            if (savedStateHandle != null)
                savedStateHandle.set(RESULT_COUNTRY_NAME, country.getCountryName());
        }

        prevEntry = NavHostFragment.findNavController(fragment)
                        .getPreviousBackStackEntry();
        if (prevEntry != null) {
            SavedStateHandle savedStateHandle = prevEntry.getSavedStateHandle();
            if (savedStateHandle != null)
                savedStateHandle.set(RESULT_COUNTRY_CODE, country.getCountryCode());
        }

        prevEntry = NavHostFragment.findNavController(fragment)
                        .getPreviousBackStackEntry();
        if (prevEntry != null) {
            SavedStateHandle savedStateHandle = prevEntry.getSavedStateHandle();
            if (savedStateHandle != null)
                savedStateHandle.set(RESULT_COUNTRY_ISO, country.getCountryIso());
        }

        // Popping comes after all three writes, so the previous entry already holds the values
        // when it returns to the top.
        NavHostFragment.findNavController(fragment)
                .popBackStack();
        return Unit.INSTANCE;
    }

    // Clears the search field when the touch is released over its end drawable
    private static final boolean onClearIconTouch(SelectCountryFragment fragment,
            View view, MotionEvent motionEvent) {
        // Acts only on ACTION_UP (value 1). Other actions return false so normal touch handling,
        // such as placing the cursor, goes on.
        if (motionEvent.getAction() != 1) return false;

        FragmentSelectCountryBinding localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            localBinding = null;
        }
        AppCompatEditText searchField = localBinding.searchCountryEditText;
        Intrinsics.checkNotNullExpressionValue(searchField, "searchCountryEditText");
        // Index 2 of the compound drawables is the right-hand one, and when no icon is set the
        // touch is left alone.
        Drawable clearIcon = searchField.getCompoundDrawables()[2];
        if (clearIcon == null) return false;
        // The hit area is the icon's width measured in from the field's right edge minus its end
        // padding. For example, right 1000, end padding 40 and icon width 48 give a threshold of
        // 912, so a release at x 930 clears the field.
        if (motionEvent.getRawX()
                >= searchField.getRight() - searchField.getPaddingEnd() - clearIcon.getBounds().width()) {
            // Clearing the text fires the TextWatcher, which restores the full list, and returning
            // true consumes the touch.
            searchField.setText("");
            searchField.requestFocus();
            return true;
        }
        return false;
    }

    private void updateEmptyState(boolean isEmpty) {
        FragmentSelectCountryBinding localBinding = binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            localBinding = null;
        }
        // Exactly one of the empty view and the list is visible, since 0 is VISIBLE and 8 is GONE.
        localBinding.emptyView.setVisibility(isEmpty ? 0 : 8);
        FragmentSelectCountryBinding localBinding2 = binding;
        if (localBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            localBinding2 = null;
        }
        localBinding2.recyclerView.setVisibility(isEmpty ? 8 : 0);
    }

    public static final class Companion {
        private Companion() {}
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
