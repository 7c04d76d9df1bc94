/*
 * Returns true only when the active network's capabilities include the VPN transport;
 * AeroxFreefireActivity closes its task when it does.
 */
package com.velbeto.playboostup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class VpnDetection {
	
	public static boolean IsVpnConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities _capabilities = _connectivityManager.getNetworkCapabilities(_connectivityManager.getActiveNetwork());
		// With no active network the capabilities are null, which gives false.
		return _capabilities != null && _capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
	}
}
