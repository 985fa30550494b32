package com.bratavio.platform.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class ProgressAnimation extends Animation {
        private ProgressBar progressBar;

        private float from;

        private float to;

        public ProgressAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            final float curScanVal = from + (to - from) * interpolatedTime;
            progressBar.setProgress(((int) curScanVal));
        }
    }

    public synchronized void setProgressWithAnimation(int progress) {

        ProgressAnimation anim = new ProgressAnimation(this, 0, progress);
        anim.setDuration(2000);
        startAnimation(anim);
    }
}
