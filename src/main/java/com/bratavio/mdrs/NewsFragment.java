package com.bratavio.mdrs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.NewsAdapter;
import com.bratavio.core.NewsController;

/**
 * The news page of the legacy menu: the articles NewsController holds, as the news screen lists them.
 */
public class NewsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView newsList = new RecyclerView(requireContext());
        newsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        newsList.setAdapter(new NewsAdapter(NewsController.getNewsArticles()));
        return newsList;
    }
}
