package app.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.contracts.a_2;

import d1.j_2;
import d1.n_2;

import e1.A_2;
import e1.e_2;
import e1.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import n1.g_2;

import q1.d_2;

/**
 * A contract whose input is a String[] of permissions and whose result maps each permission name
 * to whether it was granted.
 */
public final class RequestMultiplePermissions extends a_2 {

    @Override
    public Intent a(Context context, Object obj) {
        return createIntentForPermissions(context, (String[]) obj);
    }

    @Override
    public a_2.a_3 b(Context context, Object obj) {
        return checkSynchronousPermissions(context, (String[]) obj);
    }

    public Intent createIntentForPermissions(Context context, String[] permissions) {
        g_2.e(context, "context");
        g_2.e(permissions, "input");
        return companion.buildRequestIntent(permissions);
    }

    public a_2.a_3 checkSynchronousPermissions(Context context, String[] permissions) {
        g_2.e(context, "context");
        g_2.e(permissions, "input");
        // An empty request is answered at once, without launching any intent.
        if (permissions.length == 0) {
            return new a_2.a_3(A_2.d());
        }

        // Only answers synchronously when every permission is already granted
        for (String permission : permissions) {
            if (androidx.core.content.a_2.a(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // null means no synchronous answer: at least one permission still needs the
                // request intent.
                return null;
            }
        }

        int mapSize = d_2.a(A_2.a(permissions.length), 16);
        Map result = new LinkedHashMap<>(mapSize);

        for (String permission : permissions) {
            j_2 pair = n_2.a(permission, Boolean.TRUE);
            result.put(pair.c(), pair.d());
        }

        return new a_2.a_3(result);
    }

    @Override
    public Map<String, Boolean> c(int resultCode, Intent intent) {
        // A non-OK result, a missing intent, or missing arrays all yield the same A_2.d() value as
        // the empty-input case.
        if (resultCode != Activity.RESULT_OK) {
            return A_2.d();
        }

        if (intent == null) {
            return A_2.d();
        }

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null) {
            return A_2.d();
        }

        // One Boolean per grant code, kept in order so that position i lines up with
        // permissions[i] when paired below.
        Collection<Boolean> grantedList = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            grantedList.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }

        return A_2.g(k_2.j(e_2.f(permissions), grantedList));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(n1.e_2 marker) {
            this();
        }

        public final Intent buildRequestIntent(String[] permissions) {
            g_2.e(permissions, "input");
            // The permissions go under the same extra key that c reads back from the result
            // intent.
            return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        }
    }

    public static final Companion companion = new Companion(null);
}
