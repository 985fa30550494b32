package com.bratavio.platform.applock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AppListModel;
import com.bratavio.core.ItemClickAdapter;
import com.bratavio.core.R;
import com.bratavio.platform.applock.settings.AppLockController;
import com.bratavio.platform.applock.viewmodel.AppLockViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app lock's list of apps (destination nav_app_lock_app_list): the launchable apps with their
 * lock state; a tap on a row or its lock icon locks or unlocks that app. The view model's filter
 * (name text, system and downloaded apps) decides which apps are listed.
 */
public final class AppLockAppListFragment extends Fragment {
    private AppLockViewModel viewModel;
    private final List<AppListModel> apps = new ArrayList<>();
    private RecyclerView appList;
    private View emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_app_lock_app_list, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(AppLockViewModel.class);
        appList = root.findViewById(R.id.appList);
        emptyText = root.findViewById(R.id.emptyText);
        appList.setLayoutManager(new LinearLayoutManager(requireContext()));
        appList.setAdapter(new ItemClickAdapter(apps, this::toggleLock));
        viewModel.getFilterUpdatedLiveData().observe(getViewLifecycleOwner(), count -> loadApps());
        return root;
    }

    private void loadApps() {
        apps.clear();
        String filter = viewModel.getCurrentFilter().toLowerCase();
        for (AppListModel app : viewModel.getInstalledApps(requireContext())) {
            boolean shown = app.isSystemApp() ? viewModel.getSystemAppsVisible() : viewModel.getDownloadedAppsVisible();
            if (shown && app.getAppName().toLowerCase().contains(filter)) {
                apps.add(app);
            }
        }
        emptyText.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
        appList.getAdapter().notifyDataSetChanged();
    }

    private void toggleLock(int position) {
        AppListModel app = apps.get(position);
        app.setLocked(!app.isLocked());
        if (app.isLocked()) {
            // Through the controller, so the lock service starts watching with the first lock.
            AppLockController.instance.lockApp(app.getPackageName());
        } else {
            viewModel.setAppLocked(app.getPackageName(), false);
        }
        appList.getAdapter().notifyItemChanged(position);
    }
}
