// Stand-in for outside code that readies the activity's window before the base onCreate.
package unnamed;

import android.app.Activity;
import android.view.Window;

public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    /** Requests the indeterminate-progress feature that the activity's license-check spinner uses. */
    public static void initialize(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }
}
