/*
 * Runs Runnables on a cached thread pool, which reuses idle threads and creates new ones on
 * demand. getInstance builds the single shared instance lazily.
 */
package com.briderel.controller.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 闭包执行器
 */
public class AsyncTaskExecutor {
    private static volatile AsyncTaskExecutor instance = null;

    protected ExecutorService executor = Executors.newCachedThreadPool();

    public static AsyncTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (AsyncTaskExecutor.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an instance. volatile makes the finished instance visible to other
                // threads.
                if (instance == null) {
                    instance = new AsyncTaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 执行业务逻辑
     * @param runnable 业务逻辑
     */
    public void execute(final Runnable runnable) {
        // Submission failures, including an OutOfMemoryError, are printed and swallowed, so the
        // runnable does not run.
        try {
            executor.execute(runnable);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
