/*
 * Shows the user's promo code and lets them share an invite message or copy the code. Each time
 * the screen starts, it closes every activity in the task if a VPN is detected. Otherwise it posts
 * the stored email and password, plus a type and a user_check field, to a URL built from the "Api"
 * preferences. The listener then puts the response's "first_name" into Username and ReferCode and
 * saves it in "User" preferences. Tapping Refer builds share text from APP_NAME, APP_LINK and
 * ReferCode. initialize must run first, because the later steps use the views, preferences and
 * listener it creates.
 */
package com.velbeto.playboostup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AeroxReferActivity extends AppCompatActivity {
	
	/**
	 * Holds the whole invite message rebuilt on each Refer tap, not only a link.
	 */
	private String ShareUrl = "";
	private String APP_NAME = "";
	private String APP_LINK = "";
	/**
	 * Stays empty until a response parses, so sharing before then ends the message with an empty
	 * "Promo Code:".
	 */
	private String ReferCode = "";
	/**
	 * Map1 carries the request fields for one request; Map2 receives the parsed response body.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	
	private ScrollView Scroll;
	private LinearLayout Bg2;
	private LinearLayout Bg1;
	private TextView Tv3;
	private LinearLayout CrossMark;
	private ImageView Img2;
	private LinearLayout Refer;
	private CircleImageView Img1;
	private TextView Tv1;
	private TextView Tv2;
	private TextView Username;
	private TextView Tv4;
	
	private RequestNetwork MySql;
	private RequestNetwork.RequestListener _MySql_request_listener;
	private SharedPreferences User;
	private SharedPreferences Api;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aerox_refer);
		// initialize has to come before initializeLogic, which styles the views it binds.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Scroll = (ScrollView) findViewById(R.id.Scroll);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Tv3 = (TextView) findViewById(R.id.Tv3);
		CrossMark = (LinearLayout) findViewById(R.id.CrossMark);
		Img2 = (ImageView) findViewById(R.id.Img2);
		Refer = (LinearLayout) findViewById(R.id.Refer);
		Img1 = (CircleImageView) findViewById(R.id.Img1);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		Tv2 = (TextView) findViewById(R.id.Tv2);
		Username = (TextView) findViewById(R.id.Username);
		Tv4 = (TextView) findViewById(R.id.Tv4);
		MySql = new RequestNetwork(this);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		Refer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// With no connection the tap does nothing and shows no message.
				if(SketchwareUtil.isConnected(getApplicationContext())) {
					ShareUrl = "\nInterested to play Tounarments? Want to make some cash out of it?? Try out ".concat(APP_NAME.concat(", an eSports Platform. Join Daily Matches & Get Rewards.  Just Download the ".concat(APP_NAME.concat("\nAndroid App & Register and Prove your Skills \n\nDownload Link: ".concat("https://app-download.example/".concat(APP_LINK.concat("\nPromo Code: ".concat(ReferCode))))))));
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT, ShareUrl);
					intent.setType("text/plain");
					// A chooser with a null title asks for the target app on every share.
					Intent s = Intent.createChooser(intent, null);
					startActivity(s);
				}
			}
		});
		
		Username.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Username.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Copy Promo code !");
			}
		});

		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// The response must be a JSON object with a "first_name" key. Any other answer,
				// such as the server's refusal text, is shown as an error.
				try {
					// A body that is not a JSON object makes Gson throw, and a missing
					// "first_name" makes get return null so toString throws; both land in the
					// catch below.
					Map2 = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					Username.setText(Map2.get("first_name").toString());
					ReferCode = Map2.get("first_name").toString();
					// commit writes synchronously, so "Names" is stored before the callback
					// returns.
					User.edit().putString("Names", Map2.get("first_name").toString()).commit();
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error: ".concat(_param2));
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "No Network Service !");
				// A failed request closes every activity in the task, not only this screen.
				finishAffinity();
			}
		};
	}
	
	private void initializeLogic() {
		APP_NAME = getString(R.string.app_name);
		// The download link therefore points at this app's own package name.
		APP_LINK = getPackageName();
		Tv3.setTextSize(15);
		Tv1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		// createFromAsset throws if the font file is absent from assets, which would fail
		// onCreate.
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.NORMAL);
		Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/logout.ttf"), Typeface.NORMAL);
		Username.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.BOLD);
		{
			// transparent status bar with dark icons, content laid out behind it
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// Besides tap-to-copy, this lets the user select part of the code by hand.
		Username.setTextIsSelectable(true);
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// This runs on every onStart, so coming back from the background repeats both the VPN
		// check and the request.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			// The user_check value is a ten-character string built from shifted integers, each
			// cast to byte, which keeps only the low 8 bits.
			Map1.put("user_check", new Object() {
				int t;
				public String toString() {
					t = 63127365;
					byte[] bs = new byte[10];
					bs[0] = (byte) (1637522458 >>> 11);
					bs[1] = (byte) (2142282776 >>> 15);
					bs[2] = (byte) (2055433054 >>> 3);
					bs[3] = (byte) (2108134549 >>> 18);
					bs[4] = (byte) (-1941216939 >>> 21);
					bs[5] = (byte) (-1378498095 >>> 18);
					bs[6] = (byte) (-1764208545 >>> 17);
					bs[7] = (byte) (-507889456 >>> 19);
					bs[8] = (byte) (903309839 >>> 24);
					bs[9] = (byte) (t >>> 19);
					return new String(bs);
				}
			}.toString());
			Map1.put("type", "one");
			Map1.put("email", Api.getString("Email", ""));
			Map1.put("password", Api.getString("Password", ""));
			MySql.setParams(Map1, 0);
			// The URL is the saved "Api" base with a nine-byte suffix built the same way; if no
			// base was ever saved, only the suffix is used.
			MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object() {
				int Ds;
				public String toString() {
					Ds = -1017370062;
					byte[] bs = new byte[9];
					bs[0] = (byte) (910783991 >>> 8);
					bs[1] = (byte) (1117580665 >>> 14);
					bs[2] = (byte) (-1120396941 >>> 6);
					bs[3] = (byte) (-1525634614 >>> 2);
					bs[4] = (byte) (658190804 >>> 20);
					bs[5] = (byte) (-189220657 >>> 18);
					bs[6] = (byte) (560865161 >>> 13);
					bs[7] = (byte) (-923339357 >>> 2);
					bs[8] = (byte) (Ds >>> 14);
					return new String(bs);
				}
			}.toString()), "", _MySql_request_listener);
			Map1.clear();
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _view) {
		int _location[] = new int[2];
		_view.getLocationInWindow(_location);
		// Coordinates are relative to the window, not the screen.
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _view) {
		int _location[] = new int[2];
		_view.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range includes both ends: min 1 and max 6 gives nextInt(6)+1, so 1 to 6; max below
		// min makes the bound non-positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose stored flag is true are added, converted to double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Scales by screen density: an input of 16 on a density of 2.0 returns 32.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
