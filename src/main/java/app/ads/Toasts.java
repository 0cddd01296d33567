/*
 * Static helpers that show a Toast at once, using either AppContext's stored context or a context
 * passed in, and taking either an int string id or a text message.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class Toasts {

    /**
     * Needs AppContext to hold a context. The id is resolved through that context's resources, so
     * an id with no matching string throws Resources.NotFoundException.
     */
    public static void showShort(int stringId) {
        Toast.makeText(AppContext.getInstance().getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int stringId) {
        Toast.makeText(AppContext.getInstance().getContext(), stringId, Toast.LENGTH_LONG).show();
    }

    /**
     * A null or empty message shows nothing.
     */
    public static void showShort(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Toast.makeText(AppContext.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the caller's context, so it does not depend on AppContext being set.
     */
    public static void showLong(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
