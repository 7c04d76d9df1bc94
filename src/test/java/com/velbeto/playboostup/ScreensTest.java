/*
 * Robolectric tests of the match list and of the results, update and plain screens. start() builds
 * an activity from an Intent whose extras come as alternating key and value strings. matches()
 * starts the backend once per test, opens AeroxFreefireActivity for a Type and waits for its
 * adapter. It then lays the list out at a fixed size so its rows exist as child views, and tests
 * read their texts by id or check the intent a click started.
 */
package com.velbeto.playboostup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Started lazily by matches(), so a second call within one test reuses the same server and
	 * sign-in.
	 */
	private HttpServer server;

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * extras must have an even length; an odd count makes extras[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The match list once the stand-in has answered, laid out so that its rows exist. */
	private RecyclerView matches(String type) throws Exception {
		if (server == null) {
			server = TestSupport.startBackend();
			TestSupport.signIn("rahim @gmail.com", "rahim123");
		}
		RecyclerView list = start(AeroxFreefireActivity.class, "Type", type).findViewById(R.id.MatchView);
		assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null));
		// RecyclerView creates row views only during layout, so without measure and layout
		// getChildCount would be 0. A 1080 by 4000 px box leaves room for the rows.
		list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return list;
	}

	@Test
	public void freefireListsOpenMatchesOfTypeElseNotFound() throws Exception {
		RecyclerView list = matches("Classic");
		assertEquals(View.VISIBLE, list.getVisibility());
		// Item count and child count both being 2 shows that every matching item was laid out.
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals(2, list.getChildCount());
		View first = list.getChildAt(0), second = list.getChildAt(1);
		// Seven fields of the first row are joined with spaces so one assertion covers them all.
		assertEquals("#101 Classic Evening Solo 500 10 20 Solo Bermuda", text(first, R.id.MatchNumber) + " " + text(first, R.id.Title) + " " + text(first, R.id.Prize) + " " + text(first, R.id.Kill) + " " + text(first, R.id.Fee) + " " + text(first, R.id.Entry) + " " + text(first, R.id.Map));
		assertEquals("#102 Classic Night Solo 400", text(second, R.id.MatchNumber) + " " + text(second, R.id.Title) + " " + text(second, R.id.Prize));
		// FoundView is a sibling of the list, reached through the list's parent.
		TextView found = ((View) list.getParent()).findViewById(R.id.FoundView);
		assertEquals(View.GONE, found.getVisibility());

		// A type with no open matches must hide the list and show the not-found text instead.
		list = matches("LUDO");
		found = ((View) list.getParent()).findViewById(R.id.FoundView);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals("No matches found", found.getText().toString());
	}

	@Test
	public void resultsShowsHandedInMatch() {
		// Results takes everything from the extras, so no server is needed. Id "90" is expected to
		// show as "#90".
		View screen = start(AeroxResultsActivity.class, "Id", "90", "Match Title", "Classic Day Solo", "Match Time", "Time: 10/12/2026",
				"Total Prize", "300", "Per Kill", "5", "Entry Fee", "25", "Entry Type", "Solo").getWindow().getDecorView();
		assertEquals("#90", text(screen, R.id.MatchNumber));
		assertEquals("Classic Day Solo", text(screen, R.id.Title));
		assertEquals("Time: 10/12/2026", text(screen, R.id.Time));
		assertEquals("300 5 25 Solo", text(screen, R.id.Prize) + " " + text(screen, R.id.Kill) + " " + text(screen, R.id.Fee) + " " + text(screen, R.id.Entry));
	}

	@Test
	public void updateShowsNoticeAndOpensLink() {
		AeroxUpdateActivity activity = start(AeroxUpdateActivity.class, "updatenotice", "A new version is out.", "versioncode", "2",
				"updatedon", "01/12/2026", "updatelink", "https://example.com/update");
		assertEquals("A new version is out.", ((TextView) activity.findViewById(R.id.Notice)).getText().toString());
		// versioncode "2" shows as "Version 2", and updatedon gains an "Updated on " prefix.
		assertEquals("Version 2", ((TextView) activity.findViewById(R.id.Version)).getText().toString());
		assertEquals("Updated on 01/12/2026", ((TextView) activity.findViewById(R.id.Date)).getText().toString());
		activity.findViewById(R.id.Update).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The link is compared as a Uri, so the intent's data must parse to the same value.
		assertEquals(Uri.parse("https://example.com/update"), view.getData());
	}

	@Test
	public void plainScreensStart() {
		// Each screen only has to pass setup without throwing; no content is checked.
		for (Class<? extends Activity> type : java.util.List.of(AeroxWalletActivity.class, AeroxWithdrawActivity.class, AeroxProfileActivity.class,
				AeroxLeaderboardActivity.class, AeroxDeveloperActivity.class, AeroxForgetActivity.class, AeroxRegisterActivity.class)) {
			assertNotNull(type.getSimpleName(), Robolectric.buildActivity(type).setup().get());
		}
	}
}
