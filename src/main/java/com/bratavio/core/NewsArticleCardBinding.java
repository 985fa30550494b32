/*
 * Data-binding class for the news article card layout. It holds the card, image and two text views
 * and inflates the layout by its id.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewsArticleCardBinding extends ViewDataBinding
{
	public final CardView cardView;
	public final TextView subtitleView;
	public final ImageView imageView;
	public final TextView titleView;

	/**
	 * The two text views arrive in title-then-subtitle order, after the image view.
	 */
	protected NewsArticleCardBinding(Object object, View view, int n, CardView cardView, ImageView imageView, TextView
		textView2, TextView textView3)
	{
		super(object, view, n);
		this.cardView = cardView;
		this.imageView = imageView;
		this.titleView = textView2;
		this.subtitleView = textView3;
	}

	@Deprecated
	public static NewsArticleCardBinding inflate(LayoutInflater layoutInflater, Object object){
		// Inflates with no parent and without attaching, so the caller must add the root view
		// itself.
		return (NewsArticleCardBinding)(ViewDataBinding.inflateInternal(layoutInflater,
			LayoutIds.news_article_card_view, null, false, object));
	}

	public static NewsArticleCardBinding inflate(LayoutInflater layoutInflater){
		// Supplies the data-binding default component as the binding component.
		return NewsArticleCardBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

}
