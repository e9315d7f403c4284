/*
 * Abstract activity that creates one games client in onCreate and exposes it, its connection state
 * and a sign-in. beginUserInitiatedSignIn connects the client, then calls exactly one of the
 * subclass's two hooks, depending on whether the client reports itself connected at that moment.
 */
package com.bradenix.tdchronicles;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

/**
 * Base of the game's activity: it holds the games client and signs in through it.
 */
public abstract class BaseGameActivity extends Activity {
    private GamesClient mGamesClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client exists only from onCreate on; calling sign-in, isSignedIn or getGamesClient
        // earlier finds it null.
        mGamesClient = new GamesClient(this);
    }

    /** Connects the games client, then calls back onSignInSucceeded or onSignInFailed. */
    public void beginUserInitiatedSignIn() {
        mGamesClient.connect();
        if (mGamesClient.isConnected()) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public boolean isSignedIn() {
        return mGamesClient.isConnected();
    }

    public GamesClient getGamesClient() {
        return mGamesClient;
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
