/*
 * Fills seven text views once, in onCreate, from the starting Intent's string extras; there is no
 * network call and no list.
 */
package com.velbeto.playboostup;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The finished match that a results row hands in: its id, title, time, prize, per kill, entry fee
 * and entry type.
 */
public class AeroxResultsActivity extends AppCompatActivity {
	
	private TextView MatchNumber;
	private TextView Title;
	private TextView Time;
	private TextView Prize;
	private TextView Kill;
	private TextView Fee;
	private TextView Entry;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aerox_results);
		// initialize must run first, because initializeLogic writes into the fields it binds.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		MatchNumber = findViewById(R.id.MatchNumber);
		Title = findViewById(R.id.Title);
		Time = findViewById(R.id.Time);
		Prize = findViewById(R.id.Prize);
		Kill = findViewById(R.id.Kill);
		Fee = findViewById(R.id.Fee);
		Entry = findViewById(R.id.Entry);
	}
	
	private void initializeLogic() {
		// An "Id" extra of "91" shows "#91"; when the extra is absent, concat receives null and
		// throws a NullPointerException.
		MatchNumber.setText("#".concat(getIntent().getStringExtra("Id")));
		Title.setText(getIntent().getStringExtra("Match Title"));
		Time.setText(getIntent().getStringExtra("Match Time"));
		Prize.setText(getIntent().getStringExtra("Total Prize"));
		Kill.setText(getIntent().getStringExtra("Per Kill"));
		Fee.setText(getIntent().getStringExtra("Entry Fee"));
		Entry.setText(getIntent().getStringExtra("Entry Type"));
	}
}
