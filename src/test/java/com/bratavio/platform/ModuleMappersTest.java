package com.bratavio.platform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratavio.core.BlockVideosBinding;
import com.bratavio.core.FaqItemBinding;
import com.bratavio.core.FaqsParentListBinding;
import com.bratavio.core.LayoutIds9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mobile and YouTube-supervision module mappers, joined to the merged mapper DataBindingUtil loads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModuleMappersTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void mobileLayoutInflatesToTheMobileMappersBinding() {
        FaqsParentListBinding binding = FaqsParentListBinding.inflate(inflater);

        assertTrue(binding instanceof FaqItemBinding);
        assertNotNull(binding.questionText);
        assertSame(binding.getRoot(), binding.container);
    }

    @Test
    public void youtubeLayoutInflatesToTheYoutubeMappersBinding() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds9.fragment_block_search_history_video_tab, null, false);

        assertTrue(binding instanceof BlockVideosBinding);
        assertNotNull(((BlockVideosBinding) binding).recyclerView);
    }
}
