/*
 * Shares one cached thread pool across the app. The pool creates threads as tasks need them and
 * reuses idle ones.
 */
package app.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
