package com.leon.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the work that must stay off the main thread: requests, downloads, uploads.
 */
public class ThreadPoolUtils {

    private static ThreadPoolUtils instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolUtils() {
    }

    public static synchronized ThreadPoolUtils getInstance() {
        if (instance == null) {
            instance = new ThreadPoolUtils();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
