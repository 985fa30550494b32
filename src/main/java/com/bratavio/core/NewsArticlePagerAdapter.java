/*
 * Pages through a list of DialogContent cards in a ViewPager, inflating one card per page with its
 * title, subtitle and image, and opening a feature activity when a card is tapped. The tapped
 * card's getWidth value picks the feature: 0 opens AntispywareActivity, 1
 * PlaystoreAppAdvisorActivity and 2 PrivacyAdvisorActivity, each with INFO_PAGE false.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bratavio.platform.antispyware.ui.AntispywareActivity;
import com.bratavio.platform.privacyadvisor.ui.PrivacyAdvisorActivity;
import com.bratavio.platform.scan.ui.PlaystoreAppAdvisorActivity;

import java.util.List;

public final class NewsArticlePagerAdapter extends PagerAdapter {
   private final LayoutInflater inflater;
   private final List<DialogContent> articles;
   /**
    * Holds only the most recently inflated card.
    */
   private NewsArticleCardBinding binding;
   private Context context;

   public NewsArticlePagerAdapter(Context context, List<DialogContent> newArticleList) {
      this.articles = newArticleList;
      this.inflater = LayoutInflater.from(context);
      this.context = context;
   }

   /**
    * Uses the position captured when the page was created to find the card's feature value.
    */
   private static final void onCardClicked(NewsArticlePagerAdapter adapter, int position, View view) {
      adapter.openFeature(adapter.articles.get(position).getWidth());
   }

   private final void startPlaystoreAdvisor(boolean infoPage) {
      Intent intent = new Intent(this.context, PlaystoreAppAdvisorActivity.class);
      intent.putExtra("INFO_PAGE", infoPage);
      this.context.startActivity(intent);
   }

   private final void startAntispyware(boolean infoPage, boolean isPremium) {
      Intent intent = new Intent(this.context, AntispywareActivity.class);
      intent.putExtra("INFO_PAGE", infoPage);
      intent.putExtra("IsPremium", isPremium);
      this.context.startActivity(intent);
   }

   private final void startPrivacyAdvisor(boolean infoPage) {
      Intent intent = new Intent(this.context, PrivacyAdvisorActivity.class);
      intent.putExtra("INFO_PAGE", infoPage);
      this.context.startActivity(intent);
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Each page object is its root view, as returned by instantiateItem.
      return view == object;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      binding = NewsArticleCardBinding.inflate(inflater);

      binding.subtitleView.setText(articles.get(position).getSubTitle());
      binding.titleView.setText(articles.get(position).getTitle());
      // The card's getHeight value is used as the drawable resource id.
      binding.imageView.setImageResource(articles.get(position).getHeight());
      container.addView(binding.getRoot());
      binding.cardView.setOnClickListener(view -> onCardClicked(this, position, view));

      return binding.getRoot();
   }

   public final void openFeature(int feature) {
      boolean isPremium;
      // Values other than 0, 1 and 2 open nothing.
      switch(feature) {
      case 0:
         // The IsPremium extra is the negation of UiUtil.isAdsBlocked().
         isPremium = !UiUtil.isAdsBlocked();
         this.startAntispyware(false, isPremium);
         break;
      case 1:
         this.startPlaystoreAdvisor(false);
         break;
      case 2:
         this.startPrivacyAdvisor(false);
      }

   }

   @Override
   public int getCount() {
      return this.articles.size();
   }
}
