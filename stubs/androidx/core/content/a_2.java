// Replacement for a renamed androidx.core helper that the contracts call: hands on to ContextCompat.
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
