/*
 * Base for contracts that turn an input into an Intent to launch, and turn the returned result
 * code and Intent into an output.
 */
package contract;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<Input, Output> {

    /**
     * Wraps an answer, so a null return from getImmediateResult can mean no answer, apart from a
     * null value.
     */
    public static final class ImmediateResult<T> {
        public final T value;

        public ImmediateResult(T t) {
            value = t;
        }
    }

    public abstract Intent createIntent(Context context, Input input);

    public abstract Output parseResult(int resultCode, Intent intent);

    // A result that is known without launching the intent, or null.
    public ImmediateResult<Output> getImmediateResult(Context context, Input input) {
        return null;
    }
}
