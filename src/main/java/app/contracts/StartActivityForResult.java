package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.contracts.a_2;

import n1.e_2;
import n1.g_2;

/**
 * The input Intent is launched as it is, and the result carries the raw code and data.
 */
public final class StartActivityForResult extends a_2 {
    @Override
    public Intent a(Context context, Object input) {
        return passThroughIntent(context, (Intent) input);
    }

    @Override
    public ActivityResult c(int resultCode, Intent intent) {
        // resultCode is not checked, and a null intent is passed through, so callers must handle
        // both.
        return new ActivityResult(resultCode, intent);
    }

    public Intent passThroughIntent(Context context, Intent input) {
        g_2.e(context, "context");
        g_2.e(input, "input");
        return input;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }
    }
}
