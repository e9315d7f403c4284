// Stand-in for Google Play games services' client, a sign-in service that is not rebuilt here: it signs
// in locally, with no account service, and keeps in memory what the game sends. Like the real client, it
// rejects calls with an IllegalStateException until it is connected.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GamesClient {
    /** Steps added to each achievement, by its id. */
    public final Map<String, Integer> achievementSteps = new HashMap<String, Integer>();
    /** Ids of the achievements unlocked. */
    public final Set<String> unlockedAchievements = new HashSet<String>();
    /** Scores submitted to each leaderboard, by its id, in the order they came. */
    public final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

    private final Context mContext;
    private boolean mConnected;

    public GamesClient(Context context) {
        mContext = context;
    }

    public void connect() {
        // Connects at once, so isConnected is true on return; the real games client connects
        // asynchronously and reports the result through its connection callbacks.
        mConnected = true;
    }

    public boolean isConnected() {
        return mConnected;
    }

    private void checkConnected() {
        if (!mConnected) {
            throw new IllegalStateException("Not connected");
        }
    }

    public void unlockAchievement(String id) {
        checkConnected();
        unlockedAchievements.add(id);
    }

    public void incrementAchievement(String id, int numSteps) {
        checkConnected();
        Integer steps = achievementSteps.get(id);
        achievementSteps.put(id, (steps == null ? 0 : steps) + numSteps);
    }

    public void submitScore(String leaderboardId, long score) {
        checkConnected();
        List<Long> list = scores.get(leaderboardId);
        if (list == null) {
            list = new ArrayList<Long>();
            scores.put(leaderboardId, list);
        }
        list.add(score);
    }

    public Intent getAchievementsIntent() {
        checkConnected();
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS").setPackage(mContext.getPackageName());
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        checkConnected();
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").setPackage(mContext.getPackageName())
                .putExtra("leaderboard_id", leaderboardId);
    }
}
