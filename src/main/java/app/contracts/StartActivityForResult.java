/*
 * Passes an intent the caller built straight through as the launch intent, and wraps whatever
 * result code and data come back in an ActivityResult without parsing them.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // The cast fails with ClassCastException for any input that is not an Intent.
        return passThroughIntent(context, (Intent) input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The data intent is wrapped as given and may be null when the launched activity returned
        // none.
        return new ActivityResult(resultCode, intent);
    }

    public Intent passThroughIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The same Intent instance is launched; nothing is copied or added.
        return input;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
