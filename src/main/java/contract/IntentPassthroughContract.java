/*
 * Contract that launches the given Intent unchanged and wraps the result code and returned data in
 * an ActivityResult.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class IntentPassthroughContract extends ResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        // The input must be an Intent; anything else throws ClassCastException.
        Intent intent = (Intent) obj;
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
