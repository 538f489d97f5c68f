// Stand-in for the ad SDK's start-up: it starts nothing and tells the listener at once that start-up is done.
package com.google.android.gms.ads;

import android.content.Context;

import m0.b_2;
import m0.c_2;

public class MobileAds {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
