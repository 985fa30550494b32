package com.bratavio.platform.securedelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.bratavio.core.AppRecordStore;
import com.bratavio.core.DeleteItemsRecord;
import com.bratavio.core.R;
import com.bratavio.core.SecureDeleteController;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.securedelete.ui.SecureDeleteActivity;
import com.bratavio.platform.securedelete.viewmodel.SecureDeleteViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Secure delete: the screen, its list of data kinds and the times the controller keeps. */
@RunWith(RobolectricTestRunner.class)
public class SecureDeleteTest {

    @Test
    public void infoPageOpensWithTheThreeKindsOfData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecureDeleteActivity.class)
                .putExtra(SecureDeleteActivity.EXTRA_INFO_PAGE, true);
        SecureDeleteActivity activity = Robolectric.buildActivity(SecureDeleteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SecureDeleteViewModel vm = new ViewModelProvider(activity).get(SecureDeleteViewModel.class);
        // Mapped LiveData carry a value only while observed.
        vm.getInformationVisible().observeForever(v -> { });
        vm.getDeleteItems().observeForever(v -> { });
        assertEquals(Boolean.TRUE, vm.getInformationVisible().getValue());
        List<DeleteItemsRecord> items = vm.getDeleteItems().getValue();
        assertNotNull(items);
        assertEquals(3, items.size());
        assertEquals(0, items.get(0).getId());
        assertEquals(2, items.get(2).getId());
    }

    @Test
    public void deleteScreenShowsEachKindWithItsIcon() {
        // Past the information page (its button clears the first-time flag), with the app PIN set, the
        // screen opens on the list.
        SecureDeleteController.getInstance().setEnabled(false);
        AppPinUtil.setPinCode("1357");
        AppPinUtil.setPinRequired(true);
        ShadowEnvironment.addExternalDir("sdcard");
        SecureDeleteActivity activity = Robolectric.buildActivity(SecureDeleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecureDeleteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        // The calendar events row.
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void controllerKeepsFlagsAndDeletionTimes() {
        AppRecordStore store = SecureDeleteController.getInstance();
        assertNotNull("Main initialises the controller", store);
        // A flag never written reads as true; a written one is kept.
        assertTrue(store.contains("calendarEventsData"));
        store.setFlag(false, "calendarEventsData");
        assertFalse(store.contains("calendarEventsData"));

        SecureDeleteViewModel vm = new SecureDeleteViewModel((Application) RuntimeEnvironment.getApplication());
        assertNull(vm.getLastDeletedText(0));
        ((SecureDeleteController) store).setContactDeleteTime(1_700_000_000_000L);
        assertEquals(1_700_000_000_000L, store.getLastUpdateTime());
        assertNotNull(vm.getLastDeletedText(0));
        assertNull(vm.getLastDeletedText(5));
    }

    @Test
    public void operationTitlesFollowTheOperationBits() {
        SecureDeleteViewModel vm = new SecureDeleteViewModel((Application) RuntimeEnvironment.getApplication());
        assertFalse(vm.getOperationTitle(1).isEmpty());
        assertFalse(vm.getOperationTitle(8).isEmpty());
        assertEquals("", vm.getOperationTitle(3));
    }
}
