package com.bratavio.websec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.bratavio.core.EnginePathProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The parental control categories that web security keeps in pctl.dat. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WSUtilTest {

    @Test
    public void aCategoryInNeitherListIsBlockedAndSaved() throws Exception {
        // The shipped engine data files, where EngineDownloader copies them; pctl.dat allows category 1.
        File engine = new File(EnginePathProvider.getInternalAppFilePath(RuntimeEnvironment.getApplication(), "engine"));
        engine.mkdirs();
        for (File data : new File("src/main/assets/engine").listFiles()) {
            Files.copy(data.toPath(), new File(engine, data.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String dir = engine.getPath() + File.separator;
        assertTrue(new WSUtil(dir).SetCategory(2, false, dir));

        Field settings = WSUtil.class.getDeclaredField("m_objWSParentalControlPerUser");
        settings.setAccessible(true);
        WSParentalControlPerUser saved = (WSParentalControlPerUser) settings.get(new WSUtil(dir));
        assertArrayEquals(new int[] {1}, saved.m_iarrAllowedWebCategories);
        assertArrayEquals(new int[] {2}, saved.m_iarrBlockedWebCategories);
    }
}
