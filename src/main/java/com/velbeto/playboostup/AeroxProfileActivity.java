/*
 * Inflates the aerox_profile layout as this screen's content on creation and adds no other
 * behavior.
 */
package com.velbeto.playboostup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AeroxProfileActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aerox_profile);
	}
}
