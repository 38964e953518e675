/*
 * Animates a progress bar. start() schedules a Timer that ticks every 100 ms on a background
 * thread. Each tick advances a shared counter and posts message 1 to a Handler. The Handler runs
 * progressChange on the thread that built the view. progressChange draws the counter capped at 99
 * and cancels the timer once it reaches 99, and stop() cancels it early.
 */
package com.leon.base.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.leon.base.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class SplashProgressBarView extends LinearLayout {
    private final View view;
    private ProgressBar progress_bar;
    private int progress;
    private Timer timer;
    private TimerTask task;
    private final MyHandler myHandler;
    /**
     * Starts at 8 and is never reset, so the first tick shows 9, and a start() after stop()
     * resumes from the last count.
     */
    private int taskCount = 8;

    public SplashProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.view = LayoutInflater.from(context).inflate(R.layout.widget_splash_progressbar, this);
        myHandler = new MyHandler(this);
        initView();
    }

    private void initView() {
        progress_bar = view.findViewById(R.id.progress_bar);
    }

    public void start() {
        startTimerTask();
    }

    private void startTimerTask() {
        // Any running timer is cleared first because a cancelled Timer or TimerTask cannot be
        // scheduled again, so both are rebuilt below.
        stopTimerTask();
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    taskCount++;
                    // taskCount is at least 8 here, so this equals taskCount. It is written on the
                    // timer thread and read on the handler's thread.
                    progress = Math.max(taskCount, 8);
                    myHandler.obtainMessage(1).sendToTarget();
                }
            };
        }
        timer.schedule(task, 0,  100);
    }

    private void progressChange() {
        Log.e("splash_task", "taskCount "+Math.min(99, progress));
        progress_bar.setProgress(Math.min(99, progress));
        // From 8, the count reaches 99 after 91 ticks, about 9.1 s. A late tick may read a count
        // already past 99.
        if (progress >= 99) {
            stopTimerTask();
        }
    }

    private void stopTimerTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stop() {
        stopTimerTask();
    }

    private static class MyHandler extends Handler {
        WeakReference<SplashProgressBarView> weakReference;

        public MyHandler(SplashProgressBarView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference keeps queued messages from holding the view alive.
            SplashProgressBarView view = weakReference.get();
            switch (msg.what) {
                case 1:
                    view.progressChange();
                    break;
            }
        }
    }
}
