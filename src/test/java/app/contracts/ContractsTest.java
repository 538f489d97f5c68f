/*
 * Exercises the two activity-result contracts of this package under Robolectric: the intent each
 * one builds, the synchronous result offered before launching, how a returned result is parsed,
 * and how null arguments are refused. A raw ActivityResultContract variable lets one test drive
 * either contract with an Object input. Permission state lives in the shadow of the shared
 * application context, so grants made partway through a test change what later
 * getSynchronousResult calls see.
 */
package app.contracts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    /**
     * Two permissions in a fixed order. The result maps are compared as key lists, so the contract
     * must return keys in request order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void requestMultiplePermissionsLaunchesAnswersAndReadsTheResult() {
        ActivityResultContract contract = new RequestMultiplePermissions();
        Intent request = contract.createIntent(context, PERMISSIONS);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", request.getAction());
        assertArrayEquals(PERMISSIONS, request.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));

        // An empty request needs no launch: it gets an immediate result holding an empty map.
        assertEquals(Map.of(), contract.getSynchronousResult(context, new String[0]).getValue());
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        // With only CAMERA granted there is no synchronous result, so null tells the caller to
        // launch the request.
        assertNull(contract.getSynchronousResult(context, PERMISSIONS));
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once both permissions are granted, the answer comes without launching and every value is
        // true.
        Map<?, ?> granted = (Map<?, ?>) contract.getSynchronousResult(context, PERMISSIONS).getValue();
        assertEquals(List.of(PERMISSIONS), List.copyOf(granted.keySet()));
        assertEquals(List.of(true, true), List.copyOf(granted.values()));

        // Grant results pair with permissions by index: DENIED for CAMERA and GRANTED for
        // RECORD_AUDIO become false and true.
        Intent result = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", PERMISSIONS)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Map<?, ?> answer = (Map<?, ?>) contract.parseResult(Activity.RESULT_OK, result);
        assertEquals(List.of(PERMISSIONS), List.copyOf(answer.keySet()));
        assertEquals(List.of(false, true), List.copyOf(answer.values()));
        // A cancelled result, a null intent and an intent without the extras all give an empty
        // map, not an exception.
        assertTrue(((Map<?, ?>) contract.parseResult(Activity.RESULT_CANCELED, result)).isEmpty());
        assertTrue(((Map<?, ?>) contract.parseResult(Activity.RESULT_OK, null)).isEmpty());
        assertTrue(((Map<?, ?>) contract.parseResult(Activity.RESULT_OK, new Intent())).isEmpty());
    }

    @Test
    public void startActivityForResultPassesTheIntentAndTheResultOn() {
        ActivityResultContract contract = new StartActivityForResult();
        Intent input = new Intent(Intent.ACTION_PICK);
        // The input intent is handed back as the same object, not as a copy.
        assertSame(input, contract.createIntent(context, input));
        // This contract never answers without launching.
        assertNull(contract.getSynchronousResult(context, input));
        Intent data = new Intent();
        ActivityResult result = (ActivityResult) contract.parseResult(Activity.RESULT_CANCELED, data);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        // The result wraps the code and the very data intent it was given.
        assertSame(data, result.getData());
    }

    @Test
    public void nullContextOrInputIsRefusedByName() {
        // Slots 2i and 2i+1 take the parameter names that contract i reports for a null context
        // and for a null input. A call that does not throw leaves its slot null, and the final
        // check then fails.
        String[] refused = new String[4];
        ActivityResultContract[] contracts = {new RequestMultiplePermissions(), new StartActivityForResult()};
        for (int i = 0; i < 2; i++) {
            try {
                contracts[i].createIntent(null, i == 0 ? PERMISSIONS : new Intent());
            } catch (NullPointerException e) {
                // Deleting everything up to the last space keeps only the message's last word, so
                // "... context" becomes "context". The message must therefore end with the
                // parameter name.
                refused[2 * i] = e.getMessage().replaceAll(".* ", "");
            }
            try {
                contracts[i].createIntent(context, null);
            } catch (NullPointerException e) {
                refused[2 * i + 1] = e.getMessage().replaceAll(".* ", "");
            }
        }
        assertArrayEquals(new String[] {"context", "input", "context", "input"}, refused);
    }
}
