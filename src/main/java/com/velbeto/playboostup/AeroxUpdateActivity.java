/*
 * Shows the version, date and notice text from the starting Intent, and the button opens the
 * "updatelink" extra through ACTION_VIEW. The extras are read twice: once in onCreate for the
 * labels, and again on each click for the link.
 */
package com.velbeto.playboostup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

/**
 * Opened by the home screen's setup check with the server's updatenotice, versioncode, updatedon
 * and updatelink; the button opens updatelink.
 */
public class AeroxUpdateActivity extends AppCompatActivity {
	
	/**
	 * One Intent reused on every click; its action and data are set again each time before it is
	 * started.
	 */
	private Intent Website = new Intent();
	
	private TextView Version;
	private TextView Date;
	private TextView Notice;
	private MaterialButton Update;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aerox_update);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Version = findViewById(R.id.Version);
		Date = findViewById(R.id.Date);
		Notice = findViewById(R.id.Notice);
		Update = findViewById(R.id.Update);
		
		Update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Website.setAction(Intent.ACTION_VIEW);
				// The link is read when the button is clicked, not when the screen is created.
				Website.setData(Uri.parse(getIntent().getStringExtra("updatelink")));
				// Throws ActivityNotFoundException when no installed app can handle the link.
				startActivity(Website);
			}
		});
	}
	
	private void initializeLogic() {
		// A "versioncode" of "2" reads "Version 2"; the date label gets an "Updated on " prefix in
		// the same way.
		Version.setText("Version ".concat(getIntent().getStringExtra("versioncode")));
		Date.setText("Updated on ".concat(getIntent().getStringExtra("updatedon")));
		Notice.setText(getIntent().getStringExtra("updatenotice"));
	}
}
