package com.bratavio.platform.news.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.NewsController;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news screen lists NewsController's articles. */
@RunWith(RobolectricTestRunner.class)
public class NewsDataActivityTest {
    @Test
    public void theNewsScreenListsTheStoredNews() {
        NewsDataActivity screen = Robolectric.buildActivity(NewsDataActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNews);
        assertEquals("News", screen.getSupportActionBar().getTitle());
        // Nothing is stored (nothing was downloaded): no article, where the slip listed four
        // placeholder texts.
        assertEquals(0, NewsController.getNewsArticles().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withNoStoredNewsThereIsNoLatestNews() {
        // Nothing was downloaded.
        assertNull(NewsController.getLatestNews());
    }
}
