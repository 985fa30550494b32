/*
 * Keeps two lists for a feature screen, the feature categories and the sub-features of one chosen
 * category, each in a settable source exposed as read-only LiveData. refreshFeatures copies the
 * category list from the library's feature manager, and selectFeatureType looks up one category's
 * sub-features by display name. Both methods read the library directly, so neither depends on the
 * other having run first.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;

import com.bratavio.platform.mobile.libservice.LibraryHolder;

import java.util.List;

public final class FeatureViewModel extends BaseViewModel {

    private final SettableLiveData<List<FeatureItem>> featureSubList;
    private final SettableLiveData<List<FeatureCategory>> featureList;

    private final LiveData<List<FeatureCategory>> featureListLive;
    private final LiveData<List<FeatureItem>> featureSubListLive;

    public FeatureViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.featureSubList = new SettableLiveData<>();
        this.featureList = new SettableLiveData<>();
        FeatureViewModel save = this;
        // The mapping ignores its argument and returns the source's current value through the
        // saved reference, so the public LiveData mirrors the private list unchanged.
        LiveData<List<FeatureCategory>> listliveData = LiveDataTransformations.map(featureList, list -> save.featureList.getValue());

        Intrinsics.checkNotNullExpressionValue(listliveData, "map(_featureList) {\n    \u2026 _featureList.value\n    }");
        this.featureListLive = listliveData;

        // Built the same way as featureListLive, so it carries whatever selectFeatureType last
        // stored.
        LiveData<List<FeatureItem>> subListliveData = LiveDataTransformations.map(featureSubList, list -> save.featureSubList.getValue());
        Intrinsics.checkNotNullExpressionValue(subListliveData, "map(_featureSubList) {\n \u2026eatureSubList.value\n    }");
        this.featureSubListLive = subListliveData;
    }

    public final void selectFeatureType(String featur) {
        Intrinsics.checkNotNullParameter(featur, "featureType");

        SettableLiveData<List<FeatureItem>> mlivesublist = featureSubList;
        // Stays null for any name not matched below, so an unknown name clears the sub-list rather
        // than keeping the previous one.
        List value = null;
        switch(featur) {
            case "Antivirus":
                // Each name is tied to a fixed position in the manager's list, "Antivirus" to 0
                // through "Privacy" to 4, so that list must hold at least five categories in this
                // order or the get call fails.
                value = ((FeatureCategory) LibraryHolder.Companion.getLibrary().getFeatureManager().getFeatureList().get(0)).getSubFeatures();
                break;
            case "Internet & App Security":
                value = ((FeatureCategory) LibraryHolder.Companion.getLibrary().getFeatureManager().getFeatureList().get(1)).getSubFeatures();
                break;
            case "Protection":
                value = ((FeatureCategory) LibraryHolder.Companion.getLibrary().getFeatureManager().getFeatureList().get(2)).getSubFeatures();
                break;
            case "Optimization":
                value = ((FeatureCategory) LibraryHolder.Companion.getLibrary().getFeatureManager().getFeatureList().get(3)).getSubFeatures();
                break;
            case "Privacy":
                value = ((FeatureCategory) LibraryHolder.Companion.getLibrary().getFeatureManager().getFeatureList().get(4)).getSubFeatures();
                break;
        }

        // setValue is the main-thread LiveData setter, so this method is meant to be called from
        // the main thread.
        mlivesublist.setValue(value);
    }

    public final LiveData<List<FeatureCategory>> getFeatureListLive() {
        return this.featureListLive;
    }

    public final LiveData<List<FeatureItem>> getFeatureSubListLive() {
        return this.featureSubListLive;
    }

    public final void refreshFeatures() {
        // Replaces the whole category list with the manager's current one; observers of
        // featureListLive then see the new list.
        this.featureList.setValue(LibraryHolder.Companion.getLibrary().getFeatureManager().getFeatureList());
    }
}
