package com.bratavio.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Views of the fragment_screen_time_report layout (the screen time report): today's use with its
 * chart of apps, the week's use, and the per-app chart. ScreenTimeBinding maps them from the layout.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    public final BarChart barChart;
    public final RelativeLayout clScreenTim;
    public final RelativeLayout clScreenTime;
    public final HorizontalBarChart dailyBarChart;
    public final Guideline guideline;
    public final ProgressBar horizontalProgressBarChart;
    public final PieChart idPieChart;
    public final ImageView imageView10;
    public final LinearLayout llBarChart;
    public final LinearLayout llHorizonatlBarChart;
    public final CardView npGraph;
    public final TextView npTitle;
    public final ProgressBar progressBarChart;
    public final ConstraintLayout rlPieDaily;
    public final ConstraintLayout rlPieGr;
    public final ConstraintLayout rlPieGraph;
    public final CardView screenTimeCar;
    public final CardView screenTimeCard;
    public final TextView settotalHour;
    public final TextView title;
    public final TextView titless;
    public final TextView todayMoreLessImg;
    public final ImageView todayTimeMoreLess;
    public final TextView totalHourGraph;
    public final TextView tvHorizontalChartTitle;
    public final TextView tvUtilizedTime;
    public final TextView tvViewMore;
    public final ImageView weeklyTimeMoreLess;
    public final TextView weeklymoreLessImg;
    public final TextView weeklytotalHour;

    protected LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, BarChart barChart,
            RelativeLayout clScreenTim, RelativeLayout clScreenTime, HorizontalBarChart dailyBarChart, Guideline guideline,
            ProgressBar horizontalProgressBarChart, PieChart idPieChart, ImageView imageView10, LinearLayout llBarChart,
            LinearLayout llHorizonatlBarChart, CardView npGraph, TextView npTitle, ProgressBar progressBarChart,
            ConstraintLayout rlPieDaily, ConstraintLayout rlPieGr, ConstraintLayout rlPieGraph, CardView screenTimeCar,
            CardView screenTimeCard, TextView settotalHour, TextView title, TextView titless, TextView todayMoreLessImg,
            ImageView todayTimeMoreLess, TextView totalHourGraph, TextView tvHorizontalChartTitle, TextView tvUtilizedTime,
            TextView tvViewMore, ImageView weeklyTimeMoreLess, TextView weeklymoreLessImg, TextView weeklytotalHour) {
        super(bindingComponent, root, localFieldCount);
        this.barChart = barChart;
        this.clScreenTim = clScreenTim;
        this.clScreenTime = clScreenTime;
        this.dailyBarChart = dailyBarChart;
        this.guideline = guideline;
        this.horizontalProgressBarChart = horizontalProgressBarChart;
        this.idPieChart = idPieChart;
        this.imageView10 = imageView10;
        this.llBarChart = llBarChart;
        this.llHorizonatlBarChart = llHorizonatlBarChart;
        this.npGraph = npGraph;
        this.npTitle = npTitle;
        this.progressBarChart = progressBarChart;
        this.rlPieDaily = rlPieDaily;
        this.rlPieGr = rlPieGr;
        this.rlPieGraph = rlPieGraph;
        this.screenTimeCar = screenTimeCar;
        this.screenTimeCard = screenTimeCard;
        this.settotalHour = settotalHour;
        this.title = title;
        this.titless = titless;
        this.todayMoreLessImg = todayMoreLessImg;
        this.todayTimeMoreLess = todayTimeMoreLess;
        this.totalHourGraph = totalHourGraph;
        this.tvHorizontalChartTitle = tvHorizontalChartTitle;
        this.tvUtilizedTime = tvUtilizedTime;
        this.tvViewMore = tvViewMore;
        this.weeklyTimeMoreLess = weeklyTimeMoreLess;
        this.weeklymoreLessImg = weeklymoreLessImg;
        this.weeklytotalHour = weeklytotalHour;
    }

    public static LayoutBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (LayoutBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutResources.fragment_screen_time_report, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
