package com.bratavio.platform.fragments;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The onboarding pager's pages: each page shows the text of its key (a string resource). */
public class OnboardingPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> pageKeys;

    public OnboardingPagerAdapter(Context context, List<Integer> pageKeys) {
        this.context = context;
        this.pageKeys = pageKeys;
    }

    @Override
    public int getCount() {
        return pageKeys.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextSize(20);
        page.setText(pageKeys.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
