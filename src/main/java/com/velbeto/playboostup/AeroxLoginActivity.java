/*
 * Drives a sign-in screen that posts the typed username and password, together with a
 * push-messaging token and the device's Android ID, to a server and reacts to the reply. onCreate
 * binds the views and click handlers in initialize, then initializeLogic styles the window and
 * starts the asynchronous token lookup, so both ids are fields that only later reach the login
 * request. A tap on the login button checks the fields and the VPN state, shows a blocking
 * progress dialog and hands the request to RequestNetwork. The shared listener then either saves
 * session flags and opens the home screen, or shows an error dialog after a short timer delay.
 * Helper methods cover dialog, tint, ripple and input-filter styling.
 */
package com.velbeto.playboostup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AeroxLoginActivity extends AppCompatActivity {

	/**
	 * Background scheduler for the error dialogs; its tasks run off the main thread, so each one
	 * posts its view work back with runOnUiThread.
	 */
	private Timer _timer = new Timer();
	
	private ScrollView vscroll1;
	private LinearLayout LoginBG;
	private LinearLayout Green_Bol;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private LinearLayout Email_Box;
	private TextView textview4;
	private LinearLayout Password_Box;
	private TextView textview5;
	private LinearLayout Login_Btn;
	private LinearLayout linear2;
	private EditText LoginUsername;
	private EditText LoginPassword;
	private ImageView Hide;
	private ImageView Show;
	private TextView textview6;
	private TextView textview7;
	private TextView textview8;
	
	/**
	 * Allow, letterSpacing and Fcm_onCompleteListener are never read in this class.
	 */
	private String Allow = "";
	/**
	 * Request parameters for one login attempt; replaced with a fresh map on every tap that passes
	 * the checks.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	/**
	 * Filled once in initializeLogic from Settings.Secure.ANDROID_ID and sent with each login.
	 */
	private String DeviceId = "";
	/**
	 * Stays empty until the asynchronous lookup in _FcmDeviceID succeeds, so a login sent before
	 * then carries an empty fcm_key.
	 */
	private String FcmId = "";
	private double letterSpacing = 0;
	/**
	 * One Intent reused for every navigation; setClass retargets it before each startActivity.
	 */
	private Intent Screen = new Intent();
	
	private RequestNetwork MySql;
	private RequestNetwork.RequestListener _MySql_request_listener;
	private OnCompleteListener Fcm_onCompleteListener;
	/**
	 * The preference file Api holds the base server address under key Api, read when building the
	 * login URL, and receives Email and Password after a successful login.
	 */
	private SharedPreferences Api;
	private SharedPreferences User;
	private SharedPreferences t;
	/**
	 * Created lazily by _Loading and reused, so at most one progress dialog exists per activity.
	 */
	private ProgressDialog prog;
	private TimerTask ErrorTimer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aerox_login);
		// initialize must come first because initializeLogic touches the Hide and Show views it
		// binds.
		initialize(_savedInstanceState);
		// Firebase is initialised before initializeLogic calls _FcmDeviceID, which needs the
		// default FirebaseApp.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		LoginBG = (LinearLayout) findViewById(R.id.LoginBG);
		Green_Bol = (LinearLayout) findViewById(R.id.Green_Bol);
		textview1 = (TextView) findViewById(R.id.textview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		Email_Box = (LinearLayout) findViewById(R.id.Email_Box);
		textview4 = (TextView) findViewById(R.id.textview4);
		Password_Box = (LinearLayout) findViewById(R.id.Password_Box);
		textview5 = (TextView) findViewById(R.id.textview5);
		Login_Btn = (LinearLayout) findViewById(R.id.Login_Btn);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		LoginUsername = (EditText) findViewById(R.id.LoginUsername);
		LoginPassword = (EditText) findViewById(R.id.LoginPassword);
		Hide = (ImageView) findViewById(R.id.Hide);
		Show = (ImageView) findViewById(R.id.Show);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview8 = (TextView) findViewById(R.id.textview8);
		MySql = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		t = getSharedPreferences("t", Activity.MODE_PRIVATE);
		
		// textview5 opens the password-reset screen and textview8 opens registration; this
		// activity stays on the back stack behind both.
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				Screen.setClass(getApplicationContext(), AeroxForgetActivity.class);
				startActivity(Screen);
			}
		});
		
		Login_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Both fields must be non-empty; otherwise only a message is shown and nothing is
				// sent.
				if (!LoginUsername.getText().toString().isEmpty() && !LoginPassword.getText().toString().isEmpty()) {
					if (com.velbeto.playboostup.VpnDetection.IsVpnConnected(getApplicationContext())) {
						// With a VPN active the request is never sent; finishAffinity closes this
						// activity and every activity beneath it in the task.
						finishAffinity();
					} else {
						Map = new HashMap<>();
						// The user_check value is assembled at call time from a byte array by an
						// anonymous object's toString.
						Map.put("user_check", new Object(){int t;public String toString(){t=15671089;byte[] buf = {(byte) (1349185673 >>> 22), (byte) (489051062 >>> 12), (byte) (-1082710049 >>> 12), (byte) (-607278510 >>> 22), (byte) (-1135888966 >>> 23), (byte) (-845264250 >>> 22), (byte) (665287115 >>> 3), (byte) (15671089 >>> 13)};return new String(buf);}}.toString());
						Map.put("email", LoginUsername.getText().toString().concat(" @gmail.com"));
						Map.put("password", LoginPassword.getText().toString());
						Map.put("fcm_key", FcmId);
						Map.put("device_id", DeviceId);
						MySql.setParams(Map, 0);
						// The endpoint path is built the same way and appended to the stored base
						// address; if the Api preference is missing, the base is the empty
						// default.
						MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){Ds=1486061733;byte[] buf = {(byte) (1731467208 >>> 20), (byte) (1416229142 >>> 16), (byte) (-320598153 >>> 21), (byte) (-1939163313 >>> 7), (byte) (1762869313 >>> 24), (byte) (-6841463 >>> 6), (byte) (1683298132 >>> 7), (byte) (-1751861194 >>> 7), (byte) (430135331 >>> 18), (byte) (1486061733 >>> 11)};return new String(buf);}}.toString()), "", _MySql_request_listener);
						// The progress dialog is shown after the request starts and stays up until
						// one of the listener's callbacks hides it.
						_Loading(true, "Sign In...");
						Map.clear();
					}
				} else {
					SketchwareUtil.showMessage(getApplicationContext(), "Please Fill All The Details");
				}
			}
		});
		
		Hide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only one eye icon is visible at a time; the visible one performs the next
				// toggle, here revealing the password and swapping to Show.
				Hide.setVisibility(View.GONE);
				Show.setVisibility(View.VISIBLE);
				LoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
		});
		
		Show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Show.setVisibility(View.GONE);
				Hide.setVisibility(View.VISIBLE);
				LoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		});
		
		textview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				Screen.setClass(getApplicationContext(), AeroxRegisterActivity.class);
				startActivity(Screen);
			}
		});
		
		// Assigned after the click handlers are created but before any tap can happen, so the
		// login handler always finds it set by the time it runs.
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Success requires the second string to equal exactly Login Success; any other
				// value, including a server message with different wording, takes the failure
				// branch.
				if (_param2.equals("Login Success")) {
					// commit writes each preference synchronously, so the values are on disk
					// before the home screen starts.
					User.edit().putString("Logged", "True").commit();
					Api.edit().putString("Email", LoginUsername.getText().toString().concat(" @gmail.com")).commit();
					Api.edit().putString("Password", LoginPassword.getText().toString()).commit();
					User.edit().putString("FcmId", FcmId).commit();
					// Sets the t preference values T to home and FF to YES; they are written here
					// and not read in this class.
					t.edit().putString("T", "home").commit();
					t.edit().putString("FF", "YES").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Login Successful");
					_Loading(false, "Sign In...");
					Screen.setClass(getApplicationContext(), AeroxHomeActivity.class);
					startActivity(Screen);
					// finish removes the login screen so Back from the home screen does not return
					// here.
					finish();
				} else {
					// The failure dialog is delayed by 100 ms through the timer; the dialog itself
					// is built on the UI thread.
					ErrorTimer = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_Loading(false, "Sign In...");
									final AlertDialog Dialog = new AlertDialog.Builder(AeroxLoginActivity.this).create();
									View inflate = getLayoutInflater().inflate(R.layout.error_dialog, null);
									// A transparent window background lets the rounded shapes in
									// the error_dialog layout show without the default dialog
									// frame.
									Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
									Dialog.setView(inflate);
									
									LinearLayout smsBG = (LinearLayout)inflate.findViewById(R.id.smsBG);
									
									LinearLayout info = (LinearLayout)inflate.findViewById(R.id.info);
									
									// The anonymous subclass sets corner radius and colour in one
									// expression; a 360 px radius rounds any small box into a pill
									// or circle.
									info.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
										
									}.getIns(360, 0xffef5350));
									MaterialButton Refresh = (MaterialButton) inflate.findViewById(R.id.Refresh);
									MaterialButton Close = (MaterialButton) inflate.findViewById(R.id.Close);
									// The Refresh button is hidden but still takes its layout
									// space, because INVISIBLE, unlike GONE, keeps the view's
									// size.
									Refresh.setVisibility(View.INVISIBLE);
									TextView title = (TextView) inflate.findViewById(R.id.title);
									TextView Tv11 = (TextView) inflate.findViewById(R.id.Tv11);
									Tv11.setText("Login Failed");
									TextView sms = (TextView)inflate.findViewById(R.id.sms);
									sms.setText("Invalid credentials");
									Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/aerox.ttf"), Typeface.NORMAL);
									title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
									sms.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
									ImageView Icon = (ImageView)inflate.findViewById(R.id.icon);
									_colorTransform(Icon, "#F44336");
									Close.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											Dialog.dismiss();
										}
									});
									Dialog.setCancelable(true);
									Dialog.show();
								}
							});
						}
					};
					_timer.schedule(ErrorTimer, 100);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Reached when RequestNetwork reports an error; it shows the same dialog as a
				// failed login, with network wording.
				ErrorTimer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_Loading(false, "Sign In...");
								final AlertDialog Dialog = new AlertDialog.Builder(AeroxLoginActivity.this).create();
								View inflate = getLayoutInflater().inflate(R.layout.error_dialog, null);
								Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								Dialog.setView(inflate);
								
								LinearLayout smsBG = (LinearLayout)inflate.findViewById(R.id.smsBG);
								
								LinearLayout info = (LinearLayout)inflate.findViewById(R.id.info);
								
								info.setBackground(new GradientDrawable() {
									public GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
									
								}.getIns(360, 0xffef5350));
								TextView Tv11 = (TextView) inflate.findViewById(R.id.Tv11);
								Tv11.setText("Network Error");
								TextView sms = (TextView) inflate.findViewById(R.id.sms);
								TextView title = (TextView) inflate.findViewById(R.id.title);
								MaterialButton Refresh = (MaterialButton) inflate.findViewById(R.id.Refresh);
								MaterialButton Close = (MaterialButton) inflate.findViewById(R.id.Close);
								Refresh.setVisibility(View.INVISIBLE);
								sms.setText("Please check your network or try again.");
								title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
								Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/aerox.ttf"), Typeface.NORMAL);
								sms.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
								ImageView Icon = (ImageView)inflate.findViewById(R.id.icon);
								_colorTransform(Icon, "#F44336");
								Close.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Dialog.dismiss();
									}
								});
								Dialog.setCancelable(true);
								Dialog.show();
							}
						});
					}
				};
				// The delay comes from SketchwareUtil.getRandom(100, 200) rather than the fixed
				// 100 ms used for a failed login.
				_timer.schedule(ErrorTimer, SketchwareUtil.getRandom(100, 200));
			}
		};
		
		Fcm_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			public void onComplete(Task<InstanceIdResult> _param1) {
				
			}
		};
	}
	
	private void initializeLogic() {
		Window w = getWindow();
		// Clearing the translucent flag and drawing system bar backgrounds is required for
		// setStatusBarColor to take effect; the layout flag then extends content under the now
		// transparent status bar, and the light flag requests dark status icons.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		_FcmDeviceID();
		DeviceId = Settings.Secure.getString(
		getApplicationContext().getContentResolver(),
		android.provider.Settings.Secure.ANDROID_ID
		);
		// Starts with Hide showing, so the first tap on the icon reveals the password.
		Hide.setVisibility(View.VISIBLE);
		Show.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		// Back leaves the whole task instead of returning to whatever opened this screen.
		finishAffinity();
	}
	public void _FcmDeviceID() {
		// The lookup is asynchronous; FcmId is written from the completion callback only on
		// success, and a failed lookup leaves it unchanged.
		FirebaseInstanceId.getInstance().getInstanceId()
		.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(@NonNull Task<InstanceIdResult> task) {
				if (task.isSuccessful()) {
					FcmId = task.getResult().getToken();
				}
			}
		});
	}
	
	
	public void _ImageColor(final ImageView _img, final String _color) {
		_img.clearColorFilter();
		_img.setColorFilter(Color.parseColor(_color));
	}
	
	
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float) _round);
		// Any # characters are stripped and one is prepended, so both ff0000 and #ff0000 become
		// #ff0000 before parsing.
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A ColorStateList with a single empty state set matches every state, so the ripple always
		// uses the pressed colour.
		android.content.res.ColorStateList RE = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)});
		android.graphics.drawable.RippleDrawable RE1 = new android.graphics.drawable.RippleDrawable(RE, GG, null);
		_view.setBackground(RE1);
	}
	
	
	/**
	 * True shows the shared dialog with the given text; false dismisses it if it was ever created,
	 * and _txt is then ignored.
	 */
	public void _Loading(final boolean _load, final String _txt) {
		if (_load) {
			if (prog == null) {
				prog = new ProgressDialog(this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				// Not cancelable by Back or outside touches, so the dialog stays until the
				// response callbacks call _Loading(false, ...).
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_txt);
			prog.show();
			try {
				// The platform progress bar is found by its framework id only after show, when the
				// dialog's views exist; if the lookup or tint fails, the exception is swallowed
				// and the default colour remains.
				int resId = getResources().getIdentifier("progress", "id", "android");
				ProgressBar p = (ProgressBar) prog.findViewById(resId);
				if (p != null) {
					p.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
			} catch (Exception ignored) {
			}
		} else {
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Installs a filter that rejects any inserted text containing whitespace as a whole: pasting
	 * ab c inserts nothing, while returning null accepts abc unchanged. It replaces any filters
	 * already set on the view.
	 */
	public void _Remove(final TextView _text) {
		_text.setFilters(new InputFilter[]{new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					for(int i=start;i < end;i++){
						if(Character.isWhitespace(source.charAt(i))){
							return "";
						}
					}
					return null;
				}
			}
		});
	}
	
	
	/**
	 * Same behaviour as _ImageColor; clearing first leaves only the new tint on the image.
	 */
	public void _colorTransform(final ImageView _img, final String _color) {
		_img.clearColorFilter();
		_img.setColorFilter(Color.parseColor(_color));
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range is inclusive: getRandom(100, 200) gives nextInt(101) + 100, so 100 to 200. A
		// max below min makes the bound non-positive and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions whose value is false, so only entries still marked
		// true are copied, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add(Double.valueOf(_arr.keyAt(_iIdx)));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent pixels to pixels for the current display, for example 16 at
		// density 2.0 gives 32.0.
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
