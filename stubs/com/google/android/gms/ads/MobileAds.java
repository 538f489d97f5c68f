// Stand-in for the ad SDK's start-up: it starts nothing and tells the listener at once that start-up is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Code after initialize in the caller runs after the listener here, whereas the SDK calls
        // the listener later, once start-up finishes.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
