/*
 * Checks MainActivity's start routing. start() stores the Logged flag, builds the activity and
 * asserts that it finished and wrote the fixed loopback Api and Domain values. It then returns the
 * class name of the screen it started.
 */
package com.velbeto.playboostup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private String start(String logged) {
		// The test expects "True" to lead to Home and an empty value to Login.
		TestSupport.pref("User").edit().putString("Logged", logged).commit();
		ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(start.get().isFinishing());
		assertEquals("http://127.0.0.1:8080/", TestSupport.pref("Api").getString("Api", ""));
		assertEquals("127.0.0.1", TestSupport.pref("Api").getString("Domain", ""));
		Intent next = shadowOf(start.get()).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void startOpensHomeWhenLoggedInElseLogin() {
		assertEquals(AeroxHomeActivity.class.getName(), start("True"));
		assertEquals(AeroxLoginActivity.class.getName(), start(""));
	}
}
