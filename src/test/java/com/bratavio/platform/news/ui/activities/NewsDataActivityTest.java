package com.bratavio.platform.news.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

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
    public void theNewsScreenListsTheControllersArticles() {
        NewsDataActivity screen = Robolectric.buildActivity(NewsDataActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNews);
        int expected = NewsController.getNewsArticles().size();
        assertEquals(expected, list.getAdapter().getItemCount());
        assertEquals("News", screen.getSupportActionBar().getTitle());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView message = list.getChildAt(0).findViewById(R.id.newsMessage);
        assertEquals(NewsController.getNewsArticles().get(0).getMessage(), message.getText().toString());
    }

    @Test
    public void withNoStoredNewsThereIsNoLatestNews() {
        // Nothing was downloaded, and the news records can't be read without their cipher.
        assertNull(NewsController.getLatestNews());
    }
}
