/*
 * Checks, in one create-only launch, the version string and code that TowerDwellers exposes, that
 * no download progress is set, that the window has the indeterminate-progress feature, and that
 * the activity is already finishing.
 */
package com.bradenix.tdchronicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch: Robolectric creates TowerDwellers from the manifest, as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class TowerDwellersTest {
    @Test
    public void launchBuildsVersionFromManifestAndLicenceRefusalEndsActivity() {
        TowerDwellers activity = Robolectric.buildActivity(TowerDwellers.class).create().get();

        // Expects the version name and code from the manifest to be joined as "ver. 1.2 12".
        assertEquals("ver. 1.2 12", TowerDwellers.getVersion());
        assertEquals(12, TowerDwellers.getVersionCode());
        assertNull(TowerDwellers.getDownloadProgress());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_INDETERMINATE_PROGRESS));
        assertTrue(activity.isFinishing());
    }
}
