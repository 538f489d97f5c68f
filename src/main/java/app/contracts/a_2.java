package app.contracts;

import android.content.Context;
import android.content.Intent;

/**
 * An activity-result contract: the Intent to launch for an input, an answer without launching where
 * one can be given at once, and the result read from what the launched activity sent back.
 */
public abstract class a_2 {
    public abstract Intent a(Context context, Object input);

    /**
     * Null: no answer without launching.
     */
    public a_3 b(Context context, Object input) {
        return null;
    }

    public abstract Object c(int resultCode, Intent intent);

    /**
     * An answer given without launching.
     */
    public static final class a_3 {
        private final Object value;

        public a_3(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
