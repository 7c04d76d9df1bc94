/*
 * Runs the server on the api_url port from stubs/server/data.json, sets up MainActivity, and
 * rebuilds whichever activity it started using that same Intent. It then pumps the main looper for
 * about a second so the network replies can be delivered, prints every visible non-empty text, and
 * stops the server in finally.
 */
package com.velbeto.playboostup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start (not part of the test run): the backend stand-in on the port that the app's
 * api_url setting names, then MainActivity under Robolectric, printing the screen it reaches and
 * the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// getPort returns -1 when the api_url setting names no port.
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
		HttpServer server = backend.BackendServer.start(port, "stubs/server/data.json");
		try {
			Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Robolectric records the Intent instead of launching it, so the next screen is built
			// by hand below.
			Intent next = shadowOf(main).getNextStartedActivity();
			// The class is resolved from the recorded component, and the Intent is passed along so
			// its extras reach the screen.
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			// Each sleep lets OkHttp's thread finish its work, and idle then runs the posted
			// runOnUiThread callbacks; 50 rounds of 20 ms come to about one second.
			for (int i = 0; i < 50; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("Screen: " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView());
		} finally {
			// Frees the port even when the screen fails to start.
			server.stop(0);
		}
	}

	private static void print(View view) {
		// A hidden view ends the walk for its whole subtree, so its children are never printed,
		// even ones that are themselves visible.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
