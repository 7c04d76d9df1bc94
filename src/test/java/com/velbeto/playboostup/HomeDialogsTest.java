/*
 * Robolectric tests of Home's dialogs and navigation. Each test builds the activity through
 * TestSupport with a stored tab, then clicks views or calls lifecycle hooks. It then reads what
 * the shadows recorded: started intents, the latest dialog or toast, stored preferences, and
 * whether Home is finishing. setUp points the backend URL at a port where nothing listens, so no
 * test reaches a server unless it starts one itself. tearDown cancels every Home's timer and stops
 * any server a test started.
 */
package com.velbeto.playboostup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

	/**
	 * Set only by the test that starts the HTTP backend and null in all others, which is why
	 * tearDown checks it before stopping.
	 */
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Runs before any Home is built, so requests sent while Home sets up go to a loopback port
		// with no listener.
		TestSupport.noBackend();
	}

	@After
	public void tearDown() throws Exception {
		// JUnit runs this even after a failed assertion, so a failing test still leaves no Home
		// timer running.
		TestSupport.stopHomes();
		if (server != null) {
			server.stop(0);
		}
	}

	/** Builds Home on the given stored tab and drops the activities started while it set up. */
	private AeroxHomeActivity home(String tab) {
		AeroxHomeActivity home = TestSupport.home(tab);
		// The empty loop drains the shadow's record of started intents, because
		// getNextStartedActivity removes each intent as it returns it. Later clickStarts calls
		// therefore see only what their own click started.
		while (shadowOf(home).getNextStartedActivity() != null) {
		}
		return home;
	}

	/**
	 * Fails the test when the view has no click listener, since performClick then returns false.
	 * Returns the first intent started since the last drain, or null when the click started
	 * nothing.
	 */
	private Intent clickStarts(AeroxHomeActivity home, View view) {
		assertTrue(view.performClick());
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void profileRowsOpenTheirScreensAndLogOutAsksFirst() {
		AeroxHomeActivity home = home("profile");
		// rows and screens are parallel arrays: the i-th row must start the i-th activity,
		// compared through the class name of the intent's component.
		int[] rows = {R.id.BgWallet, R.id.BgWithdraw, R.id.BgProfile, R.id.BgRefer, R.id.BgTop, R.id.BgDeveloper};
		Class<?>[] screens = {AeroxWalletActivity.class, AeroxWithdrawActivity.class, AeroxProfileActivity.class,
				AeroxReferActivity.class, AeroxLeaderboardActivity.class, AeroxDeveloperActivity.class};
		for (int i = 0; i < rows.length; i++) {
			assertEquals(screens[i].getName(), clickStarts(home, home.findViewById(rows[i])).getComponent().getClassName());
		}
		// Seeds exactly two User keys, so the size-2 check after the negative answer proves that
		// cancelling erased nothing.
		TestSupport.pref("User").edit().putString("Logged", "True").putString("Name", "Rahim").commit();
		// LogOut starts nothing by itself; it only shows the confirmation AlertDialog that
		// getLatestAlertDialog picks up.
		assertNull(clickStarts(home, home.findViewById(R.id.LogOut)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You Sure?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idles the main looper so that work posted by the button click, such as the dialog's
		// dismissal, runs before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertEquals(2, TestSupport.pref("User").getAll().size());
		assertFalse(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());

		// Second pass takes the positive button: User is wiped, Login is started and Home
		// finishes.
		home.findViewById(R.id.LogOut).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AeroxLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(TestSupport.pref("User").getAll().isEmpty());
		assertTrue(home.isFinishing());
	}

	@Test
	public void supportPopupRowsOpenTheirLinksAndCloseDismisses() {
		AeroxHomeActivity home = home("profile");
		// _fab opens a plain Dialog, not an AlertDialog, so it is found through ShadowDialog.
		home.findViewById(R.id._fab).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		int[] rows = {R.id.linear26, R.id.linear28, R.id.linear30, R.id.linear32, R.id.linear37, R.id.linear39, R.id.linear41};
		String[] links = {"http://t.me/example_support", "https://wa.me/message/EXAMPLE000000", "http://t.me/example_support",
				"http://t.me/example_support", "http://t.me/example_support", "https://wa.+10000000000/message",
				"tel:+10000000000.me/messag"};
		// Each row's intent must match the same index in links. Index 6 is the only row expected
		// to dial; every other row uses ACTION_VIEW.
		for (int i = 0; i < rows.length; i++) {
			Intent intent = clickStarts(home, popup.findViewById(rows[i]));
			assertEquals(i == 6 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
		// isShowing is read right after the click with no looper idle, so the close button must
		// hide the popup at once.
		popup.findViewById(R.id.btnClose).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void backAsksAndOnlyExitFinishes() {
		AeroxHomeActivity home = home("profile");
		// CANCEL and btnCloseIcon are each tried on a fresh exit dialog; each must close it and
		// leave Home running.
		for (int button : new int[] {R.id.CANCEL, R.id.btnCloseIcon}) {
			home.onBackPressed();
			Dialog exit = ShadowDialog.getLatestDialog();
			assertTrue(exit.isShowing());
			exit.findViewById(button).performClick();
			assertFalse(exit.isShowing());
			assertFalse(home.isFinishing());
		}
		// Only EXIT may finish the activity.
		home.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.EXIT).performClick();
		assertFalse(exit.isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void unreachableServerShowsTheTabsProbeMessage() throws Exception {
		// The third tab's expected message names this host.
		TestSupport.pref("Api").edit().putString("Domain", "api.example.com").commit();
		AeroxHomeActivity home = home("profile");
		BottomNavigationView navigation = home.findViewById(R.id.Navigation);
		String[] messages = {"Error: Unknown error", "Failed to load results. Please check your network or try again.",
				"Network error: java.net.UnknownHostException: Unable to resolve host \"api.example.com\": No address associated with hostname"};
		// Tabs 1 to 3 are selected by item id and must each toast messages[tab - 1]. The toast
		// record is reset first, so a toast shown for an earlier tab cannot satisfy the wait.
		for (int tab = 1; tab <= 3; tab++) {
			ShadowToast.reset();
			navigation.setSelectedItemId(tab);
			String message = messages[tab - 1];
			assertTrue(message, TestSupport.waitFor(() -> ShadowToast.showedToast(message)));
		}
		// The Play tab's view intent has no app to open it, as on a device.
		shadowOf(home.getApplication()).checkActivities(true);
		ShadowToast.reset();
		// Tab 0 is selected last, after activity checking is on. The backend URL still points at
		// the unused port from setUp, hence the failed-connection toast.
		navigation.setSelectedItemId(0);
		assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Network error: Failed to connect")));
	}

	@Test
	public void notificationSettingsOpenOnlyWhenThePermissionIsRefused() throws Exception {
		// Calls TestSupport.home directly instead of home(), so the intents started during setup
		// can be inspected instead of dropped.
		AeroxHomeActivity home = TestSupport.home("profile");
		// No startup intent may open notification settings, because the permission has not been
		// refused yet.
		for (Intent started = shadowOf(home).getNextStartedActivity(); started != null; started = shadowOf(home).getNextStartedActivity()) {
			assertNotEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
		}
		// Request code 101 with a denied result is the case that must open the settings screen.
		home.onRequestPermissionsResult(101, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
	}

	/** The running Timer is cancelled; a Results answer that lands after destroy still schedules its redraw. */
	@Test
	public void destroyStopsTheTimer() throws Exception {
		// Builds Home on the Result pane, matching the Results answer fed in below.
		TestSupport.pref("t").edit().putString("T", "Result").commit();
		ActivityController<AeroxHomeActivity> controller = Robolectric.buildActivity(AeroxHomeActivity.class).setup();
		// _timer is private, so it is read by reflection, and the reference is taken before
		// destroy.
		Field field = AeroxHomeActivity.class.getDeclaredField("_timer");
		field.setAccessible(true);
		Timer timer = (Timer) field.get(controller.get());
		controller.destroy();
		// java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, which
		// proves that destroy cancelled it.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() { public void run() {} }, 0));
		// Feeds an answer with both tables empty through the private listener after destroy. The
		// field is then read again and that timer cancelled, so the redraw the answer scheduled
		// cannot outlive the test.
		Field listener = AeroxHomeActivity.class.getDeclaredField("_FreeFire_request_listener");
		listener.setAccessible(true);
		((RequestNetwork.RequestListener) listener.get(controller.get())).onResponse("", "{\"Table 1\": [], \"Table 2\": []}", new HashMap<>());
		((Timer) field.get(controller.get())).cancel();
	}

	@Test
	public void vpnFinishesHomeBeforeTheProfileRequest() throws Exception {
		// A working backend and valid credentials are used so that a profile request, had one gone
		// out, could succeed and fill Played and PLAY.
		server = TestSupport.startBackend();
		TestSupport.signIn("rahim @gmail.com", "rahim123");
		// VPN is switched on before Home is built; Home must finish on its own during setup.
		TestSupport.vpnOn();
		AeroxHomeActivity home = home("home");
		assertTrue(home.isFinishing());
		ViewPager slides = home.findViewById(R.id.ViewPage);
		// Waiting for the slides' adapter gives queued network work time to land before the
		// profile fields are checked as untouched.
		assertTrue(TestSupport.waitFor(() -> slides.getAdapter() != null));
		assertEquals("", ((TextView) home.findViewById(R.id.Played)).getText().toString());
		assertFalse(TestSupport.pref("User").contains("PLAY"));
	}
}
