package com.bratavio.platform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratavio.core.BlockVideosBinding;
import com.bratavio.core.LayoutIds9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The YouTube-supervision module mapper, joined to the merged mapper DataBindingUtil loads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModuleMappersTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void youtubeLayoutInflatesToTheYoutubeMappersBinding() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds9.fragment_block_search_history_video_tab, null, false);

        assertTrue(binding instanceof BlockVideosBinding);
        assertNotNull(((BlockVideosBinding) binding).recyclerView);
    }
}
