/*
 * Stores two integer settings, the background choice and the clock color, in one private
 * SharedPreferences file. Getters fall back to defaults when nothing is stored, and setters write
 * each value through its own editor.
 */
package com.dorrovik.clockwidget.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	SharedPreferences mysticMatrixPref;
	String MASTER_NAME = "mysticmatrix_master";
	String Chose_Background = "chose_back_str";
	String Clock = "clock";
	String fingerButton = "toast activity";

	public Preferences(Context context) {
		// Each Preferences instance opens the same named file, so a value written through one
		// instance is read by any other in the app.
		this.mysticMatrixPref = context.getSharedPreferences(MASTER_NAME,
				Context.MODE_PRIVATE);
	}

	public int getChose_Background() {
		// Returns 0 until a background has been stored.
		return mysticMatrixPref.getInt(Chose_Background, 0);
	}

	public void setChose_Background(int chose_Background) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(Chose_Background, chose_Background);
		// commit writes to storage before returning, which blocks the calling thread.
		prefEditor.commit();
	}

	public int getClock_color() {
		// The default here is 1, not 0.
		return mysticMatrixPref.getInt(Clock, 1);
	}

	public void setClock_color(int clock_color) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(Clock, clock_color);
		prefEditor.commit();
	}

}
