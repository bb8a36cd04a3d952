/*
 * Stores the Data values in a private SharedPreferences file named "data", one key per value. Each
 * getter reads its key and falls back to a default when nothing has been stored yet. Each setter
 * opens an editor, writes that one key and applies it.
 */
package com.jcminarro.android.tools.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesData implements Data {

	private static final String SHARED_PREFERENCE_NAME = "data";
	/**
	 * The keys are single letters; renaming one makes values stored earlier unreachable, and the
	 * getters then return their defaults.
	 */
	private static final String KEY_OPEN_TIMES = "a";
	private static final String KEY_VERSION_CODE = "b";
    private static final String KEY_LAUNCHES = "c";
    private static final String KEY_FIRST_LAUNCH = "d";
    private static final String KEY_HAVE_TO_SHOW = "e";

	/**
	 * Fetched once in the constructor; every getter and setter goes through this instance.
	 */
	SharedPreferences sharedPreferences;

	public SharedPreferencesData(Context context) {
		sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public int getOpenTimes() {
		// Returns 0 until setOpenTimes has stored a value.
		return sharedPreferences.getInt(KEY_OPEN_TIMES, 0);
	}

	@Override
	public void setOpenTimes(int openTimes) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(KEY_OPEN_TIMES, openTimes);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a getter called right after already sees the new value.
		editor.apply();
	}

	@Override
	public int getVersionCode() {
		return sharedPreferences.getInt(KEY_VERSION_CODE, 0);
	}

	@Override
	public void setVersionCode(int currentVersionCode) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(KEY_VERSION_CODE, currentVersionCode);
		editor.apply();
	}

    @Override
    public int getLaunches() {
        return sharedPreferences.getInt(KEY_LAUNCHES, 0);
    }

    @Override
    public long getFirstLaunch() {
        // Reads 0 both when nothing is stored and when 0 was stored, so the two cases look the
        // same.
        return sharedPreferences.getLong(KEY_FIRST_LAUNCH, 0);
    }

    @Override
    public boolean isHaveToShow() {
        // Unlike the other values this defaults to true, so the flag stays on until
        // setHaveToShow(false) is stored.
        return sharedPreferences.getBoolean(KEY_HAVE_TO_SHOW, true);
    }

    @Override
    public void setFirstLaunch(long time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_FIRST_LAUNCH, time);
        editor.apply();
    }

    @Override
    public void setLaunches(int launched) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_LAUNCHES, launched);
        editor.apply();
    }

    @Override
    public void setHaveToShow(boolean haveToShow) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_HAVE_TO_SHOW, haveToShow);
        editor.apply();
    }
}
