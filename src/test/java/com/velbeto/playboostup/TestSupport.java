/*
 * Holds the static helpers the tests share. They set the backend up by writing the "Api" URL
 * preference, store credentials and the start pane, drive the main looper while waiting, check
 * visibility and switch on a VPN. Every Home built through home() stays in a static list until
 * stopHomes cancels its timer and clears the list. Tests that use home() must therefore call
 * stopHomes afterwards.
 */
package com.velbeto.playboostup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Shared test helpers: the backend stand-in on a free port, preferences, waiting, a VPN. */
class TestSupport {

	/**
	 * Static, so it outlives a single test; only stopHomes empties it.
	 */
	private static final List<AeroxHomeActivity> homes = new ArrayList<>();

	/** Builds Home on the given stored pane ("T"). */
	static AeroxHomeActivity home(String pane) {
		pref("t").edit().putString("T", pane).commit();
		AeroxHomeActivity home = Robolectric.buildActivity(AeroxHomeActivity.class).setup().get();
		homes.add(home);
		return home;
	}

	/** Each home runs its own Timer (1 ms and 3 s repeats); it is stopped so it can't post into later tests. */
	static void stopHomes() throws Exception {
		Field timer = AeroxHomeActivity.class.getDeclaredField("_timer");
		timer.setAccessible(true);
		for (AeroxHomeActivity home : homes) {
			((Timer) timer.get(home)).cancel();
		}
		homes.clear();
	}

	static HttpServer startBackend() throws Exception {
		// Port 0 lets the system pick a free port, and the port actually bound is read back into
		// the "Api" URL.
		HttpServer server = backend.BackendServer.start(0, "stubs/server/data.json");
		pref("Api").edit().putString("Api", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
		return server;
	}

	/** Points "Api" at a loopback port where nothing listens. */
	static void noBackend() throws Exception {
		// The socket is closed before the URL is stored, so the port was free a moment ago and now
		// has no listener.
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		pref("Api").edit().putString("Api", "http://127.0.0.1:" + port + "/").commit();
	}

	static void signIn(String email, String password) {
		pref("Api").edit().putString("Email", email).putString("Password", password).commit();
	}

	static SharedPreferences pref(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Runs the UI thread's queue until the condition holds (OkHttp and Timer work lands there). */
	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of an idle plus a 20 ms sleep, about 10 seconds, before returning
		// false. The sleep gives background threads time to post their results.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Laid out with a width and wholly inside what its scrolling parents show. */
	static boolean inView(View view) {
		Rect shown = new Rect();
		// Example: a 100 px wide view clipped by a scroller to 80 px gives shown.width() 80, so
		// the check fails.
		return view.getWidth() > 0 && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
	}

	static void vpnOn() {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
		shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
		// Marks the current active network as a VPN by attaching capabilities that carry
		// TRANSPORT_VPN.
		shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
	}
}
