/*
 * Holds one process-wide Context that other classes read through getInstance().getContext(); it
 * stays null until setContext is called.
 */
package app.ads;

import android.content.Context;

/**
 * Class used for app context
 */
public class AppContext {

    /**
     * The JVM initializes ContextHolder once, on the first getInstance call, so instance is
     * created exactly once without locking.
     */
    private static class ContextHolder {
        public static AppContext instance = new AppContext();

        public static AppContext getInstance() {
            return instance;
        }
    }

    public static AppContext getInstance() {
        return ContextHolder.getInstance();
    }

    public Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
