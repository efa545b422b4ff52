/*
 * Creates one cached thread pool of daemon threads on first use and hands that instance to every
 * caller, creating a new one if it has been shut down.
 */
package com.example.test.andlang.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局后台线程池
 */
public class ExecutorServiceUtil {
    private static ExecutorService executorService;

    private ExecutorServiceUtil() {
    }

    /**
     * synchronized so that concurrent first calls create only one pool.
     */
    public static synchronized ExecutorService getInstence() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "lang-executor");
                // Daemon threads do not keep the process from exiting.
                thread.setDaemon(true);
                return thread;
            });
        }
        return executorService;
    }
}
