/*
 * Robolectric tests of the refer screen. loaded() starts the backend, stores the test user's
 * credentials and waits until the fetched first name appears. Tests then click Refer, the name or
 * back, and check the started intent, the clipboard or the toast. Other tests use a closed port, a
 * refused sign-in and a VPN, where the screen must toast or finish without showing a name.
 */
package com.velbeto.playboostup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix a 360 by 740 dp mdpi screen, which the inView check on Tv3 depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class ReferActivityTest {

	/**
	 * Set by loaded() and the refused sign-in test only; stop() skips it when null.
	 */
	private HttpServer server;

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private AeroxReferActivity start() {
		return Robolectric.buildActivity(AeroxReferActivity.class).setup().get();
	}

	/** The screen against the stand-in, signed in as rahim, once his name is shown. */
	private AeroxReferActivity loaded() throws Exception {
		server = TestSupport.startBackend();
		TestSupport.signIn("rahim @gmail.com", "rahim123");
		AeroxReferActivity activity = start();
		TextView name = activity.findViewById(R.id.Username);
		// Waits on the shown name because the profile answer arrives on the looper after setup.
		assertTrue(TestSupport.waitFor(() -> name.getText().toString().equals("Rahim")));
		return activity;
	}

	@Test
	public void startShowsAndStoresFirstName() throws Exception {
		AeroxReferActivity activity = loaded();
		assertTrue(TestSupport.inView(activity.findViewById(R.id.Tv3)));
		// Names holds the first name alone, the same text shown in Username.
		assertEquals("Rahim", TestSupport.pref("User").getString("Names", ""));
	}

	@Test
	public void startWithoutServerToastsAndFinishes() throws Exception {
		TestSupport.noBackend();
		AeroxReferActivity activity = start();
		// Without a server the screen toasts and then finishes itself.
		assertTrue(TestSupport.waitFor(() -> "No Network Service !".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startWithRefusedSignInShowsTheAnswer() throws Exception {
		server = TestSupport.startBackend();
		TestSupport.signIn("rahim @gmail.com", "old-password");
		AeroxReferActivity activity = start();
		// The wrong stored password must surface the server's refusal as a toast and leave
		// Username empty.
		assertTrue(TestSupport.waitFor(() -> "Error: Wrong email or password".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("", ((TextView) activity.findViewById(R.id.Username)).getText().toString());
	}

	@Test
	public void startWithVpnFinishesBeforeAnyRequest() throws Exception {
		// The socket listens but is never accepted from. The 500 ms accept timeout then proves
		// that no connection reached this port.
		try (ServerSocket socket = new ServerSocket(0)) {
			TestSupport.pref("Api").edit().putString("Api", "http://127.0.0.1:" + socket.getLocalPort() + "/").commit();
			TestSupport.vpnOn();
			assertTrue(start().isFinishing());
			socket.setSoTimeout(500);
			assertThrows(SocketTimeoutException.class, socket::accept);
		}
	}

	@Test
	public void referSharesPromoCodeWhenConnected() throws Exception {
		AeroxReferActivity activity = loaded();
		activity.findViewById(R.id.Refer).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent sits inside the chooser as EXTRA_INTENT; this typed getParcelableExtra
		// form exists from API 33.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Try out PlayBoostUp, ") && text.contains("Download the PlayBoostUp\n"));
		// The promo code is the stored first name, so the text ends with it.
		assertTrue(text, text.endsWith("Download Link: https://app-download.example/com.velbeto.playboostup\nPromo Code: Rahim"));
	}

	@Test
	public void referStartsNothingWhenNotConnected() throws Exception {
		AeroxReferActivity activity = loaded();
		// With no active network info the screen counts as offline, and the click must then start
		// nothing.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.findViewById(R.id.Refer).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void usernameTapCopiesPromoCode() throws Exception {
		AeroxReferActivity activity = loaded();
		activity.findViewById(R.id.Username).performClick();
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		// The clip's first item carries the promo code, which is the same first name.
		assertEquals("Rahim", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copy Promo code !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishesThisScreenOnly() throws Exception {
		AeroxReferActivity activity = loaded();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Back finishes this screen without starting another one.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
