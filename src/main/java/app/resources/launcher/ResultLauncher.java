/*
 * Static helpers that build explicit intents for three result screens and start them from the
 * given context or activity; only openDupFile waits for a result.
 */
package app.resources.launcher;

import android.content.Context;
import android.content.Intent;

import com.gardaren.comm.BaseActivity;
import com.gardaren.comm.NormalResultActivity;
import com.rendavex.remover.comm.Dup;
import com.rendavex.remover.main.DupFileActivity;
import com.rendavex.remover.main.DupResultActivity;

public class ResultLauncher {
	public static void openDupResult(Context context, int type) {
		Intent intent = new Intent(context, DupResultActivity.class);
		// The extra put here under "type" is an int, while openDupFile puts a String under the
		// same key.
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void openNormalResult(Context context, String title, String info) {
		Intent intent = new Intent(context, NormalResultActivity.class);
		// Here "name" carries the title and "info" the text; the keys differ from the ones used for
		// duplicate results.
		intent.putExtra("name", title);
		intent.putExtra("info", info);
		context.startActivity(intent);
	}

	public static void openDupFile(BaseActivity activity, String type, Dup dup) {
		Intent intent = new Intent(activity, DupFileActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("info", dup);
		// Request code 0; the outcome comes back to the caller's onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
}
