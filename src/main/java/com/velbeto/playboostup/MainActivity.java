/*
 * Has no layout: on every start it writes the configured URL into preferences, picks the next
 * screen from the "User" preferences, starts it and finishes. Later screens read the base URL back
 * from these preferences rather than from the resource.
 */
package com.velbeto.playboostup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: stores the backend base URL (the api_url setting) under "Api" in the "Api"
 * preferences and its host under "Domain", then opens the home screen for a logged-in user and the
 * login screen otherwise.
 */
public class MainActivity extends AppCompatActivity {
	
	private Intent Screen = new Intent();
	
	private SharedPreferences Api;
	private SharedPreferences User;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// commit writes synchronously, so the next screen finds "Api" already stored; the two
		// edits are committed separately.
		Api.edit().putString("Api", getString(R.string.api_url)).commit();
		// getHost keeps only the host, dropping scheme, port and path, and returns null when the
		// setting has no host.
		Api.edit().putString("Domain", Uri.parse(getString(R.string.api_url)).getHost()).commit();
		// Only the exact string "True" counts as logged in; a missing key gives "" and leads to
		// the login screen.
		if (User.getString("Logged", "").equals("True")) {
			Screen.setClass(getApplicationContext(), AeroxHomeActivity.class);
		}
		else {
			Screen.setClass(getApplicationContext(), AeroxLoginActivity.class);
		}
		startActivity(Screen);
		// Finishing removes this layout-less screen, so Back from the next screen does not come
		// back to it.
		finish();
	}
}
