/*
 * Implements an activity-result contract for requesting several runtime permissions at once. The
 * untyped overrides cast their input to String[] and delegate to typed methods. The launch intent
 * is built by the shared companion, a request whose permissions are all held already is answered
 * synchronously without launching, and parseResult turns the two arrays in the result intent back
 * into a permission-to-granted map. The extra key used for the permission list is the same on the
 * way out and on the way back.
 */
package app.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RequestMultiplePermissions extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object input) {
        // The cast throws ClassCastException if the launcher was given anything other than a
        // String array.
        return createIntentForPermissions(context, (String[]) input);
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return checkSynchronousPermissions(context, (String[]) input);
    }

    public Intent createIntentForPermissions(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        return companion.buildRequestIntent(permissions);
    }

    /**
     * Returns a finished result, or null to make the launcher actually show the request; an empty
     * array is answered at once with an empty map.
     */
    public ActivityResultContract.SynchronousResult checkSynchronousPermissions(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        if (permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }

        // Only answers synchronously when every permission is already granted
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // One permission that is not granted is enough to return null, so the whole array
                // goes to the real request rather than only the missing ones.
                return null;
            }
        }

        // Sizes the map for permissions.length entries, but never below 16 buckets, so a request
        // for 3 permissions still gets a capacity of 16.
        int mapSize = RangesKt.coerceAtLeast(MapsKt.mapCapacity(permissions.length), 16);
        Map result = new LinkedHashMap<>(mapSize);

        for (String permission : permissions) {
            // LinkedHashMap keeps the input order, and a permission listed twice collapses into
            // one key.
            Pair pair = TuplesKt.to(permission, Boolean.TRUE);
            result.put(pair.getFirst(), pair.getSecond());
        }

        return new ActivityResultContract.SynchronousResult(result);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A non-OK result, a missing intent, or missing arrays all yield the same empty map as
        // the empty-input case.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }

        if (intent == null) {
            return MapsKt.emptyMap();
        }

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null) {
            return MapsKt.emptyMap();
        }

        // Only PERMISSION_GRANTED maps to true; a denied value such as -1 maps to false.
        Collection<Boolean> grantedList = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            grantedList.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }

        // zip pairs by position and stops at the shorter list, so ["A","B"] with [0,-1] gives
        // {A=true, B=false}, and any unmatched tail on either side is dropped.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(permissions), grantedList));
    }

    /**
     * Holds the intent builder; the marker constructor is the one the static field below uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent buildRequestIntent(String[] permissions) {
            Intrinsics.checkNotNullParameter(permissions, "input");
            // The permissions go under the same extra key that parseResult reads back from the
            // result intent.
            return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        }
    }

    /**
     * Single instance used by createIntentForPermissions.
     */
    public static final Companion companion = new Companion(null);
}
