package com.bratavio.platform.news.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bratavio.core.NewsController;

/**
 * The news timer's job (id 351, see NewsTimer): downloads the news.
 */
public class NewsJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {
        NewsController.runNewsJob(this, job);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
