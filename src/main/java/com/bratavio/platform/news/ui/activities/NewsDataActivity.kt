/*
 * Shows a list of news articles in a vertical RecyclerView under a toolbar titled "News" with an
 * up arrow. The articles are read from NewsController once in onCreate and handed to a
 * NewsAdapter. Tapping the up arrow acts like the back button.
 */
package com.bratavio.platform.news.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.IdRes2
import com.bratavio.core.LayoutRes3
import com.bratavio.core.NewsAdapter
import com.bratavio.core.NewsController

class NewsDataActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes3.activity_news_data)
        setSupportActionBar(findViewById(IdRes2.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "News"
        val newsList = NewsController.getNewsArticles()
        val rvNews = findViewById<View>(IdRes2.rvNews) as RecyclerView
        val adapter = NewsAdapter(newsList)
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip re-measuring itself on updates.
        rvNews.setHasFixedSize(true)
        rvNews.layoutManager = LinearLayoutManager(this)
        rvNews.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow reports android.R.id.home. It is treated as a back press, and the
        // item is still passed on to the superclass afterwards.
        if(item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
