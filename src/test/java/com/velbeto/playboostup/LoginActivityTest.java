/*
 * Robolectric tests of the login screen against the local HTTP backend. setUp starts the server
 * and the activity; login() fills both fields and clicks the button. Outcomes are read from
 * preferences, toasts, the latest dialog or the started intent. Tests that need a dead server call
 * noBackend after setUp, which repoints the stored URL at a closed port while the started server
 * keeps running until tearDown.
 */
package com.velbeto.playboostup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private HttpServer server;
	private AeroxLoginActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startBackend();
		activity = Robolectric.buildActivity(AeroxLoginActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Any request this starts completes asynchronously, so callers wait through
	 * TestSupport.waitFor before checking the outcome.
	 */
	private void login(String name, String password) {
		((EditText) activity.findViewById(R.id.LoginUsername)).setText(name);
		((EditText) activity.findViewById(R.id.LoginPassword)).setText(password);
		activity.findViewById(R.id.Login_Btn).performClick();
	}

	/** Waits for the error dialog and returns its title (Tv11) and message (sms). */
	private String errorDialog() throws InterruptedException {
		// Also requires Tv11, so the wait does not end on a dialog that lacks the error layout.
		assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.Tv11) != null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Joins title and message with a slash, e.g. "Login Failed/Invalid credentials", so one
		// assertEquals checks both.
		return ((TextView) dialog.findViewById(R.id.Tv11)).getText() + "/"
				+ ((TextView) dialog.findViewById(R.id.sms)).getText();
	}

	/**
	 * Throws NullPointerException when nothing was started, which fails the calling test.
	 */
	private String startedActivity() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void rightCredentialsStoreLoginAndOpenHome() throws Exception {
		login("rahim", "rahim123");
		// isFinishing serves as the signal that the asynchronous login answer has been handled.
		assertTrue(TestSupport.waitFor(activity::isFinishing));
		assertEquals("True", TestSupport.pref("User").getString("Logged", ""));
		assertEquals("rahim @gmail.com", TestSupport.pref("Api").getString("Email", ""));
		assertEquals("home", TestSupport.pref("t").getString("T", ""));
		assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
		assertEquals(AeroxHomeActivity.class.getName(), startedActivity());
	}

	@Test
	public void wrongPasswordShowsLoginFailed() throws Exception {
		login("rahim", "wrong");
		assertEquals("Login Failed/Invalid credentials", errorDialog());
		// A refused login must not write the Logged flag.
		assertFalse(TestSupport.pref("User").contains("Logged"));
	}

	@Test
	public void emptyFieldAsksForDetailsAndSendsNothing() throws Exception {
		// With the URL at a closed port, a request, if one were sent, would end in the error
		// dialog that the null check below rules out.
		TestSupport.noBackend();
		login("rahim", "");
		assertEquals("Please Fill All The Details", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void serverDownShowsNetworkError() throws Exception {
		TestSupport.noBackend();
		login("rahim", "rahim123");
		// Only the title is fixed; the message after the slash depends on the connection error.
		assertTrue(errorDialog().startsWith("Network Error/"));
	}

	@Test
	public void vpnFinishesWithoutRequest() {
		// VPN is on before the click. isFinishing is read with no wait, so the screen must finish
		// synchronously without sending anything.
		TestSupport.vpnOn();
		login("rahim", "rahim123");
		assertTrue(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void toggleLinksAndBack() {
		// Hide and Show swap visibility and switch the password's transformation method; then both
		// links and back are checked in order.
		EditText password = activity.findViewById(R.id.LoginPassword);
		View hide = activity.findViewById(R.id.Hide);
		View show = activity.findViewById(R.id.Show);
		hide.performClick();
		assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		assertEquals(View.GONE, hide.getVisibility());
		assertEquals(View.VISIBLE, show.getVisibility());
		show.performClick();
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(View.VISIBLE, hide.getVisibility());
		assertEquals(View.GONE, show.getVisibility());
		activity.findViewById(R.id.textview5).performClick();
		assertEquals(AeroxForgetActivity.class.getName(), startedActivity());
		activity.findViewById(R.id.textview8).performClick();
		assertEquals(AeroxRegisterActivity.class.getName(), startedActivity());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
