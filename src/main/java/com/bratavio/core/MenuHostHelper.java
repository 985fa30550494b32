package com.bratavio.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Helps a menu host dispatch menu callbacks to {@link MenuProvider}s.
 */
public class MenuHostHelper {
    /**
     * Copy-on-write iteration lets a provider add or remove providers during a dispatch without a
     * ConcurrentModificationException. The loop keeps seeing the list as it was when the loop
     * began.
     */
    private final CopyOnWriteArrayList<MenuProvider> menuProviders =
            new CopyOnWriteArrayList<>();
    private final Runnable invalidateMenuCallback;
    /**
     * Providers added through addMenuProvider get no entry here, so removal has to accept a
     * missing container.
     */
    private final Map<MenuProvider, LifecycleContainer> providerContainers =
            new HashMap<>();

    private static class LifecycleContainer {
        Lifecycle lifecycle;
        private LifecycleEventObserver mEventListener;

        void clear() {
            lifecycle.removeObserver(mEventListener);
            // Dropping the listener lets clear run only once per container.
            mEventListener = null;
        }
    }

    public MenuHostHelper(Runnable invalidateMenuCallback) {
        this.invalidateMenuCallback = invalidateMenuCallback;
    }

    /**
     * Dispatch menu callback {@link MenuProvider#onPrepareMenu(Menu)} to
     * {@link MenuProvider}s.
     */
    public void dispatchPrepareMenu(Menu menu) {
        for (MenuProvider provider : menuProviders) {
            provider.onPrepareMenu(menu);
        }
    }

    /**
     * Dispatch menu callback {@link MenuProvider#onMenuClosed(Menu)} to
     * {@link MenuProvider}s.
     */
    public void dispatchMenuClosed(Menu menu) {
        for (MenuProvider provider : menuProviders) {
            provider.onMenuClosed(menu);
        }
    }

    /**
     * Remove a {@link MenuProvider}.
     *
     * @param provider The provider to remove.
     */
    public void removeMenuProvider(MenuProvider provider) {
        menuProviders.remove(provider);
        LifecycleContainer lifecycleContainer = providerContainers.remove(provider);
        if (lifecycleContainer != null) {
            lifecycleContainer.clear();
        }
        // The menu is invalidated even when the provider was never registered.
        invalidateMenuCallback.run();
    }

    /**
     * Add a {@link MenuProvider} to this host.
     *
     * @param provider The provider to add.
     */
    public void addMenuProvider(MenuProvider provider) {
        // Duplicates are not rejected, so a provider added twice receives every dispatch twice.
        menuProviders.add(provider);
        invalidateMenuCallback.run();
    }

    /**
     * Dispatch menu callback {@link MenuProvider#onCreateMenu(Menu, MenuInflater)}
     * to {@link MenuProvider}s.
     */
    public void dispatchCreateMenu(Menu menu, MenuInflater menuInflater) {
        for (MenuProvider provider : menuProviders) {
            provider.onCreateMenu(menu, menuInflater);
        }
    }

    /**
     * Dispatch menu callback {@link MenuProvider#onMenuItemSelected(MenuItem)} to
     * {@link MenuProvider}s.
     *
     * @return true if any of the {@link MenuProvider} handled the menu event.
     */
    public boolean dispatchMenuItemSelected(MenuItem menuItem) {
        // Providers are asked in registration order. The first one that returns true ends the
        // dispatch, and later providers never see the item.
        for (MenuProvider provider : menuProviders) {
            if (provider.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }
}
