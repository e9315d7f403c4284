/*
 * Tests the static game-services calls on TowerDwellers against the in-memory games client stub.
 * Each test first calls while signed out and expects nothing recorded or started. It then signs in
 * and checks what the client recorded or which activity was started for result. Every test creates
 * a fresh activity with its own client, so recorded state never carries from one test to the next.
 */
package com.bradenix.tdchronicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.games.GamesClient;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The engine's game-services entry points, called on TowerDwellers as created by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    private TowerDwellers activity;
    private GamesClient client;

    @Before
    public void launch() {
        // Only create is run, so the client exists, and the first test expects it to start out
        // unconnected.
        activity = Robolectric.buildActivity(TowerDwellers.class).create().get();
        client = activity.getGamesClient();
    }

    private void signIn() {
        TowerDwellers.gameServicesSignIn();
        // Idles the main looper so any work the sign-in queued on the main thread has run before
        // the test checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInLeavesActivitySignedIn() {
        assertFalse(activity.isSignedIn());
        signIn();
        assertTrue(activity.isSignedIn());
    }

    @Test
    public void postAchievementSendsOnlyWhenSignedInAndPositive() {
        // Sent while signed out: the expected result is no unlock, and no exception escaping to
        // the caller.
        TowerDwellers.postAchievement("a", 100);
        assertTrue(client.unlockedAchievements.isEmpty());

        signIn();
        TowerDwellers.postAchievement("a", 100);
        TowerDwellers.postAchievement("b", 40);
        // Expects 100 to unlock "a" without adding steps, 40 to add 40 steps to "b" without
        // unlocking it, and 0 or -5 to send nothing at all for "c".
        TowerDwellers.postAchievement("c", 0);
        TowerDwellers.postAchievement("c", -5);
        assertEquals(Collections.singleton("a"), client.unlockedAchievements);
        assertEquals(Integer.valueOf(40), client.achievementSteps.get("b"));
        assertFalse(client.achievementSteps.containsKey("a"));
        assertFalse(client.achievementSteps.containsKey("c"));
    }

    @Test
    public void updateAchievementAddsStepsOnlyWhenSignedIn() {
        TowerDwellers.updateAchievement("a", 3);
        assertTrue(client.achievementSteps.isEmpty());

        signIn();
        TowerDwellers.updateAchievement("a", 3);
        TowerDwellers.updateAchievement("a", 4);
        // 3 then 4 give 7, because the stub's incrementAchievement adds each call's steps to the
        // stored count.
        assertEquals(Integer.valueOf(7), client.achievementSteps.get("a"));
    }

    @Test
    public void showAchievementsStartsAchievementsIntentForResultWhenSignedIn() {
        TowerDwellers.showAchievements();
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out, no activity may be started for result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        signIn();
        TowerDwellers.showAchievements();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5001, started.requestCode);
        // The action is compared with a fresh intent from the client, not a hardcoded string; both
        // screens expect request code 5001.
        assertEquals(client.getAchievementsIntent().getAction(), started.intent.getAction());
    }

    @Test
    public void showLeaderboardsStartsLeaderboardIntentForResultWhenSignedIn() {
        TowerDwellers.showLeaderboards();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        signIn();
        TowerDwellers.showLeaderboards();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5001, started.requestCode);
        assertEquals("leaderboardid", started.intent.getStringExtra("leaderboard_id"));
    }

    @Test
    public void updateTopScoreSubmitsOnlyWhenSignedInToTheLeaderboardShown() {
        TowerDwellers.updateTopScoreLeaderboard(1234);
        assertTrue(client.scores.isEmpty());

        signIn();
        TowerDwellers.updateTopScoreLeaderboard(1234);
        TowerDwellers.showLeaderboards();
        shadowOf(Looper.getMainLooper()).idle();
        // The leaderboard id is read from the started intent, so the test holds without knowing
        // which board the top score goes to. Exactly one submission of 1234 is expected, because
        // the signed-out call recorded nothing.
        String shown = shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("leaderboard_id");
        assertEquals(Arrays.asList(1234L), client.scores.get(shown));
    }
}
