// Stand-in for the outside licence library: there is no licence server here, so every check refuses.
package com.licenseguard;

import android.app.Activity;
import android.util.Log;

public final class LicenseVerifier {
    private static final String TAG = LicenseVerifier.class.getSimpleName();

    private LicenseVerifier() {
    }

    /** Refuses the licence, whatever the activity: logs the refusal and ends the activity. */
    public static void verify(Activity activity) {
        Log.w(TAG, "licence refused: no licence server");
        activity.finish();
    }
}
