package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.model.NewsArticleModel;

import java.util.List;

/**
 * The news list of NewsDataActivity: one row per article with its image, message and link.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private final List<NewsArticleModel> articles;

    public NewsAdapter(List<NewsArticleModel> articles) {
        this.articles = articles;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        NewsArticleModel article = articles.get(position);
        holder.image.setImageDrawable(article.getImage());
        holder.message.setText(article.getMessage());
        holder.link.setText(article.getLink());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static final class NewsViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView message;
        final TextView link;

        NewsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.newsImage);
            message = view.findViewById(R.id.newsMessage);
            link = view.findViewById(R.id.newsLink);
        }
    }
}
