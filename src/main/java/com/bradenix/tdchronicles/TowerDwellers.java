/*
 * Game activity that loads the native "game" library and exposes static entry points for sign-in,
 * achievements, leaderboards and version info. The static methods reach the live activity only
 * through mContext, which onCreate assigns, so calling any of them before onCreate throws a
 * NullPointerException. Sign-in, showAchievements and showLeaderboards are posted to the UI
 * thread, while achievement and score submission run on the caller's thread and are silently
 * skipped when not signed in.
 */
package com.bradenix.tdchronicles;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.licenseguard.LicenseVerifier;

import unnamed.ActivityInitializer;

public class TowerDwellers extends BaseGameActivity { 
    /**
     * Keeps 0 if the package lookup in onCreate fails.
     */
    public static int versionCode = 0;
    
    public static String applicationVersion;
    
    static Context mContext = null;
   
    public static String  downloadProgress = null;
    private static final String TAG = TowerDwellers.class.getSimpleName();
    
    static
    {
        // Runs once when the class is first loaded, before any instance exists.
        System.loadLibrary("game");
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so its work precedes the base activity's setup.
		ActivityInitializer.initialize(this);
		super.onCreate(savedInstanceState);
		
		
		mContext =  this;
		
		// Reset on each onCreate so the appended text does not pile up; with versionName "1.2" and
		// versionCode 12 the result is "ver. 1.2 12", and on lookup failure it stays "ver. ".
		applicationVersion = "ver. ";
		
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pinfo.versionCode;
            applicationVersion +=  pinfo.versionName + " " + versionCode;
            Log.d(TAG, applicationVersion );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // Hand the activity to the license verification
        LicenseVerifier.verify(this);
	}
	   
	public static void gameServicesSignIn()
	{
	    ((TowerDwellers) mContext).runOnUiThread(new Runnable() {
            public void run() {
            	((TowerDwellers) mContext).beginUserInitiatedSignIn();
            	}
			
         });
	}
	
	/**
	 * A value of exactly 100 unlocks the achievement and any other positive value, even above 100,
	 * increments it by that many steps; for example 30 adds 30 steps and 0 or a negative value
	 * sends nothing.
	 */
	public static void postAchievement(final String id, int achValue)
	{	    
	    if(((TowerDwellers)mContext).isSignedIn())
	    {
   	    if(achValue == 100)
   	    {
   	        ((TowerDwellers)mContext).getGamesClient().unlockAchievement(id);
   	    }
   	    else if(achValue > 0)
   	    {
   	        ((TowerDwellers)mContext).getGamesClient().incrementAchievement(id, achValue);
   	    }
	    }
	}
	
	/**
	 * Unlike postAchievement, this increments by any value, but it too sends nothing unless signed in.
	 */
	public static void updateAchievement(final String id, int steps)
	{
		if(((TowerDwellers)mContext).isSignedIn())
		{
			((TowerDwellers)mContext).getGamesClient().incrementAchievement(id, steps);
		}
	}

    public static int getVersionCode() {
        return versionCode;
    }

   public static String getVersion() {
       return applicationVersion;
   }
   
    /**
     * Stays null until something assigns downloadProgress.
     */
    public static String getDownloadProgress() {
        return downloadProgress;
    }
    
	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		Log.d(TAG,"!!!!!!!!!! onSignInSucceeded !!!!!!!!!!");
		
	}
	
    public static void showAchievements() {
        ((TowerDwellers)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	final int  REQUEST_ACHIEVEMENTS = 5001;
            	if(((TowerDwellers)mContext).isSignedIn())
            	{
            	    ((TowerDwellers)mContext).startActivityForResult(((TowerDwellers)mContext).getGamesClient().getAchievementsIntent(),REQUEST_ACHIEVEMENTS);
            	}
            }
        });
    }
    
    public static void showLeaderboards() {
        ((TowerDwellers)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// Same request code as showAchievements, so a result handler cannot tell the two
            	// screens apart by code.
            	final int  REQUEST_LEADERBOARD = 5001;
            	if(((TowerDwellers)mContext).isSignedIn())
            	{
            	    ((TowerDwellers)mContext).startActivityForResult(((TowerDwellers)mContext).getGamesClient().getLeaderboardIntent("leaderboardid"), REQUEST_LEADERBOARD);
            	}
            }
        });
    }
    
    /**
     * Runs on the caller's thread, unlike the show methods.
     */
    public static void updateTopScoreLeaderboard(final int final_score) {        
        //TODO: use your leaderboard_id from google play instead of the text "leaderboardid", here and in showLeaderboards
        if(((TowerDwellers)mContext).isSignedIn())
        {
            ((TowerDwellers)mContext).getGamesClient().submitScore("leaderboardid", final_score);
        }
    }
  
    static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    boolean didCheck;
    boolean checkingLicense;
    boolean licensed;

    /**
     * Marks a check as in progress and shows the title-bar spinner; it does not change licensed.
     */
    private void doCheck() {
        didCheck = false;
        checkingLicense = true;
        setProgressBarIndeterminateVisibility(true);
    }
    
    /**
     * Immutable record of an expansion file: whether it is the main file, its version and its size
     * in bytes.
     */
    private static class XAPKFile {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }
}
