/*
 * Robolectric tests of AeroxHomeActivity against a local HTTP server that serves
 * stubs/server/data.json. setUp starts a server, stores an account and hides the home notice; each
 * test then starts a home on a stored pane, waits for the network callbacks to land, and checks
 * visible views, stored preferences, dialogs, toasts and started Intents. serve starts another
 * server from an edited copy of the data and repoints the "Api" preference at it, so only homes
 * started after that call use it. tearDown stops the homes and then every server.
 */
package com.velbeto.playboostup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class HomeActivityTest {

	/**
	 * The exact text expected in the notice view when the server's notice is empty; it is compared
	 * verbatim.
	 */
	private static final String FALLBACK = "যেকোন প্রয়োজনে টেলিগ্রামে যোগাযোগ করুন এবং এডমিনকে ইনবক্স করে অপেক্ষা করুন সমাধান পাবেন ইনশাআল্লাহ ।";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Collects every server started, from setUp as well as from serve, so that tearDown stops them
	 * all.
	 */
	private final List<HttpServer> servers = new ArrayList<>();

	/** Granted permissions keep the notification-settings screen from opening; "FF" NO hides the home notice. */
	@Before
	public void setUp() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE);
		servers.add(TestSupport.startBackend());
		// Tests that need a different account call signIn again before starting a new home.
		TestSupport.signIn("rahim @gmail.com", "rahim123");
		TestSupport.pref("t").edit().putString("FF", "NO").commit();
	}

	@After
	public void tearDown() throws Exception {
		// The homes are stopped before the servers are shut down.
		TestSupport.stopHomes();
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}

	/** Serves data.json with the given setup keys replaced. */
	@SuppressWarnings("unchecked")
	private void setup(String... pairs) throws Exception {
		serve(data -> {
			// Arguments are key and value pairs, e.g. setup("versioncode", "2") sets
			// setup.versioncode to "2"; an odd count runs past the end of the array.
			for (int i = 0; i < pairs.length; i += 2) {
				((Map<String, Object>) data.get("setup")).put(pairs[i], pairs[i + 1]);
			}
		});
	}

	/** Serves data.json as the edit leaves it. */
	private void serve(Consumer<Map<String, Object>> edit) throws Exception {
		Gson gson = new Gson();
		// Gson reads the file into nested maps and lists, so its numbers come back as Double and
		// are written out in that form.
		Map<String, Object> data = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8),
				new TypeToken<Map<String, Object>>(){}.getType());
		edit.accept(data);
		File file = folder.newFile();
		Files.write(file.toPath(), gson.toJson(data).getBytes(StandardCharsets.UTF_8));
		// Port 0 lets the system pick a free port, which is read back from getAddress below.
		HttpServer server = backend.BackendServer.start(0, file.getPath());
		servers.add(server);
		// Only homes started after this point talk to the new server.
		TestSupport.pref("Api").edit().putString("Api", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
	}

	private static View root(Object screen) {
		// Accepts an Activity, a Dialog or a plain row View, so text and shown work for all three.
		return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
				: screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
	}

	private static String text(Object screen, int id) {
		// Fails with ClassCastException when the id is not a TextView, and with
		// NullPointerException when the id is missing.
		return ((TextView) root(screen).findViewById(id)).getText().toString();
	}

	private static boolean shown(Object screen, int id) {
		return root(screen).findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Binds one row of the list the way the RecyclerView would. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static View row(RecyclerView list, int position) {
		RecyclerView.Adapter adapter = list.getAdapter();
		// Creating and binding directly bypasses layout, so rows that are off screen can be
		// checked too; every call inflates a new row.
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
		adapter.bindViewHolder(holder, position);
		return holder.itemView;
	}

	private static Dialog dialogWith(int id) throws InterruptedException {
		// The dialog only appears after a network reply, so this polls until the latest dialog
		// holds the id; earlier dialogs without it are ignored.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(id) != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void storedPaneIsRestoredOnStart() {
		// Pane i should show only views[i] and check menu item i, so the two arrays follow the
		// menu order 0 to 3.
		String[] panes = {"home", "my", "Result", "profile"};
		int[] views = {R.id.Scroll, R.id.MatchBG, R.id.ResultBG, R.id.ProfileBG};
		for (int i = 0; i < panes.length; i++) {
			AeroxHomeActivity home = TestSupport.home(panes[i]);
			for (int j = 0; j < views.length; j++) {
				assertEquals(panes[i] + " " + j, i == j, shown(home, views[j]));
			}
			assertTrue(panes[i], ((BottomNavigationView) home.findViewById(R.id.Navigation)).getMenu().getItem(i).isChecked());
		}
	}

	@Test
	public void profileOnStartFillsPaneAndBanDialogClosesTask() throws Exception {
		AeroxHomeActivity home = TestSupport.home("profile");
		// Played is filled from the profile reply, so its value is awaited before the other fields
		// are read.
		assertTrue(TestSupport.waitFor(() -> text(home, R.id.Played).equals("12")));
		assertEquals("3", text(home, R.id.Won));
		assertEquals("৳ 70", text(home, R.id.Balance));
		// The same reply is also saved under these keys in the "User" preferences.
		String[][] stored = {{"Names", "Rahim"}, {"BDT", "BDT 70"}, {"PLAY", "12"}, {"WIN", "3"}, {"Balance", "50.5"}, {"Winning", "20"}};
		for (String[] pair : stored) {
			assertEquals(pair[1], TestSupport.pref("User").getString(pair[0], ""));
		}

		TestSupport.signIn("jamal @gmail.com", "jamal123");
		// A second stored account gets a dialog addressed by name, and pressing OK finishes the
		// home.
		AeroxHomeActivity banned = TestSupport.home("profile");
		Dialog ban = dialogWith(R.id.Tv1);
		assertEquals("Dear, Jamal", text(ban, R.id.Tv1));
		ban.findViewById(R.id.OK).performClick();
		assertTrue(banned.isFinishing());

		// A wrong password makes the profile request report its error as a toast.
		TestSupport.signIn("rahim @gmail.com", "old-password");
		TestSupport.home("profile");
		assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("Error: Wrong email or password")));
	}

	@Test
	public void setupShowsHomeNoticeAndNotice() throws Exception {
		// Overrides the "NO" from setUp, so the home notice dialog appears.
		TestSupport.pref("t").edit().putString("FF", "YES").commit();
		AeroxHomeActivity home = TestSupport.home("home");
		Dialog notice = dialogWith(R.id.HomeNotice);
		assertEquals("Welcome to the daily matches!", text(notice, R.id.HomeNotice));
		assertEquals("Daily matches at 8 PM.", text(home, R.id.Notice));
		notice.findViewById(R.id.OK).performClick();
		assertFalse(notice.isShowing());
	}

	@Test
	public void newerVersionOpensUpdateScreen() throws Exception {
		// With versioncode 2 the home finishes and starts AeroxUpdateActivity, passing the
		// server's setup values as the four extras that screen reads.
		setup("versioncode", "2");
		AeroxHomeActivity home = TestSupport.home("home");
		assertTrue(TestSupport.waitFor(home::isFinishing));
		Intent update = shadowOf(home).getNextStartedActivity();
		assertEquals(AeroxUpdateActivity.class.getName(), update.getComponent().getClassName());
		assertEquals("01/12/2026", update.getStringExtra("updatedon"));
		assertEquals("2", update.getStringExtra("versioncode"));
		assertEquals("https://example.com/update", update.getStringExtra("updatelink"));
		assertEquals("A new version is out.", update.getStringExtra("updatenotice"));
	}

	@Test
	public void applicationOffShowsCloseDialogAndEmptyNoticeFallsBack() throws Exception {
		// Application "OFF" shows the closing dialog with closedreason, and an empty notice falls
		// back to FALLBACK.
		setup("application", "OFF", "closedreason", "Server maintenance", "notice", "");
		AeroxHomeActivity home = TestSupport.home("home");
		Dialog close = dialogWith(R.id.Tv2);
		assertEquals("Server maintenance", text(close, R.id.Tv2));
		assertEquals(FALLBACK, text(home, R.id.Notice));
	}

	@Test
	public void sliderShowsSlidesAndOpensOnlyHttpsLinks() throws Exception {
		AeroxHomeActivity home = TestSupport.home("home");
		ViewPager pager = home.findViewById(R.id.ViewPage);
		assertTrue(TestSupport.waitFor(() -> pager.getAdapter() != null));
		PagerAdapter adapter = pager.getAdapter();
		// Two slides in the pager and two items in the RecyclerView; clicking the first slide's
		// image opens its link, while clicking the second starts nothing.
		assertEquals(2, adapter.getCount());
		assertEquals(2, ((RecyclerView) home.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
		// A bare container lets pages be built outside the pager's own layout.
		FrameLayout pages = new FrameLayout(home);
		((View) adapter.instantiateItem(pages, 0)).findViewById(R.id.Image).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://example.com/promo", open.getDataString());
		((View) adapter.instantiateItem(pages, 1)).findViewById(R.id.Image).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** Every card shows its title and counter on the screen without scrolling, and opens its type. */
	@Test
	public void playPaneCountsOpenMatchesAndOpensType() throws Exception {
		AeroxHomeActivity home = TestSupport.home("home");
		// Counts come from open rows: two Classic, one Clash Squad and none for the rest, so zero
		// reads "No matches found" rather than "0 matches found".
		assertTrue(TestSupport.waitFor(() -> text(home, R.id.aerox_found1).equals("2 matches found")));
		assertEquals("1 matches found", text(home, R.id.aerox_found2));
		int[] others = {R.id.aerox_found3, R.id.aerox_found4, R.id.aerox_found5, R.id.aerox_found6, R.id.aerox_found7, R.id.aerox_found8};
		for (int id : others) {
			assertEquals("No matches found", text(home, id));
		}
		// Each entry holds a card, its title and its counter, matched by index to types.
		int[][] cards = {{R.id.fullmapHome, R.id.Aerox_T1, R.id.aerox_found1}, {R.id.game_one_home, R.id.Aerox_T2, R.id.aerox_found2},
				{R.id.pubg_fullmap, R.id.Aerox_T3, R.id.aerox_found3}, {R.id.tdm_match, R.id.Aerox_T4, R.id.aerox_found4},
				{R.id.tournament, R.id.textview31, R.id.aerox_found5}, {R.id.e_football, R.id.textview33, R.id.aerox_found6},
				{R.id.pro_league, R.id.Aerox_T5, R.id.aerox_found7}, {R.id.fm_match, R.id.Aerox_T6, R.id.aerox_found8}};
		String[] types = {"Classic", "Clash Squad", "ClassicTour", "Clash Squad Tour", "Free Match", "LUDO", "Aerox One", "Aerox Two"};
		for (int i = 0; i < cards.length; i++) {
			// inView checks placement at the 360 by 740 dp size set in @Config, with no scrolling.
			assertTrue(types[i], TestSupport.inView(home.findViewById(cards[i][1])) && TestSupport.inView(home.findViewById(cards[i][2])));
			home.findViewById(cards[i][0]).performClick();
			// getNextStartedActivity consumes the Intent, so each loop pass sees only its own
			// click.
			Intent open = shadowOf(home).getNextStartedActivity();
			assertEquals(AeroxFreefireActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(types[i], open.getStringExtra("Type"));
		}
	}

	@Test
	public void myMatchesListsJoinedRowsOrShowsNothingFound() throws Exception {
		AeroxHomeActivity home = TestSupport.home("my");
		RecyclerView list = home.findViewById(R.id.StatisticsView);
		assertTrue(TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE));
		// The first account has two joined rows; row 0 shows position "1", "TK 25" and "#90".
		assertEquals(2, list.getAdapter().getItemCount());
		View first = row(list, 0);
		assertEquals("1", text(first, R.id.Position));
		assertEquals("TK 25", text(first, R.id.No));
		assertEquals("#90", text(first, R.id.Status));

		// An account with no joined rows gets FoundView1, and the list stays hidden.
		TestSupport.signIn("karim @gmail.com", "karim123");
		AeroxHomeActivity karim = TestSupport.home("my");
		assertTrue(TestSupport.waitFor(() -> shown(karim, R.id.FoundView1)));
		assertFalse(shown(karim, R.id.StatisticsView));
	}

	/** The Results tab draws the finished Classic rows; each chip then shows its own type. */
	@Test
	public void resultsShowFinishedMatchesOfCheckedType() throws Exception {
		AeroxHomeActivity home = TestSupport.home("home");
		RecyclerView list = home.findViewById(R.id.ResultView);
		((BottomNavigationView) home.findViewById(R.id.Navigation)).setSelectedItemId(2);
		assertTrue(TestSupport.waitFor(() -> shown(home, R.id.ResultView)));
		assertEquals("#90", text(row(list, 0), R.id.MatchNumber));
		// The list keeps every finished row and hides rows of other types instead of removing
		// them, so the count is not filtered.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.card).getVisibility());

		((Chip) home.findViewById(R.id.cr2)).setChecked(true);
		assertTrue(TestSupport.waitFor(() -> shown(home, R.id.FoundView2)));
		assertFalse(shown(home, R.id.ResultView));
		assertEquals("No Matches To Load", ShadowToast.getTextOfLatestToast());

		((Chip) home.findViewById(R.id.cr5)).setChecked(true);
		assertTrue(TestSupport.waitFor(() -> shown(home, R.id.ResultView)));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.card).getVisibility());
		View ludo = row(list, 1);
		assertEquals("#91", text(ludo, R.id.MatchNumber));
		ludo.findViewById(R.id.card).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(AeroxResultsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("91", open.getStringExtra("Id"));
		// "Type" holds the table name, "freefire", not the match type.
		assertEquals("freefire", open.getStringExtra("Type"));
		assertEquals("LUDO Cup", open.getStringExtra("Match Title"));
		assertEquals("200", open.getStringExtra("Total Prize"));
	}

	/** Restored on the Results pane, the finished BR SOLO row is listed at the top, the hidden rows before it taking no room. */
	@Test
	@SuppressWarnings("unchecked")
	public void resultsPaneRestoredListsClassicRowsFromTop() throws Exception {
		// Reversing the rows puts the hidden rows ahead of the Classic row, which tests that they
		// take no height.
		serve(data -> Collections.reverse((List<Object>) data.get("freefire")));
		AeroxHomeActivity home = TestSupport.home("Result");
		RecyclerView list = home.findViewById(R.id.ResultView);
		// findViewHolderForAdapterPosition stays null until layout has placed that row.
		assertTrue(TestSupport.waitFor(() -> shown(home, R.id.ResultView) && list.findViewHolderForAdapterPosition(1) != null));
		View row = list.findViewHolderForAdapterPosition(1).itemView;
		assertEquals("#90", text(row, R.id.MatchNumber));
		assertTrue(TestSupport.inView(row.findViewById(R.id.card)));
	}
}
