/*
 * Static helpers shared by screens: a short toast, a check for an active connected network, and a
 * random integer from an inclusive range.
 */
package com.velbeto.playboostup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Random;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	public static boolean isConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo _activeNetworkInfo = _connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no network, which gives false.
		return _activeNetworkInfo != null && _activeNetworkInfo.isConnected();
	}
	
	public static int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: 1 and 6 give nextInt(6) + 1, so 1 to 6; max below min, or a span
		// that overflows int, makes the bound zero or negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
}
