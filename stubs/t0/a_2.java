// Stand-in for the ad SDK's interstitial ad (renamed): it fetches no ad; a load is answered later on the main
// thread with a new one, and showing it tells its content callback that it was shown, then dismissed.
package t0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g0.g_2;
import g0.k_2;

public class a_2 {
    private k_2 contentCallback;

    public static void b(Context context, String adUnitId, g_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.b(new a_2());
            }
        });
    }

    public void c(k_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void e(Activity activity) {
        contentCallback.e();
        contentCallback.b();
    }
}
