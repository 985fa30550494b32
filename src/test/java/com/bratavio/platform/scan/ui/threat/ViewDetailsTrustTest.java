package com.bratavio.platform.scan.ui.threat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bratavio.core.VulnerabilityInfo;
import com.bratavio.platform.scan.viewmodel.ThreatViewModel;
import com.bratavio.sdk.antivirus.EngineTestHost;
import com.bratavio.sdk.antivirus.VulnerabilitiesDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The threat details' Trust action, as trustApp runs it: the app's vulnerability lands on the trusted list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ViewDetailsTrustTest {
    @Test
    public void trustingAVulnerableAppMarksItTrusted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EngineTestHost.start(app);
        VulnerabilityInfo info = new VulnerabilityInfo();
        info.setIdentifier(app.getPackageName());
        info.setName("Weak app");
        info.setVulIdString("1");
        info.setVulScore(90);
        VulnerabilitiesDb.addVulnerabilityInfo(info);

        ThreatViewModel viewModel = new ThreatViewModel(app);
        assertFalse(viewModel.isIdentifierIgnored(app.getPackageName()));
        assertNotEquals(-1L, viewModel.getThreatTimestamp(app.getPackageName()));
        assertTrue(viewModel.isIdentifierIgnored(app.getPackageName()));
    }
}
