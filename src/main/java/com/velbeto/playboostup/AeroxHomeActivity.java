/*
 * Runs the app's main screen: a bottom navigation with four tabs (Play, My Matches, Results,
 * Profile) switches between four panel containers inside one activity, above an auto-advancing
 * banner pager with a dot strip. Before sending anything, each tab switch and each start checks
 * for an active VPN and calls finishAffinity if one is found. Otherwise it posts the stored email
 * and password to endpoints under the "Api" base URL. RequestNetwork listeners parse the JSON
 * answers into shared lists and maps, which the adapters and the result chips read later. The last
 * tab is kept under "T" in the "t" preferences so initializeLogic can restore it. A single Timer
 * runs the slider and every delayed UI step, and each task posts its work back through
 * runOnUiThread.
 */
package com.velbeto.playboostup;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each tab branch shows one of the four panel containers (Scroll, MatchBG, ResultBG, ProfileBG)
 * and hides the other three. A new panel added to the layout therefore needs a GONE line in every
 * navigation case, in the restore block of initializeLogic and in each delayed result task.
 * Otherwise it stays on screen over the others. Most state is kept in plain fields shared between
 * listeners and adapters rather than passed as arguments.
 */
public class AeroxHomeActivity extends AppCompatActivity {

    /**
     * Every delayed or repeating task on this screen runs on this Timer's single background
     * thread. That is why each task body wraps its view work in runOnUiThread: touching views from
     * the timer thread would throw. onDestroy cancels it and replaces it with a new Timer.
     */
    private Timer _timer = new Timer();

    /**
     * Position is the banner page last selected in the pager. RecyclerViewAdapter compares each
     * dot's index with it at bind time to choose the highlighted style. SlideView is the page the
     * _ImagesSliders task moves to next. Both are doubles and are cast to int wherever they serve
     * as an index.
     */
    private double Position = 0;
    private double SlideView = 0;
    /**
     * Filled from the package's versionName in initializeLogic. The setup listener runs it through
     * Double.parseDouble, so the value must be a plain number such as "7" or "2.5"; a dotted form
     * such as "1.2.3" would make that parse throw.
     */
    private String Version = "";

    /**
     * Keeps the marquee text last taken from the setup response, so switching back to Play can
     * show it again at once.
     */
    private String NoticeText = "";
    private String Support = "";
    /**
     * Map1 serves two roles: it holds the form parameters of each request, and it is also the
     * per-row map built in _DisplayGame. Each use starts from a new HashMap, so rows already added
     * to ListMap2 are not overwritten by the next request.
     */
    private HashMap<String, Object> Map3 = new HashMap<>();
    private HashMap<String, Object> Map1 = new HashMap<>();
    private HashMap<String, Object> Map4 = new HashMap<>();
    /**
     * Num2 and Num3 are scratch counters of _JoiningStatus. Num2 is the row index and Num3 is 1
     * once any row matched, 0 otherwise.
     */
    private double Num2 = 0;
    private double Num3 = 0;
    /**
     * Result of the last _JoiningStatus call, rewritten for every result row that
     * ResultViewAdapter binds.
     */
    private boolean Joined = false;
    private HashMap<String, Object> Map2 = new HashMap<>();
    /**
     * The match type currently shown on the Results panel. ResultViewAdapter hides every row whose
     * match_type differs from it. Each chip listener compares it with its own type so it can skip
     * reloading a type that is already shown. The Results tab and the restore block reset it to
     * "Classic".
     */
    private String Type = "";
    /**
     * Short tag of the last tab picked: "home", "my", "re" or "me". The CK error listener reads it
     * to choose a message. It starts empty, so a CK failure before any tap takes that listener's
     * final branch.
     */
    private String Tab = "";
    private String Ludlo = "";
    /**
     * Parsed map of the latest setup.php or setting.php response. Both listeners overwrite it with
     * their own response.
     */
    private HashMap<String, Object> Set = new HashMap<>();
    private String TopUp = "";
    private HashMap<String, Object> DeviceBan = new HashMap<>();

    /**
     * Used only by the slider task scheduled in initializeLogic, which sets it to the page after
     * the current one.
     */
    private double NextPage = 0;
    /**
     * Banner rows from slider.php. Each row must have "Url" and may have "Link". The slider
     * listener replaces the whole list object, and both adapters are rebuilt with it at the same
     * time.
     */
    private ArrayList<HashMap<String, Object>> Slides = new ArrayList<>();
    /**
     * Joiner rows (type, fcm_key, match_id) rebuilt by _DisplayJoiner from "Table 2" of the match
     * response. _JoiningStatus scans them.
     */
    private ArrayList<HashMap<String, Object>> ListMap3 = new ArrayList<>();
    /**
     * Finished matches, those whose match_result is "YES", rebuilt by _DisplayGame. Each
     * ResultViewAdapter is handed this list, and the same list object is cleared and refilled on
     * every match response.
     */
    private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> ListMap4 = new ArrayList<>();
    /**
     * ListString1 to ListString8 hold the ids of open matches (match_result "NO"), one list per
     * match_type, in the order the FreeFire listener checks them. Only their sizes are used, to
     * fill the eight "matches found" labels.
     */
    private ArrayList<String> ListString1 = new ArrayList<>();
    private ArrayList<String> ListString2 = new ArrayList<>();
    private ArrayList<String> ListString3 = new ArrayList<>();
    private ArrayList<String> ListString4 = new ArrayList<>();
    private ArrayList<String> ListString5 = new ArrayList<>();
    /**
     * Statistics rows from joiners.php. The statistics listener reassigns it only when parsing
     * succeeds, so a failed parse keeps the previous rows.
     */
    private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
    private ArrayList<String> ListString6 = new ArrayList<>();
    /**
     * BR, CS, LW, CS2, LD, FREE, AOne and ATwo hold the ids of finished matches per match_type.
     * The result tasks only check whether the list for the chosen type is empty, to choose between
     * the result list and the empty view.
     */
    private ArrayList<String> BR = new ArrayList<>();
    private ArrayList<String> CS = new ArrayList<>();
    private ArrayList<String> LW = new ArrayList<>();
    private ArrayList<String> CS2 = new ArrayList<>();
    private ArrayList<String> LD = new ArrayList<>();
    private ArrayList<String> FREE = new ArrayList<>();
    private ArrayList<String> ListString7 = new ArrayList<>();
    private ArrayList<String> ListString8 = new ArrayList<>();
    private ArrayList<String> AOne = new ArrayList<>();
    private ArrayList<String> ATwo = new ArrayList<>();

    /**
     * One Intent reused for every screen launch. putExtra only adds or replaces keys, so extras
     * set by one click stay on it. For example, after a result card sends "Id" and "Match Title",
     * a later tap on BgWallet sends them along too.
     */
    private Intent Screen = new Intent();
    private Intent Website = new Intent();
    /**
     * Help is used by the CK error path and web by banner taps. Both are reused and get their
     * action and data set again before each start.
     */
    private Intent Help = new Intent();
    private Intent web = new Intent();

    private FloatingActionButton _fab;
    private BottomNavigationView Navigation;
    private NestedScrollView Scroll, NestedScroll;
    private HorizontalScrollView Scroll2;
    private ScrollView vscroll1;
    private ViewPager ViewPage;
    private RecyclerView RecyclerView;
    private RecyclerView StatisticsView;
    private RecyclerView ResultView;
    /**
     * BG is shadowed by a local of the same name inside the ban dialog code, and Bg1 by a local in
     * the close dialog code. Those locals refer to views in the dialog layouts, not these fields.
     */
    private LinearLayout linear1, BG, ProfileBG, MatchBG, ResultBG, HomeBG, Elevation, NoticeBG, Bg1;
    private LinearLayout linear92, linear29, linear19, linear101, linear93, linear43, linear31, DotBG, linear8;
    private LinearLayout linear9, linear12, linear14, linear15, linear16, linear17, linear20, linear21, linear22;
    private LinearLayout linear24, linear25, linear26, linear94, linear95, linear96, linear97, linear98, linear99;
    private LinearLayout linear32, linear33, linear34, linear36, linear37, linear38, Bg43;
    private LinearLayout AeroxProfileBG, Bg28, BgWallet, BgWithdraw, BgProfile, BgRefer, BgTop, BgDeveloper, LogOut;
    private LinearLayout TotalBg, Bg29, Dev1, linear41, Dev2, Bg31, Bg99, Bg24, Result;
    private LinearLayout LoadingView1, FoundView1, LoadingView2, FoundView2;
    private CardView cardview17, fullmapHome, game_one_home, pubg_fullmap, tdm_match, e_football, tournament, pro_league, fm_match;
    private ImageView imageview22, aerox_img1, aerox_img2, aerox_img3, aerox_img4, aerox_img5, aerox_img6, imageview29, imageview30;
    private ImageView Img2, imageview23, Img3, imageview24, Img5, imageview25, Img4, imageview26, Img6, imageview27, Img7, imageview28;
    private CircleImageView Img1;
    private TextView textview5, Notice, Tv1, Aerox_T1, aerox_found1, Aerox_T2, aerox_found2, textview18, Aerox_T3, aerox_found3;
    private TextView Aerox_T4, aerox_found4, textview36, textview31, aerox_found5, textview33, aerox_found6, textview30;
    private TextView Aerox_T5, aerox_found7, Aerox_T6, aerox_found8, Name, Played, Tv18, Balance, textview27, Won;
    private TextView Tv19, Tv20, Tv21, Tv23, Tv22, Tv24, Tv25, textview28, Xxx, Tv9, Tv27, Tv10, Tv17, Tv69;
    private ProgressBar Load1, Load2;
    private ChipGroup rcg;
    private Chip cr1, cr2, cr3, cr4, cr5, cr6, cr7, cr8;

    /**
     * Holds whichever one-off task was scheduled last: the profile reveal, a CK message, or the 1
     * ms repeating task from _ImagesSliders. The Play, My Matches, Results and Profile branches
     * cancel it, so a message still pending from the previous tab does not appear on the new one.
     */
    private TimerTask Aerox_Timer;
    /**
     * initializeLogic and _ImagesSliders each schedule a slider task and store it here. The field
     * keeps only the second, while both stay scheduled on _timer.
     */
    private TimerTask SliderTimer;
    /**
     * The pending task that fills the Results panel. Each chip listener cancels it before
     * scheduling its own, so only the most recent choice is applied.
     */
    private TimerTask T;
    private OnCompleteListener<InstanceIdResult> Fcm_onCompleteListener;

    /**
     * "User" caches profile values from the profile response (names, counts, balance, tokens).
     * "Api" holds the base URL, the credentials and "Domain". "t" holds the stored tab under "T"
     * and the notice flag under "FF".
     */
    private SharedPreferences User;
    private SharedPreferences Api;
    /**
     * Each RequestNetwork is paired with one listener field. The navigation handler reads the
     * listener fields when a request starts, so assigning them later in initialize is enough, as
     * long as no request is sent before initialize returns.
     */
    private RequestNetwork MySql;
    private RequestNetwork.RequestListener _MySql_request_listener;
    private RequestNetwork FreeFire;
    private RequestNetwork.RequestListener _FreeFire_request_listener;
    private RequestNetwork Statistics;
    private RequestNetwork.RequestListener _Statistics_request_listener;
    private RequestNetwork CK;
    private RequestNetwork.RequestListener _CK_request_listener;
    private SharedPreferences t;
    private SharedPreferences Finish;
    private RequestNetwork Setting;
    private RequestNetwork.RequestListener _Setting_request_listener;
    private RequestNetwork Admin;
    private RequestNetwork.RequestListener _Admin_request_listener;
    private RequestNetwork Slider;
    private RequestNetwork.RequestListener _Slider_request_listener;
    private SharedPreferences sp;
    /**
     * Both builders are created once and reused. The logout handler sets its message and buttons
     * again on every tap before create().
     */
    private AlertDialog.Builder LogoutAerox;
    private AlertDialog.Builder AEROX_EXIT;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.aerox_home);
        initialize(_savedInstanceState);
        FirebaseApp.initializeApp(this);
        initializeLogic();
    }

    /**
     * Binds every layout view to its field, opens the preference files and creates one
     * RequestNetwork per endpoint. It then attaches click, page and request listeners. It sends
     * nothing itself; the first requests come from initializeLogic and onStart.
     */
    private void initialize(Bundle _savedInstanceState) {
        _fab = findViewById(R.id._fab);
        linear1 = findViewById(R.id.linear1);
        Navigation = findViewById(R.id.Navigation);
        BG = findViewById(R.id.BG);
        Scroll = findViewById(R.id.Scroll);
        ProfileBG = findViewById(R.id.ProfileBG);
        MatchBG = findViewById(R.id.MatchBG);
        ResultBG = findViewById(R.id.ResultBG);
        NestedScroll = findViewById(R.id.NestedScroll);
        HomeBG = findViewById(R.id.HomeBG);
        Elevation = findViewById(R.id.Elevation);
        NoticeBG = findViewById(R.id.NoticeBG);
        Bg1 = findViewById(R.id.Bg1);
        linear92 = findViewById(R.id.linear92);
        linear29 = findViewById(R.id.linear29);
        linear19 = findViewById(R.id.linear19);
        linear101 = findViewById(R.id.linear101);
        linear93 = findViewById(R.id.linear93);
        linear43 = findViewById(R.id.linear43);
        linear31 = findViewById(R.id.linear31);
        ViewPage = findViewById(R.id.ViewPage);
        cardview17 = findViewById(R.id.cardview17);
        DotBG = findViewById(R.id.DotBG);
        RecyclerView = findViewById(R.id.RecyclerView);
        imageview22 = findViewById(R.id.imageview22);
        linear8 = findViewById(R.id.linear8);
        textview5 = findViewById(R.id.textview5);
        Notice = findViewById(R.id.Notice);
        Tv1 = findViewById(R.id.Tv1);
        fullmapHome = findViewById(R.id.fullmapHome);
        game_one_home = findViewById(R.id.game_one_home);
        linear9 = findViewById(R.id.linear9);
        linear12 = findViewById(R.id.linear12);
        linear14 = findViewById(R.id.linear14);
        aerox_img1 = findViewById(R.id.aerox_img1);
        Aerox_T1 = findViewById(R.id.Aerox_T1);
        aerox_found1 = findViewById(R.id.aerox_found1);
        linear15 = findViewById(R.id.linear15);
        linear16 = findViewById(R.id.linear16);
        linear17 = findViewById(R.id.linear17);
        aerox_img2 = findViewById(R.id.aerox_img2);
        Aerox_T2 = findViewById(R.id.Aerox_T2);
        aerox_found2 = findViewById(R.id.aerox_found2);
        textview18 = findViewById(R.id.textview18);
        pubg_fullmap = findViewById(R.id.pubg_fullmap);
        tdm_match = findViewById(R.id.tdm_match);
        linear20 = findViewById(R.id.linear20);
        linear21 = findViewById(R.id.linear21);
        linear22 = findViewById(R.id.linear22);
        aerox_img3 = findViewById(R.id.aerox_img3);
        Aerox_T3 = findViewById(R.id.Aerox_T3);
        aerox_found3 = findViewById(R.id.aerox_found3);
        linear24 = findViewById(R.id.linear24);
        linear25 = findViewById(R.id.linear25);
        linear26 = findViewById(R.id.linear26);
        aerox_img4 = findViewById(R.id.aerox_img4);
        Aerox_T4 = findViewById(R.id.Aerox_T4);
        aerox_found4 = findViewById(R.id.aerox_found4);
        textview36 = findViewById(R.id.textview36);
        e_football = findViewById(R.id.e_football);
        tournament = findViewById(R.id.tournament);
        linear94 = findViewById(R.id.linear94);
        linear95 = findViewById(R.id.linear95);
        linear96 = findViewById(R.id.linear96);
        imageview29 = findViewById(R.id.imageview29);
        textview31 = findViewById(R.id.textview31);
        aerox_found5 = findViewById(R.id.aerox_found5);
        linear97 = findViewById(R.id.linear97);
        linear98 = findViewById(R.id.linear98);
        linear99 = findViewById(R.id.linear99);
        imageview30 = findViewById(R.id.imageview30);
        textview33 = findViewById(R.id.textview33);
        aerox_found6 = findViewById(R.id.aerox_found6);
        textview30 = findViewById(R.id.textview30);
        pro_league = findViewById(R.id.pro_league);
        fm_match = findViewById(R.id.fm_match);
        linear32 = findViewById(R.id.linear32);
        linear33 = findViewById(R.id.linear33);
        linear34 = findViewById(R.id.linear34);
        aerox_img5 = findViewById(R.id.aerox_img5);
        Aerox_T5 = findViewById(R.id.Aerox_T5);
        aerox_found7 = findViewById(R.id.aerox_found7);
        linear36 = findViewById(R.id.linear36);
        linear37 = findViewById(R.id.linear37);
        linear38 = findViewById(R.id.linear38);
        aerox_img6 = findViewById(R.id.aerox_img6);
        Aerox_T6 = findViewById(R.id.Aerox_T6);
        aerox_found8 = findViewById(R.id.aerox_found8);
        Bg43 = findViewById(R.id.Bg43);
        vscroll1 = findViewById(R.id.vscroll1);
        AeroxProfileBG = findViewById(R.id.AeroxProfileBG);
        Bg28 = findViewById(R.id.Bg28);
        BgWallet = findViewById(R.id.BgWallet);
        BgWithdraw = findViewById(R.id.BgWithdraw);
        BgProfile = findViewById(R.id.BgProfile);
        BgRefer = findViewById(R.id.BgRefer);
        BgTop = findViewById(R.id.BgTop);
        BgDeveloper = findViewById(R.id.BgDeveloper);
        LogOut = findViewById(R.id.LogOut);
        Img1 = findViewById(R.id.Img1);
        Name = findViewById(R.id.Name);
        TotalBg = findViewById(R.id.TotalBg);
        Bg29 = findViewById(R.id.Bg29);
        Dev1 = findViewById(R.id.Dev1);
        linear41 = findViewById(R.id.linear41);
        Dev2 = findViewById(R.id.Dev2);
        Bg31 = findViewById(R.id.Bg31);
        Played = findViewById(R.id.Played);
        Tv18 = findViewById(R.id.Tv18);
        Balance = findViewById(R.id.Balance);
        textview27 = findViewById(R.id.textview27);
        Won = findViewById(R.id.Won);
        Tv19 = findViewById(R.id.Tv19);
        Img2 = findViewById(R.id.Img2);
        Tv20 = findViewById(R.id.Tv20);
        imageview23 = findViewById(R.id.imageview23);
        Img3 = findViewById(R.id.Img3);
        Tv21 = findViewById(R.id.Tv21);
        imageview24 = findViewById(R.id.imageview24);
        Img5 = findViewById(R.id.Img5);
        Tv23 = findViewById(R.id.Tv23);
        imageview25 = findViewById(R.id.imageview25);
        Img4 = findViewById(R.id.Img4);
        Tv22 = findViewById(R.id.Tv22);
        imageview26 = findViewById(R.id.imageview26);
        Img6 = findViewById(R.id.Img6);
        Tv24 = findViewById(R.id.Tv24);
        imageview27 = findViewById(R.id.imageview27);
        Img7 = findViewById(R.id.Img7);
        Tv25 = findViewById(R.id.Tv25);
        imageview28 = findViewById(R.id.imageview28);
        textview28 = findViewById(R.id.textview28);
        Bg99 = findViewById(R.id.Bg99);
        LoadingView1 = findViewById(R.id.LoadingView1);
        FoundView1 = findViewById(R.id.FoundView1);
        StatisticsView = findViewById(R.id.StatisticsView);
        Xxx = findViewById(R.id.Xxx);
        Tv9 = findViewById(R.id.Tv9);
        Load1 = findViewById(R.id.Load1);
        Tv27 = findViewById(R.id.Tv27);
        Bg24 = findViewById(R.id.Bg24);
        Result = findViewById(R.id.Result);
        LoadingView2 = findViewById(R.id.LoadingView2);
        ResultView = findViewById(R.id.ResultView);
        FoundView2 = findViewById(R.id.FoundView2);
        Tv10 = findViewById(R.id.Tv10);
        Scroll2 = findViewById(R.id.Scroll2);
        rcg = findViewById(R.id.rcg);
        cr1 = findViewById(R.id.cr1);
        cr2 = findViewById(R.id.cr2);
        cr3 = findViewById(R.id.cr3);
        cr4 = findViewById(R.id.cr4);
        cr5 = findViewById(R.id.cr5);
        cr6 = findViewById(R.id.cr6);
        cr7 = findViewById(R.id.cr7);
        cr8 = findViewById(R.id.cr8);
        Tv17 = findViewById(R.id.Tv17);
        Load2 = findViewById(R.id.Load2);
        Tv69 = findViewById(R.id.Tv69);
        // All four preference files are private to the app. "User" is the only one cleared on
        // logout.
        User = getSharedPreferences("User", Context.MODE_PRIVATE);
        Api = getSharedPreferences("Api", Context.MODE_PRIVATE);
        MySql = new RequestNetwork(this);
        FreeFire = new RequestNetwork(this);
        Statistics = new RequestNetwork(this);
        CK = new RequestNetwork(this);
        t = getSharedPreferences("t", Context.MODE_PRIVATE);
        Finish = getSharedPreferences("Finish", Context.MODE_PRIVATE);
        Setting = new RequestNetwork(this);
        Admin = new RequestNetwork(this);
        Slider = new RequestNetwork(this);
        sp = getSharedPreferences("sp", Context.MODE_PRIVATE);
        LogoutAerox = new AlertDialog.Builder(this);
        AEROX_EXIT = new AlertDialog.Builder(this);
        
        // The item ids 0 to 3 match the menu items that initializeLogic adds. Every branch returns
        // true, so the tapped item is drawn as selected. Each branch first stores its tab under
        // "T" with commit, so a restart restores it, and sets "FF" to "YES", which lets the next
        // setup response show the home notice dialog.
        Navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem _item) {
                switch (_item.getItemId()) {
                    case 0:
                    // Aerox_Timer is never null here, because _ImagesSliders assigns it during
                    // initializeLogic, before any tap can arrive.
                    Aerox_Timer.cancel();
                    t.edit().putString("T", "home").commit();
                    t.edit().putString("FF", "YES").commit();
                    Scroll.setVisibility(View.VISIBLE);
                    MatchBG.setVisibility(View.GONE);
                    ResultBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    // Returns the home scroll to the top. Finger scrolling is blocked by the touch
                    // listener set in initializeLogic, so scrollTo is how this container moves.
                    Scroll.scrollTo(0, 0);
                    Tab = "home";
                    // On an active VPN the whole task is closed and the request is skipped. Play
                    // checks twice because it sends both the profile and the match request.
                    if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                        finishAffinity();
                    }
                    else {
                        Map1 = new HashMap<>();
                        // Every request carries the same user_check value, produced at run time by
                        // this anonymous object's toString from a fixed eight-byte array. The
                        // bytes become text with the platform default charset. Each request below
                        // repeats the same block, so a change to the value must be made in every
                        // copy.
                        Map1.put("user_check", new Object() {
                            int t;
                            public String toString() {
                                t = 15671089;
                                byte[] buf = new byte[8];
                                buf[0] = (byte) (1349185673>>>22);
                                buf[1] = (byte) (489051062>>>12);
                                buf[2] = (byte) (-1082710049>>>12);
                                buf[3] = (byte) (-607278510>>>22);
                                buf[4] = (byte) (-1135888966>>>23);
                                buf[5] = (byte) (-845264250>>>22);
                                buf[6] = (byte) (665287115>>>3);
                                buf[7] = (byte) (15671089>>>13);
                                return new String(buf);
                            }
                        }.toString());
                        Map1.put("type", "one");
                        Map1.put("email", Api.getString("Email", ""));
                        Map1.put("password", Api.getString("Password", ""));
                        // The credentials are sent as form parameters, read fresh from "Api" each
                        // time, so a login or profile update that rewrites them takes effect on
                        // the next tab switch.
                        MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                        // The endpoint path is appended to the "Api" base URL. It is built from a
                        // nine-byte array in the same way, and the profile request (MySql) and the
                        // match request (FreeFire) use different arrays.
                        MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
                            int Ds;
                            public String toString() {
                                Ds = -1017370062;
                                byte[] buf = new byte[9];
                                buf[0] = (byte) (910783991>>>8);
                                buf[1] = (byte) (1117580665>>>14);
                                buf[2] = (byte) (-1120396941>>>6);
                                buf[3] = (byte) (-1525634614>>>2);
                                buf[4] = (byte) (658190804>>>20);
                                buf[5] = (byte) (-189220657>>>18);
                                buf[6] = (byte) (560865161>>>13);
                                buf[7] = (byte) (-923339357>>>2);
                                buf[8] = (byte) (-1017370062>>>14);
                                return new String(buf);
                            }
                        }.toString()), "", _MySql_request_listener);
                        Map1.clear();
                    }
                    if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                        finishAffinity();
                    }
                    else {
                        Map1 = new HashMap<>();
                        // Same user_check value as the profile request above.
                        Map1.put("user_check", new Object() {
                            int t;
                            public String toString() {
                                t = 15671089;
                                byte[] buf = new byte[8];
                                buf[0] = (byte) (1349185673>>>22);
                                buf[1] = (byte) (489051062>>>12);
                                buf[2] = (byte) (-1082710049>>>12);
                                buf[3] = (byte) (-607278510>>>22);
                                buf[4] = (byte) (-1135888966>>>23);
                                buf[5] = (byte) (-845264250>>>22);
                                buf[6] = (byte) (665287115>>>3);
                                buf[7] = (byte) (15671089>>>13);
                                return new String(buf);
                            }
                        }.toString());
                        // Asks for the match table and the joiner table together. The FreeFire
                        // listener expects the answer as "Table 1" and "Table 2".
                        Map1.put("table1", "freefire");
                        Map1.put("table2", "joiners");
                        Map1.put("email", Api.getString("Email", ""));
                        Map1.put("password", Api.getString("Password", ""));
                        FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                        FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
                            int Ds;
                            public String toString() {
                                Ds = -672588780;
                                byte[] buf = new byte[9];
                                buf[0] = (byte) (1864558683>>>9);
                                buf[1] = (byte) (1639172025>>>24);
                                buf[2] = (byte) (-1311365038>>>12);
                                buf[3] = (byte) (2105400092>>>6);
                                buf[4] = (byte) (-1503713446>>>20);
                                buf[5] = (byte) (-2140248633>>>5);
                                buf[6] = (byte) (249660691>>>17);
                                buf[7] = (byte) (2002854304>>>2);
                                buf[8] = (byte) (-672588780>>>6);
                                return new String(buf);
                            }
                        }.toString()), "", _FreeFire_request_listener);
                        Map1.clear();
                    }
                    // The CK probe is a plain GET to the base URL tagged "69x". Only its failure
                    // path has an effect, which the CK listener comment describes.
                    CK.startRequestNetwork(RequestNetworkController.GET, Api.getString("Api", ""), "69x", _CK_request_listener);
                    // NoticeText is empty until the setup response has arrived, so the fixed
                    // fallback notice is shown until then.
                    if (NoticeText.equals("")) {
                        Notice.setText("যেকোন প্রয়োজনে টেলিগ্রামে যোগাযোগ করুন এবং এডমিনকে ইনবক্স করে অপেক্ষা করুন সমাধান পাবেন ইনশাআল্লাহ ।");
                    }
                    else {
                        Notice.setText(NoticeText);
                    }
                    break;
                    case 1:
                    // My Matches switches to the statistics panel and shows LoadingView1 until the
                    // statistics listener decides between the list and the empty view.
                    Aerox_Timer.cancel();
                    t.edit().putString("T", "my").commit();
                    t.edit().putString("FF", "YES").commit();
                    Tab = "my";
                    if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                        finishAffinity();
                    }
                    else {
                        Map1 = new HashMap<>();
                        // Same user_check value as the other requests.
                        Map1.put("user_check", new Object() {
                            int t;
                            public String toString() {
                                t = 15671089;
                                byte[] buf = new byte[8];
                                buf[0] = (byte) (1349185673>>>22);
                                buf[1] = (byte) (489051062>>>12);
                                buf[2] = (byte) (-1082710049>>>12);
                                buf[3] = (byte) (-607278510>>>22);
                                buf[4] = (byte) (-1135888966>>>23);
                                buf[5] = (byte) (-845264250>>>22);
                                buf[6] = (byte) (665287115>>>3);
                                buf[7] = (byte) (15671089>>>13);
                                return new String(buf);
                            }
                        }.toString());
                        // "statistics" selects the user's own entries from joiners.php. Unlike the
                        // other endpoints, this path is a plain literal appended to the base URL.
                        Map1.put("type", "statistics");
                        Map1.put("email", Api.getString("Email", ""));
                        Map1.put("password", Api.getString("Password", ""));
                        Statistics.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                        Statistics.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat("joiners.php"), "", _Statistics_request_listener);
                        Map1.clear();
                    }
                    CK.startRequestNetwork(RequestNetworkController.GET, Api.getString("Api", ""), "69x", _CK_request_listener);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.VISIBLE);
                    ResultBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    // The loading view goes up after the request has started, but the response is
                    // delivered later on the UI thread, so the listener always finds it visible.
                    LoadingView1.setVisibility(View.VISIBLE);
                    StatisticsView.setVisibility(View.GONE);
                    break;
                    case 2:
                    // _Results, called below, reads "T" to decide whether to set up the chips, so
                    // "Result" has to be committed first.
                    t.edit().putString("T", "Result").commit();
                    t.edit().putString("FF", "YES").commit();
                    // Unchecking every chip first lets _Results check cr1 again. Type is set to
                    // "Classic" before that happens, so the chip listener sees the type as already
                    // shown and does not reload. The Classic list is shown instead by the task the
                    // FreeFire response schedules at the end of its listener.
                    rcg.clearCheck();
                    Type = "Classic";
                    _Results();
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.GONE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                    Aerox_Timer.cancel();
                    if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                        finishAffinity();
                    }
                    else {
                        Map1 = new HashMap<>();
                        // Same user_check value as the other requests.
                        Map1.put("user_check", new Object() {
                            int t;
                            public String toString() {
                                t = 15671089;
                                byte[] buf = new byte[8];
                                buf[0] = (byte) (1349185673>>>22);
                                buf[1] = (byte) (489051062>>>12);
                                buf[2] = (byte) (-1082710049>>>12);
                                buf[3] = (byte) (-607278510>>>22);
                                buf[4] = (byte) (-1135888966>>>23);
                                buf[5] = (byte) (-845264250>>>22);
                                buf[6] = (byte) (665287115>>>3);
                                buf[7] = (byte) (15671089>>>13);
                                return new String(buf);
                            }
                        }.toString());
                        Map1.put("table1", "freefire");
                        Map1.put("table2", "joiners");
                        Map1.put("email", Api.getString("Email", ""));
                        Map1.put("password", Api.getString("Password", ""));
                        FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                        FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
                            int Ds;
                            public String toString() {
                                Ds = -672588780;
                                byte[] buf = new byte[9];
                                buf[0] = (byte) (1864558683>>>9);
                                buf[1] = (byte) (1639172025>>>24);
                                buf[2] = (byte) (-1311365038>>>12);
                                buf[3] = (byte) (2105400092>>>6);
                                buf[4] = (byte) (-1503713446>>>20);
                                buf[5] = (byte) (-2140248633>>>5);
                                buf[6] = (byte) (249660691>>>17);
                                buf[7] = (byte) (2002854304>>>2);
                                buf[8] = (byte) (-672588780>>>6);
                                return new String(buf);
                            }
                        }.toString()), "", _FreeFire_request_listener);
                        Map1.clear();
                    }
                    // Returns the chip strip to its first chip, matching the cr1 selection made by
                    // _Results.
                    Scroll2.scrollTo(0, 0);
                    Tab = "re";
                    CK.startRequestNetwork(RequestNetworkController.GET, Api.getString("Api", ""), "69x", _CK_request_listener);
                    // Repeats the panel visibility set at the top of this branch. The match
                    // request has only been started at this point, so the FreeFire response still
                    // arrives after both blocks.
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ResultBG.setVisibility(View.VISIBLE);
                    ProfileBG.setVisibility(View.GONE);
                    LoadingView2.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                    ResultView.setVisibility(View.GONE);
                    break;
                    case 3:
                    // Profile first shows the cached values from "User", then requests fresh ones.
                    // The profile listener overwrites the same three views when the answer
                    // arrives.
                    Aerox_Timer.cancel();
                    t.edit().putString("T", "profile").commit();
                    t.edit().putString("FF", "YES").commit();
                    Tab = "me";
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ResultBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.VISIBLE);
                    CK.startRequestNetwork(RequestNetworkController.GET, Api.getString("Api", ""), "69x", _CK_request_listener);
                    if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                        finishAffinity();
                    }
                    else {
                        Map1 = new HashMap<>();
                        // Same user_check value as the other requests.
                        Map1.put("user_check", new Object() {
                            int t;
                            public String toString() {
                                t = 15671089;
                                byte[] buf = new byte[8];
                                buf[0] = (byte) (1349185673>>>22);
                                buf[1] = (byte) (489051062>>>12);
                                buf[2] = (byte) (-1082710049>>>12);
                                buf[3] = (byte) (-607278510>>>22);
                                buf[4] = (byte) (-1135888966>>>23);
                                buf[5] = (byte) (-845264250>>>22);
                                buf[6] = (byte) (665287115>>>3);
                                buf[7] = (byte) (15671089>>>13);
                                return new String(buf);
                            }
                        }.toString());
                        Map1.put("type", "one");
                        Map1.put("email", Api.getString("Email", ""));
                        Map1.put("password", Api.getString("Password", ""));
                        MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                        MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
                            int Ds;
                            public String toString() {
                                Ds = -1017370062;
                                byte[] buf = new byte[9];
                                buf[0] = (byte) (910783991>>>8);
                                buf[1] = (byte) (1117580665>>>14);
                                buf[2] = (byte) (-1120396941>>>6);
                                buf[3] = (byte) (-1525634614>>>2);
                                buf[4] = (byte) (658190804>>>20);
                                buf[5] = (byte) (-189220657>>>18);
                                buf[6] = (byte) (560865161>>>13);
                                buf[7] = (byte) (-923339357>>>2);
                                buf[8] = (byte) (-1017370062>>>14);
                                return new String(buf);
                            }
                        }.toString()), "", _MySql_request_listener);
                        Map1.clear();
                    }
                    Name.setText(User.getString("Names", ""));
                    Won.setText(User.getString("WIN", ""));
                    Played.setText(User.getString("PLAY", ""));
                    // The three values are hidden and shown again 18 ms later by Aerox_Timer. If
                    // the user switches tab within those 18 ms, the cancel in the new branch drops
                    // the reveal.
                    Name.setVisibility(View.INVISIBLE);
                    Played.setVisibility(View.INVISIBLE);
                    Won.setVisibility(View.INVISIBLE);
                    Aerox_Timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Name.setVisibility(View.VISIBLE);
                                    Played.setVisibility(View.VISIBLE);
                                    Won.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    };
                    _timer.schedule(Aerox_Timer, 18);
                    break;
                    default:
                    break;
                }
                return true;
            }
        });
        
        ViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(int _position) {
                Position = _position;
                SlideView = _position;
                RecyclerView.setAdapter(new RecyclerViewAdapter(Slides));
                RecyclerView.smoothScrollToPosition(_position);
            }
            
            @Override
            public void onPageScrollStateChanged(int _scrollState) {
            }
        });
        
        // Each home card opens AeroxFreefireActivity with a "Type" extra spelled exactly like a
        // match_type value counted in the FreeFire listener. For example, the e_football card
        // passes "LUDO", whose open count is shown in aerox_found6.
        fullmapHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "Classic");
                startActivity(Screen);
            }
        });
        
        game_one_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "Clash Squad");
                startActivity(Screen);
            }
        });
        
        pubg_fullmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "ClassicTour");
                startActivity(Screen);
            }
        });
        
        tdm_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "Clash Squad Tour");
                startActivity(Screen);
            }
        });
        
        e_football.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "LUDO");
                startActivity(Screen);
            }
        });
        
        tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "Free Match");
                startActivity(Screen);
            }
        });
        
        pro_league.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "Aerox One");
                startActivity(Screen);
            }
        });
        
        fm_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxFreefireActivity.class);
                Screen.putExtra("Type", "Aerox Two");
                startActivity(Screen);
            }
        });
        
        // The profile panel rows each open a separate screen through the shared Screen intent, so
        // they also carry any extras left on it.
        BgWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxWalletActivity.class);
                startActivity(Screen);
            }
        });
        
        BgWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxWithdrawActivity.class);
                startActivity(Screen);
            }
        });
        
        BgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxProfileActivity.class);
                startActivity(Screen);
            }
        });
        
        BgRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxReferActivity.class);
                startActivity(Screen);
            }
        });
        
        BgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxLeaderboardActivity.class);
                startActivity(Screen);
            }
        });
        
        BgDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Screen.setClass(getApplicationContext(), AeroxDeveloperActivity.class);
                startActivity(Screen);
            }
        });
        
        LogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Custom Dialog Show
                LogoutAerox.setMessage("Are You Sure?");
                // The negative button has an empty handler; the dialog closes on its own when a
                // button is pressed.
                LogoutAerox.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        //Dissmiss Dialog
                    }
                });
                // Confirming opens the login screen, wipes the "User" file and closes this screen.
                // The "Api" file, which holds the base URL, email and password, and the stored tab
                // in "t" are left as they are.
                LogoutAerox.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        Screen.setClass(getApplicationContext(), AeroxLoginActivity.class);
                        startActivity(Screen);
                        SharedPreferences.Editor editor = getSharedPreferences("User", Context.MODE_PRIVATE).edit();
                        editor.clear();
                        editor.apply();
                        finish();
                    }
                });
                // Not cancelable, so back presses and outside touches don't close it; the user
                // must pick YES or NO.
                LogoutAerox.setCancelable(false);
                LogoutAerox.create().show();
            }
        });
        
        _fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

                    // Each tap inflates a new support popup and a new Dialog, so listeners never
                    // pile up on a reused view.
                    Dialog dialog = new Dialog(AeroxHomeActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.support_popup, null);
                    dialog.setContentView(view);

                    // Clearing the window background lets the rounded shape of the popup layout
                    // show through. Full width is set here because a Dialog otherwise sizes its
                    // window to its content.
                    if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    // Every view lookup searches the popup layout. The ids linear26, linear32 and
                    // linear41 reuse names of activity fields but refer to different views. Each
                    // listener is attached only if its view exists.
                    ImageView btnClose = view.findViewById(R.id.btnClose);

                    // Get LinearLayouts by ID
                    LinearLayout linearTelegram = view.findViewById(R.id.linear26);
                    LinearLayout linearWhatsapp = view.findViewById(R.id.linear28);
                    LinearLayout linearEmail = view.findViewById(R.id.linear30);
                    LinearLayout linearFacebook = view.findViewById(R.id.linear32);
                    LinearLayout linearYoutube = view.findViewById(R.id.linear37);
                    LinearLayout linearInstagram = view.findViewById(R.id.linear39);
                    LinearLayout linearCall = view.findViewById(R.id.linear41);

                    if (btnClose != null) {
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                    // Linear Layouts OnClick
                    if (linearTelegram != null) {
                        linearTelegram.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each row starts a view intent with a fixed URI. Several rows
                                // share one URI, and the call row uses ACTION_DIAL, which opens
                                // the dialer without placing the call.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/example_support"));
                                startActivity(intent);
                            }
                        });
                    }

                    if (linearWhatsapp != null) {
                        linearWhatsapp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/message/EXAMPLE000000"));
                                startActivity(intent);
                            }
                        });
                    }
                    
                    if (linearEmail != null) {
                        linearEmail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/example_support"));
                                startActivity(intent);
                            }
                        });
                    }

                    if (linearFacebook != null) {
                        linearFacebook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/example_support"));
                                startActivity(intent);
                            }
                        });
                    }

                    if (linearYoutube != null) {
                        linearYoutube.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/example_support"));
                                startActivity(intent);
                            }
                        });
                    }

                    if (linearInstagram != null) {
                        linearInstagram.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.+10000000000/message"));
                                startActivity(intent);
                            }
                        });
                    }

                    if (linearCall != null) {
                        linearCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+10000000000.me/messag"));
                                startActivity(intent);
                            }
                        });
                    }

                    dialog.show();

            }
        });
        
        // Handles the profile answer. The answer must be one JSON object. Gson turns every JSON
        // number into a Double, which is why each count goes through toString, parseDouble and a
        // long cast. For example, "total_play": 12 arrives as 12.0 and is shown as "12".
        _MySql_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                // The profile response must be a JSON object carrying every key read below. Any
                // other answer, such as the server's refusal text, is shown as an error, and the
                // fields read before a missing key stay stored.
                try {
                    Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
                    Played.setText(String.valueOf((long)(Double.parseDouble(Map2.get("total_play").toString()))));
                    Won.setText(String.valueOf((long)(Double.parseDouble(Map2.get("total_paid").toString()))));
                    // The shown balance is balance plus winning, cut to a whole number. For
                    // example, 50.5 and 20 give 70.5, shown as "৳ 70". "BDT" stores the same sum
                    // with a "BDT " prefix.
                    Balance.setText("৳ ".concat(String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString())))));
                    Name.setText(Map2.get("first_name").toString());
                    // The server's email replaces the stored one. Every later request sends it as
                    // a credential, and _JoiningStatus compares it with each joiner's fcm_key.
                    Api.edit().putString("Email", Map2.get("email").toString()).commit();
                    User.edit().putString("Names", Map2.get("first_name").toString()).commit();
                    User.edit().putString("Name", Map2.get("first_name").toString()).commit();
                    User.edit().putString("BDT", "BDT ".concat(String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString()))))).commit();
                    User.edit().putString("PLAY", String.valueOf((long)(Double.parseDouble(Map2.get("total_play").toString())))).commit();
                    User.edit().putString("WIN", String.valueOf((long)(Double.parseDouble(Map2.get("total_paid").toString())))).commit();
                    // Username and Number are written only when absent, so values saved earlier
                    // survive every later profile refresh.
                    if (!User.contains("Username")) {
                        User.edit().putString("Username", Map2.get("last_name").toString()).commit();
                    }
                    if (!User.contains("Number")) {
                        User.edit().putString("Number", Map2.get("number").toString()).commit();
                    }
                    User.edit().putString("Fcm", Map2.get("fcm_key").toString()).commit();
                    User.edit().putString("Balance", Map2.get("balance").toString()).commit();
                    User.edit().putString("Winning", Map2.get("winning").toString()).commit();
                    // The token lookup is refreshed on every profile answer. Its result lands in
                    // "FcmId", a different key from the server-side "Fcm" written just above.
                    _FcmDeviceID();
                    // A status of exactly "Ban" shows a dialog that can't be cancelled. Its OK
                    // button closes the whole task, so a banned user can't get past this screen
                    // while the server keeps that status.
                    if (Map2.get("status").toString().equals("Ban")) {
                        AlertDialog Alert = new AlertDialog.Builder(AeroxHomeActivity.this).create();
                        View inflate = getLayoutInflater().inflate(R.layout.ban, null);
                        Alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        Alert.setView(inflate);
                    
                        LinearLayout BG = inflate.findViewById(R.id.Bg1);
                        TextView Name = inflate.findViewById(R.id.Tv1);
                        Button OK = inflate.findViewById(R.id.OK);
                    
                        // The anonymous GradientDrawable subclass adds getIns, which sets the
                        // corner radius and fill colour and returns the drawable itself, so the
                        // whole background can be built in one expression. The same pattern recurs
                        // in the other dialogs and adapters.
                        BG.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(5, Color.WHITE));
                        Name.setText("Dear, ".concat(Map2.get("first_name").toString()));
                        OK.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                finishAffinity();
                            }});
                    
                        Alert.setCancelable(false);
                        Alert.show();
                    }
                } catch (Exception e) {
                    SketchwareUtil.showMessage(getApplicationContext(), "Error: ".concat(_response));
                }
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                
            }
        };
        
        // Handles the combined match answer. It must be a JSON object with "Table 1" (matches) and
        // "Table 2" (joiners). All eight open-match lists are cleared first, so an answer that
        // fails to parse leaves every label at "No matches found" rather than showing stale
        // counts.
        _FreeFire_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                ListString1.clear();
                ListString2.clear();
                ListString3.clear();
                ListString4.clear();
                ListString5.clear();
                ListString6.clear();
                ListString7.clear();
                ListString8.clear();
                try {
                    JSONArray jArray = new JSONObject(_response).getJSONArray("Table 1");
                    for(int i = 0; i < jArray.length(); i++){
                        JSONObject map = jArray.getJSONObject(i);
                        // Only open matches (match_result "NO") are counted, and match_type must
                        // match one of the eight strings exactly. Other types are skipped. For
                        // example, three open "Classic" rows and one finished one give "3 matches
                        // found" on aerox_found1.
                        if (map.getString("match_result").equals("NO")) {
                            if (map.getString("match_type").equals("Classic")) {
                                ListString1.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("Clash Squad")) {
                                ListString2.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("ClassicTour")) {
                                ListString3.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("Clash Squad Tour")) {
                                ListString4.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("Free Match")) {
                                ListString5.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("LUDO")) {
                                ListString6.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("Aerox One")) {
                                ListString7.add(map.getString("id"));
                            }
                            if (map.getString("match_type").equals("Aerox Two")) {
                                ListString8.add(map.getString("id"));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                if (ListString1.size() > 0) {
                    aerox_found1.setText(String.valueOf(ListString1.size()).concat(" matches found"));
                }
                else {
                    aerox_found1.setText("No matches found");
                }
                if (ListString2.size() > 0) {
                    aerox_found2.setText(String.valueOf(ListString2.size()).concat(" matches found"));
                }
                else {
                    aerox_found2.setText("No matches found");
                }
                if (ListString3.size() > 0) {
                    aerox_found3.setText(String.valueOf(ListString3.size()).concat(" matches found"));
                }
                else {
                    aerox_found3.setText("No matches found");
                }
                if (ListString4.size() > 0) {
                    aerox_found4.setText(String.valueOf(ListString4.size()).concat(" matches found"));
                }
                else {
                    aerox_found4.setText("No matches found");
                }
                if (ListString5.size() > 0) {
                    aerox_found5.setText(String.valueOf(ListString5.size()).concat(" matches found"));
                }
                else {
                    aerox_found5.setText("No matches found");
                }
                if (ListString6.size() > 0) {
                    aerox_found6.setText(String.valueOf(ListString6.size()).concat(" matches found"));
                }
                else {
                    aerox_found6.setText("No matches found");
                }
                if (ListString7.size() > 0) {
                    aerox_found7.setText(String.valueOf(ListString7.size()).concat(" matches found"));
                }
                else {
                    aerox_found7.setText("No matches found");
                }
                if (ListString8.size() > 0) {
                    aerox_found8.setText(String.valueOf(ListString8.size()).concat(" matches found"));
                }
                else {
                    aerox_found8.setText("No matches found");
                }
                // Joiners are rebuilt before games, and both finish before the task below is
                // scheduled, because that task reads BR and ListMap2. The second argument of
                // _DisplayJoiner isn't used for the lookup; it always reads "Table 2".
                _DisplayJoiner(_response, "Table 2");
                _DisplayGame(_response, "Table 1");
                // Runs only while Results is the stored tab and Classic is the chosen type,
                // meaning the user has just opened Results. The Classic list is then shown after a
                // random delay with bounds 36 and 69 ms from SketchwareUtil.getRandom.
                if (t.getString("T", "").equals("Result") && Type.equals("Classic")) {
                    T = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Type = "Classic";
                                    // Offline, the panel is shown with neither the list nor the
                                    // empty view, so it stays blank. Unlike the other branches it
                                    // hides HomeBG rather than MatchBG.
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (BR.size() > 0) {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.GONE);
                                            ResultView.setVisibility(View.VISIBLE);
                                            Scroll.setVisibility(View.GONE);
                                            MatchBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            // The adapter gets every finished match. Rows of other
                                            // types are hidden by the adapter itself, because it
                                            // compares each row's match_type with Type.
                                            ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                        }
                                        else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.GONE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            MatchBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.VISIBLE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                        }
                                    }
                                    else {
                                        ResultBG.setVisibility(View.VISIBLE);
                                        LoadingView2.setVisibility(View.GONE);
                                        ResultView.setVisibility(View.GONE);
                                        Scroll.setVisibility(View.GONE);
                                        HomeBG.setVisibility(View.GONE);
                                        ProfileBG.setVisibility(View.GONE);
                                        FoundView2.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    };
                    _timer.schedule(T, SketchwareUtil.getRandom(36, 69));
                }
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                
            }
        };
        
        Fcm_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
            }
        };
        
        // Handles the user's entries: a JSON array of objects with played_on, paid, winnings and
        // match_id. A new adapter is set only when parsing succeeds; otherwise the previous
        // ListMap1 decides below which view appears.
        _Statistics_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                try {
                    ListMap1 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                    StatisticsView.setAdapter(new StatisticsViewAdapter(ListMap1));
                } catch (Exception e) {
                }
                // The result is applied only if My Matches is still the stored tab, so a late
                // answer doesn't pull the user back from a tab they have since opened. For
                // example, 2 rows show the list, 0 rows show FoundView1.
                if (t.getString("T", "").equals("my")) {
                    if (ListMap1.size() > 0) {
                        LoadingView1.setVisibility(View.GONE);
                        StatisticsView.setVisibility(View.VISIBLE);
                        FoundView1.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.VISIBLE);
                        ResultBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                    }
                    else {
                        LoadingView1.setVisibility(View.GONE);
                        FoundView1.setVisibility(View.VISIBLE);
                        StatisticsView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.VISIBLE);
                        ResultBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                    }
                }
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                
            }
        };
        
        // Only the failure path of the CK probe does anything. A success response is ignored. On
        // failure, a message chosen by Tab appears after 100 ms: "my", "re" and "me" each show a
        // text. Any other value, including "home", schedules a view intent 1.5 s later, and the
        // error is shown when no app can open it.
        _CK_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                final String _message = _param2;
                // Stored in Aerox_Timer, so a tab switch within the 100 ms delay cancels the
                // message before it appears.
                Aerox_Timer = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Tab.equals("my")) {
                                    SketchwareUtil.showMessage(getApplicationContext(), "Error: Unknown error");
                                }
                                else {
                                    if (Tab.equals("re")) {
                                        SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                    }
                                    else {
                                        if (Tab.equals("me")) {
                                            // The message is assembled from the stored "Domain"
                                            // value, so it names whatever host that key holds.
                                            SketchwareUtil.showMessage(getApplicationContext(), "Network error: java.net.UnknownHostException: Unable to resolve host \"".concat(Api.getString("Domain", "").concat("\": No address associated with hostname")));
                                        }
                                        else {
                                            // This nested task replaces the outer one in
                                            // Aerox_Timer. A tab switch within the 1.5 s therefore
                                            // cancels the view intent.
                                            Aerox_Timer = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Help.setAction(Intent.ACTION_VIEW);
                                                            // The data URI is the fixed string "Aerox69x". When
                                                            // no installed app handles it, the catch shows the
                                                            // original error text prefixed with "Network error:
                                                            // ".
                                                            Help.setData(Uri.parse("Aerox69x"));
                                                            try {
                                                                startActivity(Help);
                                                            } catch (ActivityNotFoundException e) {
                                                                SketchwareUtil.showMessage(getApplicationContext(), "Network error: ".concat(_message));
                                                            }
                                                        }
                                                    });
                                                }
                                            };
                                            _timer.schedule(Aerox_Timer, 1500);
                                        }
                                    }
                                }
                            }
                        });
                    }
                };
                _timer.schedule(Aerox_Timer, 100);
            }
        };
        
        // Handles setup.php. Every key is optional and handled only when present, in a fixed
        // order: version check, closed state, notice dialog, marquee text.
        _Setting_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                Set = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
                if (Set.containsKey("versioncode")) {
                    // Numeric comparison of the installed versionName with "versioncode". Gson
                    // gives the number as a Double, so versioncode 4 reads as "4.0". With Version
                    // "3" the update screen opens with "4.0" as its versioncode extra and this
                    // screen finishes. Whenever versioncode is present, updatedon, updatelink and
                    // updatenotice must be present too, or their toString calls throw.
                    if (Double.parseDouble(Version) < Double.parseDouble(Set.get("versioncode").toString())) {
                        Screen.setClass(getApplicationContext(), AeroxUpdateActivity.class);
                        Screen.putExtra("updatedon", Set.get("updatedon").toString());
                        Screen.putExtra("versioncode", Set.get("versioncode").toString());
                        Screen.putExtra("updatelink", Set.get("updatelink").toString());
                        Screen.putExtra("updatenotice", Set.get("updatenotice").toString());
                        startActivity(Screen);
                        finish();
                    }
                }
                if (Set.containsKey("application")) {
                    // Only the exact text "OFF" closes the app. The dialog requires
                    // "closedreason", and its Tv3 button calls finishAffinity.
                    // setCancelable(false) after show still applies to the dialog that is already
                    // showing.
                    if (Set.get("application").toString().equals("OFF")) {
                        AlertDialog Alert = new AlertDialog.Builder(AeroxHomeActivity.this).create();
                        View inflate = getLayoutInflater().inflate(R.layout.close, null);
                        Alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        Alert.setView(inflate);
                        
                        LinearLayout Bg1 = inflate.findViewById(R.id.Bg1);
                        TextView Tv2 = inflate.findViewById(R.id.Tv2);
                        TextView Tv3 = inflate.findViewById(R.id.Tv3);
                        
                        _RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 10, 0, "#FFFFFF");
                        Tv2.setText(Set.get("closedreason").toString());
                        Tv3.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                finishAffinity();
                            }});
                        
                        Alert.show();
                        Alert.setCancelable(false);
                    }
                }
                if (Set.containsKey("homenotice")) {
                    // The notice dialog appears on every setup answer unless "FF" holds "NO". Each
                    // tab branch writes "YES", and setup is requested on every create, so it
                    // normally appears on every launch.
                    if (!t.getString("FF", "").equals("NO")) {
                        AlertDialog Dialog = new AlertDialog.Builder(AeroxHomeActivity.this).create();
                        View view = getLayoutInflater().inflate(R.layout.notice, null);
                        Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        Dialog.setView(view);
                        
                        LinearLayout Card = view.findViewById(R.id.MainBG);
                        TextView OK = view.findViewById(R.id.OK);
                        TextView HomeNotice = view.findViewById(R.id.HomeNotice);
                        
                        Card.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(2, Color.WHITE));
                        HomeNotice.setText(Set.get("homenotice").toString());
                        Dialog.setCancelable(true);
                        OK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View _view) {
                                Dialog.dismiss();
                            }
                        });
                        Dialog.show();
                    }
                }
                if (Set.containsKey("notice")) {
                    // An empty notice falls back to the fixed text. NoticeText keeps whichever text
                    // was shown, so the home tab can show it again without waiting for a new setup
                    // response.
                    if (Set.get("notice").toString().equals("")) {
                        Notice.setText("যেকোন প্রয়োজনে টেলিগ্রামে যোগাযোগ করুন এবং এডমিনকে ইনবক্স করে অপেক্ষা করুন সমাধান পাবেন ইনশাআল্লাহ ।");
                        NoticeText = "যেকোন প্রয়োজনে টেলিগ্রামে যোগাযোগ করুন এবং এডমিনকে ইনবক্স করে অপেক্ষা করুন সমাধান পাবেন ইনশাআল্লাহ ।";
                    }
                    else {
                        Notice.setText(Set.get("notice").toString());
                        NoticeText = Set.get("notice").toString();
                    }
                }
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                // Only failures of the setup request show this toast; the match and profile
                // requests ignore their failures.
                SketchwareUtil.showMessage(getApplicationContext(), "Error fetching notice");
            }
        };
        
        // setting.php fills Support and TopUp from "adminsupport" and "diamondlink". A missing key
        // keeps the previous value.
        _Admin_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                Set = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
                if (Set.containsKey("adminsupport")) {
                    Support = Set.get("adminsupport").toString();
                }
                if (Set.containsKey("diamondlink")) {
                    TopUp = Set.get("diamondlink").toString();
                }
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                
            }
        };
        
        _Slider_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                // Both adapters are rebuilt because the pager adapter keeps the default
                // getItemPosition, so calling notifyDataSetChanged on the old adapter would not
                // rebuild pages already created.
                Slides = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                ViewPage.setAdapter(new ViewPageAdapter(Slides));
                RecyclerView.setAdapter(new RecyclerViewAdapter(Slides));
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                SketchwareUtil.showMessage(getApplicationContext(), "Error fetching Baners");
            }
        };
    }
    
    /**
     * Runs once per creation after initialize. It starts the slider, asks for permissions, styles
     * the screen, adds the menu, restores the stored tab and sends the setup, slider and match
     * requests. onStart, which runs right after, sends the profile request.
     */
    private void initializeLogic() {
        Position = 0;
        NextPage = 0;
        ViewPage.setCurrentItem(0);
        SliderTimer = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the page after the current one and wraps to the first after the
                        // last. For example, with 3 slides, page 2 gives NextPage 3, which equals
                        // the size, so the pager returns to page 0.
                        NextPage = ViewPage.getCurrentItem() + 1;
                        if (NextPage == Slides.size()) {
                            NextPage = 0;
                            ViewPage.setCurrentItem((int)(NextPage));
                        }
                        else {
                            ViewPage.setCurrentItem((int)(NextPage));
                        }
                    }
                });
            }
        };
        // Starts 3 s after creation and repeats every 3 s. Because it reads getCurrentItem, a page
        // the user swiped to is where it continues from.
        _timer.scheduleAtFixedRate(SliderTimer, 3000, 3000);
        RecyclerView.setLayoutManager(new LinearLayoutManager(AeroxHomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.setHasFixedSize(true);
        // POST_NOTIFICATIONS needs a runtime request only from Android 13 (TIRAMISU) on. Request
        // code 101 is the one onRequestPermissionsResult reacts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != 
                    PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                            101);
                }
            }
        // This second check asks for both permissions under request code 1001, which
        // onRequestPermissionsResult ignores. On Android 13 and later, when notifications are not
        // yet granted, both requests are made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        }, 1001);
                    }
        vscroll1.setVerticalScrollBarEnabled(false);
        vscroll1.setHorizontalScrollBarEnabled(false);
        // _HomeUi must run before the first notice text arrives, because it turns Notice into a
        // marquee. _Results acts only when the stored tab is "Result".
        _HomeUi();
        _ImagesSliders();
        _Results();
        // Home
                    Navigation.getMenu().add(Menu.NONE, 0, Menu.NONE, "Play").setIcon(R.drawable.play);
                
                // My Matches
                    Navigation.getMenu().add(Menu.NONE, 1, Menu.NONE, "My Matches").setIcon(R.drawable.my_matches);
                    
                
                // Results
                    Navigation.getMenu().add(Menu.NONE, 2, Menu.NONE, "Results").setIcon(R.drawable.results);
                    
                
                // Profile
                    Navigation.getMenu().add(Menu.NONE, 3, Menu.NONE, "Profile").setIcon(R.drawable.profile);
                    
                
        // Restores the stored tab. setChecked only marks the menu item and does not run the
        // selection listener, so each branch sets panel visibility and sends its own request
        // itself. Any other value, including the empty default, marks My Matches but hides all
        // four panels until a tab is tapped.
        if (t.getString("T", "").equals("profile")) {
            Navigation.getMenu().getItem(3).setChecked(true);
            Scroll.setVisibility(View.GONE);
            MatchBG.setVisibility(View.GONE);
            ResultBG.setVisibility(View.GONE);
            ProfileBG.setVisibility(View.VISIBLE);
        }
        else {
            if (t.getString("T", "").equals("home")) {
                Navigation.getMenu().getItem(0).setChecked(true);
                // This CK probe carries an empty tag instead of "69x". Its failure path is the
                // same, and with Tab still empty it takes the view-intent branch.
                CK.startRequestNetwork(RequestNetworkController.GET, Api.getString("Api", ""), "", _CK_request_listener);
                Scroll.setVisibility(View.VISIBLE);
                MatchBG.setVisibility(View.GONE);
                ResultBG.setVisibility(View.GONE);
                ProfileBG.setVisibility(View.GONE);
            }
            else {
                if (t.getString("T", "").equals("my")) {
                    Navigation.getMenu().getItem(1).setChecked(true);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.VISIBLE);
                    ResultBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    Map1 = new HashMap<>();
                    // Same user_check value as the other requests.
                    Map1.put("user_check", new Object() {
                        int t;
                        public String toString() {
                            t = 15671089;
                            byte[] buf = new byte[8];
                            buf[0] = (byte) (1349185673>>>22);
                            buf[1] = (byte) (489051062>>>12);
                            buf[2] = (byte) (-1082710049>>>12);
                            buf[3] = (byte) (-607278510>>>22);
                            buf[4] = (byte) (-1135888966>>>23);
                            buf[5] = (byte) (-845264250>>>22);
                            buf[6] = (byte) (665287115>>>3);
                            buf[7] = (byte) (15671089>>>13);
                            return new String(buf);
                        }
                    }.toString());
                    Map1.put("type", "statistics");
                    Map1.put("email", Api.getString("Email", ""));
                    Map1.put("password", Api.getString("Password", ""));
                    Statistics.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                    Statistics.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat("joiners.php"), "", _Statistics_request_listener);
                    Map1.clear();
                }
                else {
                    if (t.getString("T", "").equals("Result")) {
                        Navigation.getMenu().getItem(2).setChecked(true);
                        Type = "Classic";
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ResultBG.setVisibility(View.VISIBLE);
                        ProfileBG.setVisibility(View.GONE);
                    }
                    else {
                        Navigation.getMenu().getItem(1).setChecked(true);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ResultBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Shows the cached profile values at once; the profile answer started in onStart replaces
        // them.
        Name.setText(User.getString("Name", ""));
        Won.setText(User.getString("WIN", ""));
        Played.setText(User.getString("PLAY", ""));
        BgProfile.setVisibility(View.VISIBLE);
        // Setup and slider are posted with no parameters; their listeners read only the response
        // body.
        Setting.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat("setup.php"), "", _Setting_request_listener);
        Slider.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat("slider.php"), "", _Slider_request_listener);
        // Returning true consumes every touch on Scroll, so the home page doesn't move under the
        // finger. Only scrollTo calls, such as the one in the Play branch, move it.
        Scroll.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View view, MotionEvent motionEvent) { return true; } });
        // Lays the content out under a transparent status bar with dark icons, so the top of the
        // layout must leave room for the bar.
        Window w = getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Forces light mode for the whole app process, not just this screen.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Clearing the tint lists keeps the original colours of the menu and button icons instead
        // of the theme tint.
        Navigation.setItemIconTintList(null);
        _fab.setImageTintList(null);
        // 54 dp to pixels, rounded to nearest. For example, density 2.75 gives 54 × 2.75 = 148.5,
        // plus 0.5 gives 149 px.
        int size = (int) (54 * getResources().getDisplayMetrics().density + 0.5f);
        _fab.setMaxImageSize(size);
        int size2 = (int) (54 * getResources().getDisplayMetrics().density + 0.5f);
        _fab.setMaxImageSize(size2);
        _fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EBDDFF")));
        _fab.setCompatElevation(15.0f);
        Scroll.setVerticalScrollBarEnabled(false);
        Scroll2.setHorizontalScrollBarEnabled(false);
        try {
                    // The version name feeds the update check in the setup listener. The setup
                    // answer arrives later on the UI thread, after this assignment.
                    Version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
        StatisticsView.setLayoutManager(new LinearLayoutManager(AeroxHomeActivity.this));
        ResultView.setLayoutManager(new LinearLayoutManager(AeroxHomeActivity.this));
        // The result list lays out at full height and scrolls with its parent container instead of
        // on its own.
        ResultView.setNestedScrollingEnabled(false);
        _ProgressColors(Load1, "#625B71");
        _ProgressColors(Load2, "#625B71");
        if (VpnDetection.IsVpnConnected(getApplicationContext())) {
            finishAffinity();
        }
        else {
            Map1 = new HashMap<>();
            // Same user_check value as the other requests.
            Map1.put("user_check", new Object() {
                int t;
                public String toString() {
                    t = 15671089;
                    byte[] buf = new byte[8];
                    buf[0] = (byte) (1349185673>>>22);
                    buf[1] = (byte) (489051062>>>12);
                    buf[2] = (byte) (-1082710049>>>12);
                    buf[3] = (byte) (-607278510>>>22);
                    buf[4] = (byte) (-1135888966>>>23);
                    buf[5] = (byte) (-845264250>>>22);
                    buf[6] = (byte) (665287115>>>3);
                    buf[7] = (byte) (15671089>>>13);
                    return new String(buf);
                }
            }.toString());
            Map1.put("table1", "freefire");
            Map1.put("table2", "joiners");
            Map1.put("email", Api.getString("Email", ""));
            Map1.put("password", Api.getString("Password", ""));
            FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
            FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
                int Ds;
                public String toString() {
                    Ds = -672588780;
                    byte[] buf = new byte[9];
                    buf[0] = (byte) (1864558683>>>9);
                    buf[1] = (byte) (1639172025>>>24);
                    buf[2] = (byte) (-1311365038>>>12);
                    buf[3] = (byte) (2105400092>>>6);
                    buf[4] = (byte) (-1503713446>>>20);
                    buf[5] = (byte) (-2140248633>>>5);
                    buf[6] = (byte) (249660691>>>17);
                    buf[7] = (byte) (2002854304>>>2);
                    buf[8] = (byte) (-672588780>>>6);
                    return new String(buf);
                }
            }.toString()), "", _FreeFire_request_listener);
            Map1.clear();
        }
    }

    @Override
    public void onStart() {
        // Runs after onCreate and again whenever the screen returns to the foreground. Each time
        // it re-checks the VPN and refreshes the profile and admin settings, so balances update
        // after returning from wallet or withdraw screens.
        super.onStart();
        if (VpnDetection.IsVpnConnected(getApplicationContext())) {
            finishAffinity();
        }
        else {
            Map1 = new HashMap<>();
            // Same user_check value as the other requests.
            Map1.put("user_check", new Object() {
                int t;
                public String toString() {
                    t = 15671089;
                    byte[] buf = new byte[8];
                    buf[0] = (byte) (1349185673>>>22);
                    buf[1] = (byte) (489051062>>>12);
                    buf[2] = (byte) (-1082710049>>>12);
                    buf[3] = (byte) (-607278510>>>22);
                    buf[4] = (byte) (-1135888966>>>23);
                    buf[5] = (byte) (-845264250>>>22);
                    buf[6] = (byte) (665287115>>>3);
                    buf[7] = (byte) (15671089>>>13);
                    return new String(buf);
                }
            }.toString());
            Map1.put("type", "one");
            Map1.put("email", Api.getString("Email", ""));
            Map1.put("password", Api.getString("Password", ""));
            MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
            MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
                int Ds;
                public String toString() {
                    Ds = -1017370062;
                    byte[] buf = new byte[9];
                    buf[0] = (byte) (910783991>>>8);
                    buf[1] = (byte) (1117580665>>>14);
                    buf[2] = (byte) (-1120396941>>>6);
                    buf[3] = (byte) (-1525634614>>>2);
                    buf[4] = (byte) (658190804>>>20);
                    buf[5] = (byte) (-189220657>>>18);
                    buf[6] = (byte) (560865161>>>13);
                    buf[7] = (byte) (-923339357>>>2);
                    buf[8] = (byte) (-1017370062>>>14);
                    return new String(buf);
                }
            }.toString()), "", _MySql_request_listener);
            Map1.clear();
            Admin.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat("setting.php"), "", _Admin_request_listener);
        }
    }
    /**
     * The notification settings open only once the user has refused the request made in
     * initializeLogic.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, hence the length check before
        // reading index 0.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        startActivity(intent);
        }
    }
    
    /**
     * The Timer's repeating tasks stop with the screen. A response that lands later still finds a
     * Timer for its one-shot task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        _timer.cancel();
        _timer = new Timer();
    }
    
    /**
     * Back never closes the screen directly: the default behaviour isn't called, and a custom exit
     * dialog appears instead. The dialog_exit layout must contain CANCEL, EXIT and btnCloseIcon,
     * since none of them is null-checked.
     */
    @Override
    public void onBackPressed() {
    
        // Custom Dialog Show
    
        View v = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        // This uses the AppCompat AlertDialog, unlike the android.app.AlertDialog imported at the
        // top.
        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(AeroxHomeActivity.this);
        b.setView(v);
        androidx.appcompat.app.AlertDialog AlertDialog_App_Exit = b.create();
        if (AlertDialog_App_Exit.getWindow() != null) {
            AlertDialog_App_Exit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        MaterialButton CANCEL = v.findViewById(R.id.CANCEL);
    
        MaterialButton EXIT = v.findViewById(R.id.EXIT);
        TextView btnCloseIcon = v.findViewById(R.id.btnCloseIcon);
        CANCEL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog_App_Exit.dismiss();
            }
        });
        btnCloseIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { AlertDialog_App_Exit.dismiss(); }
        });
        // EXIT closes the whole task with finishAffinity, not just this screen.
        EXIT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog_App_Exit.dismiss();
                finishAffinity();}
});
    AlertDialog_App_Exit.show();
    
    }
    
    /**
     * Tints only the spinning drawable, keeping its shape. The colour must be something
     * Color.parseColor accepts, such as "#625B71", or it throws IllegalArgumentException.
     */
    public void _ProgressColors(final ProgressBar _progressbar, final String _color) {
        _progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
    }
    
    
    /**
     * Starts a second slider task. It shows page SlideView, then steps and wraps it. For example,
     * with 3 slides successive ticks show 0, 1, 2, 0. onPageSelected also writes SlideView, so a
     * user swipe changes where this task continues.
     */
    public void _ImagesSliders() {
        RecyclerView.setLayoutManager(new LinearLayoutManager(AeroxHomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.setHasFixedSize(true);
        Position = 0;
        SlideView = 0;
        SliderTimer = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewPage.setCurrentItem((int)(SlideView));
                        SlideView++;
                        if (SlideView == Slides.size()) {
                            SlideView = 0;
                        }
                    }
                });
            }
        };
        _timer.scheduleAtFixedRate(SliderTimer, 3000, 3000);
        // A 1 ms repeating task with an empty body. Assigning it here means Aerox_Timer is already
        // set when the first tab branch calls cancel on it.
        Aerox_Timer = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        
                    }
                });
            }
        };
        _timer.scheduleAtFixedRate(Aerox_Timer, 1, 1);
    }
    
    
    /**
     * Hides both scrollbars of any view; scrolling itself still works.
     */
    public void _removeScollBar(final View _view) {
        _view.setVerticalScrollBarEnabled(false);
        _view.setHorizontalScrollBarEnabled(false);
    }
    
    
    /**
     * Styles the home header and sets fonts.
     */
    public void _HomeUi() {
        int[] colors = {0xFF1E1E1E,0xFF1E1E1E};
        GradientDrawable gd = new GradientDrawable (GradientDrawable.Orientation.TOP_BOTTOM,colors);
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two bottom corners are rounded, by 15 px.
        gd.setCornerRadii(new float[]{0,0,0,0,15,15,15,15});
        gd.setStroke(0,Color.parseColor("#1E1E1E"));
        Elevation.setElevation(8);
        Elevation.setBackground(gd);
        _NoticeScrolling(Notice);
        ResultView.setVisibility(View.GONE);
        LoadingView2.setVisibility(View.GONE);
        FoundView2.setVisibility(View.GONE);
        // Each font must exist under assets/fonts. createFromAsset throws when the file is
        // missing, so renaming a font file breaks screen creation.
        Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/aerox.ttf"), Typeface.NORMAL);
        Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
        Tv17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
        Tv27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
        Tv69.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
        LogOut.setElevation(5);
        LogOut.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xFF674FA3));
    }
    
    
    /**
     * A marquee scrolls only when the TextView is single-line and selected; without
     * setSelected(true) the text would sit still and be cut with no ellipsis.
     */
    public void _NoticeScrolling(final TextView _tv) {
        _tv.setSingleLine(true);
        _tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        _tv.setSelected(true);
    }
    
    
    /**
     * Builds a filled, rounded, stroked shape and wraps it in a ripple of the press colour. The
     * ripple has no mask, so it is clipped to the shape. The stroke colour is accepted with or
     * without '#': "EEEEEE" and "#EEEEEE" both become "#EEEEEE". The fill and press colours must
     * already include the '#'.
     */
    public void _RippleRound(final View _view, final String _onc, final String _pressc, final double _round, final double _stroke, final String _strokec) {
         android.graphics.drawable.GradientDrawable DD = new android.graphics.drawable.GradientDrawable();
            DD.setColor(Color.parseColor(_onc));
            DD.setCornerRadius((float)_round);
		DD.setStroke((int)_stroke,Color.parseColor("#" + _strokec.replace("#", "")));
        android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_pressc))}), DD, null);
            _view.setBackground(RE);
}
    
    
    /**
     * Shows or hides one shared progress dialog. It is created on the first show and reused after
     * that, so only the message changes. Calling it with false before any show does nothing.
     */
    public void _Loading(final boolean _onof, final String _text) {
        if (_onof) {
            if (prog == null) {
                prog = new ProgressDialog(this);
                prog.setMax(100);
                prog.setIndeterminate(true);
                prog.setCancelable(false);
                prog.setCanceledOnTouchOutside(false);
            }
            prog.setMessage(_text);
            prog.show();
            // Tint the dialog's built-in spinner
            try {
                // The spinner is found through the framework's internal "progress" id. That lookup
                // can come back empty or fail, which is why it sits in an empty catch and is only
                // tinted when found.
                int progressId = getResources().getIdentifier("progress", "id", "android");
                ProgressBar bar = (ProgressBar) prog.findViewById(progressId);
                if (bar != null) {
                    bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
                }
            } catch (Exception e) {
            }

        } else {
            if (prog != null) {
                prog.dismiss();
            }
        }
    }
    private ProgressDialog prog;
    
    
    /**
     * Clears any earlier filter before applying the new colour, so filters don't stack.
     */
    public void _ImageColor(final ImageView _image, final String _color) {
        _image.clearColorFilter();
        _image.setColorFilter(Color.parseColor(_color));
    }
    
    
    /**
     * Same drawing as _RippleRound: fill, radius, stroke and an unmasked ripple. The stroke colour
     * is accepted with or without a leading '#'.
     */
    public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
        android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
        GG.setColor(Color.parseColor(_focus));
        GG.setCornerRadius((float)_round);
        GG.setStroke((int)_stroke,Color.parseColor("#" + _strokeclr.replace("#", "")));
        android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_pressed))}), GG, null);
        _view.setBackground(RE);
    }
    
    
    /**
     * Rebuilds ListMap3 from "Table 2" of the match answer; the _tab argument isn't used for the
     * lookup. Each row needs type, fcm_key and match_id. The first row missing one stops the loop,
     * and rows added before it stay.
     */
    public void _DisplayJoiner(final String _data, final String _tab) {
        Map3.clear();
        ListMap3.clear();
        try {
            JSONArray jArray = new JSONObject(_data).getJSONArray("Table 2");
            for(int i = 0; i < jArray.length(); i++){
                JSONObject elemento = jArray.getJSONObject(i);
                Map3 = new HashMap<>();
                Map3.put("type", elemento.getString("type"));
                Map3.put("fcm_key", elemento.getString("fcm_key"));
                Map3.put("match_id", elemento.getString("match_id"));
                ListMap3.add(Map3);
            }
        } catch (Exception e) {
        }
    }
    
    
    /**
     * Rebuilds ListMap2 and the eight finished-id lists from the array named by _tab. All ten
     * lists are cleared first, so a failed parse leaves the Results panel with no rows.
     */
    public void _DisplayGame(final String _data, final String _tab) {
        Map1.clear();
        Map4.clear();
        ListMap2.clear();
        ListMap4.clear();
        BR.clear();
        CS.clear();
        LW.clear();
        CS2.clear();
        LD.clear();
        FREE.clear();
        AOne.clear();
        ATwo.clear();
        try {
            JSONArray jArray = new JSONObject(_data).getJSONArray(_tab);
            for(int i = 0; i < jArray.length(); i++){
                JSONObject elemento = jArray.getJSONObject(i);
                // Only finished matches are listed. Each needs all eleven keys read below;
                // getString throws on a missing one, which ends the loop through the empty catch.
                if (elemento.getString("match_result").equals("YES")) {
                    Map1 = new HashMap<>();
                    Map1.put("id", elemento.getString("id"));
                    Map1.put("match_title", elemento.getString("match_title"));
                    Map1.put("match_time", elemento.getString("match_time"));
                    Map1.put("total_prize", elemento.getString("total_prize"));
                    Map1.put("per_kill", elemento.getString("per_kill"));
                    Map1.put("entry_fee", elemento.getString("entry_fee"));
                    Map1.put("entry_type", elemento.getString("entry_type"));
                    Map1.put("match_type", elemento.getString("match_type"));
                    Map1.put("version", elemento.getString("version"));
                    Map1.put("play_map", elemento.getString("play_map"));
                    Map1.put("prize_details", elemento.getString("prize_details"));
                    ListMap2.add(Map1);
                    // A new adapter is set after every added row, all over the same ListMap2
                    // object, so the last one set covers every finished match.
                    ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                    // For example, two finished "Classic" rows and one finished "LUDO" row give BR
                    // two ids and LD one. The chip tasks then show the list for Classic and LUDO
                    // and the empty view for the rest.
                    if (elemento.getString("match_type").equals("Classic")) {
                        BR.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("Clash Squad")) {
                        CS.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("ClassicTour")) {
                        LW.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("Clash Squad Tour")) {
                        CS2.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("Free Match")) {
                        FREE.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("LUDO")) {
                        LD.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("Aerox One")) {
                        AOne.add(elemento.getString("id"));
                    }
                    if (elemento.getString("match_type").equals("Aerox Two")) {
                        ATwo.add(elemento.getString("id"));
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    
    
    /**
     * Scans every joiner row for one with type "freefire", fcm_key equal to the stored "Email",
     * and the given match id. Num2 walks the rows in step with the loop counter, and Num3 records
     * whether any row matched. Example: three rows with the second matching gives Num3 = 1 and
     * Joined = true. With no match, or an empty ListMap3, Joined ends false.
     */
    public void _JoiningStatus(final String _id) {
        Num2 = 0;
        Num3 = 0;
        for(int _repeat29 = 0; _repeat29 < ListMap3.size(); _repeat29++) {
            if (ListMap3.get((int)Num2).get("type").toString().equals("freefire") && ListMap3.get((int)Num2).get("fcm_key").toString().equals(Api.getString("Email", "")) && ListMap3.get((int)Num2).get("match_id").toString().equals(_id)) {
                Num3 = 1;
                Joined = true;
            }
            Num2++;
        }
        if (Num3 == 0) {
            Joined = false;
        }
    }
    
    
    /**
     * The token arrives asynchronously after this method returns. Only a successful lookup writes
     * "FcmId"; a failure leaves the previous value.
     */
    public void _FcmDeviceID() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    String deviceToken = task.getResult().getToken();
                    User.edit().putString("FcmId", deviceToken).commit();
                }
            }
        });
    }
    
    
    /**
     * Acts only while "Result" is the stored tab. It relabels the chips and checks cr1, then
     * attaches one listener per chip. The chips map to match types as follows: cr1 Classic, cr2
     * Clash Squad, cr3 ClassicTour, cr4 Clash Squad Tour, cr5 LUDO, cr6 Free Match, cr7 Aerox One,
     * cr8 Aerox Two. Each call replaces the previous listeners, so repeated calls don't stack
     * them.
     */
    public void _Results() {
        if (t.getString("T", "").equals("Result")) {
            Chip Classic = findViewById(R.id.cr1);
            Classic.setText("BR SOLO");
            
            Chip ClashSquad = findViewById(R.id.cr2);
            ClashSquad.setText("BR DUO");
            
            Chip ClassicTour = findViewById(R.id.cr3);
            ClassicTour.setText("CS 4 VS 4");
            
            Chip ClashSquadTour = findViewById(R.id.cr4);
            ClashSquadTour.setText("SOLO SURVIVAL");
            
            Chip LUDO = findViewById(R.id.cr5);
            LUDO.setText("LONE WOLF");
            
            Chip FreeMatch = findViewById(R.id.cr6);
            FreeMatch.setText("LOSE TO WIN");
            
            Chip AeroxOne = findViewById(R.id.cr7);
            AeroxOne.setText("PRO LEAUGUE");
            
            Chip AeroxTwo = findViewById(R.id.cr8);
            AeroxTwo.setText("FREE MATCH");
            
            // cr1 is checked before the new listeners are attached, so only a listener left from
            // an earlier call can react to it.
            Classic.setChecked(true);
            
            // Cancels any pending result task first, then reloads only when Classic isn't already
            // the shown type. Type changes only inside the task, so tapping the chip again within
            // 100 to 200 ms schedules the same load again.
            Classic.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("Classic")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "Classic";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            // The Classic list shows when any finished Classic id
                                            // exists. Otherwise FoundView2 and a toast appear.
                                            // Either way the adapter gets the full ListMap2 and
                                            // filters by Type itself.
                                            if (BR.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            // Offline, the loading view stays visible, a toast
                                            // explains the failure, and HomeBG rather than MatchBG
                                            // is hidden. Choosing a chip again after reconnecting
                                            // retries.
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            // Same flow for "Clash Squad". For example, with Type "Classic" and an empty CS list,
            // tapping cr2 shows loading, then FoundView2 and the "No Matches To Load" toast.
            ClashSquad.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("Clash Squad")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "Clash Squad";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            // Decides on CS, the finished ids whose match_type is
                                            // "Clash Squad".
                                            if (CS.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            // Same flow for "ClassicTour", labelled "CS 4 VS 4" on the chip. Its finished ids are
            // in LW.
            ClassicTour.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("ClassicTour")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "ClassicTour";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            if (LW.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            // Same flow for "Clash Squad Tour", decided on CS2.
            ClashSquadTour.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("Clash Squad Tour")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "Clash Squad Tour";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            if (CS2.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            // Same flow for "LUDO", decided on LD. The chip label text differs from the type
            // string; only the string in Type is compared with match_type.
            LUDO.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("LUDO")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "LUDO";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            if (LD.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            // Same flow for "Free Match", decided on FREE.
            FreeMatch.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("Free Match")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "Free Match";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            if (FREE.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            // Same flow for "Aerox One", decided on AOne.
            AeroxOne.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("Aerox One")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "Aerox One";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            if (AOne.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
            
            
            // Same flow for "Aerox Two", decided on ATwo, the last of the eight chips.
            AeroxTwo.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    if (T != null) {
                        T.cancel();
                        T = null;
                    }
                    
                    if (!Type.equals("Aerox Two")) {
                        ResultBG.setVisibility(View.VISIBLE);
                        LoadingView2.setVisibility(View.VISIBLE);
                        ResultView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                        FoundView2.setVisibility(View.GONE);
                        
                        T = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Type = "Aerox Two";
                                        
                                        if (SketchwareUtil.isConnected(getApplicationContext())) {
                                            if (ATwo.size() > 0) {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.VISIBLE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.GONE);
                                                
                                            } else {
                                                ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                                                
                                                ResultBG.setVisibility(View.VISIBLE);
                                                LoadingView2.setVisibility(View.GONE);
                                                ResultView.setVisibility(View.GONE);
                                                Scroll.setVisibility(View.GONE);
                                                MatchBG.setVisibility(View.GONE);
                                                ProfileBG.setVisibility(View.GONE);
                                                FoundView2.setVisibility(View.VISIBLE);
                                                
                                                SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                                            }
                                        } else {
                                            ResultBG.setVisibility(View.VISIBLE);
                                            LoadingView2.setVisibility(View.VISIBLE);
                                            ResultView.setVisibility(View.GONE);
                                            Scroll.setVisibility(View.GONE);
                                            HomeBG.setVisibility(View.GONE);
                                            ProfileBG.setVisibility(View.GONE);
                                            FoundView2.setVisibility(View.GONE);
                                            
                                            SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results. Please check your network or try again.");
                                        }
                                    }
                                });
                            }
                        };
                        
                        _timer.schedule(T, SketchwareUtil.getRandom(100, 200));
                    }
                }
            });
        }
    }
    
    
    @Deprecated
    public void showMessage(String _s) {
        // Short toast through the application context, so it can be shown even while this screen
        // is finishing.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }
    
    @Deprecated
    public int getLocationX(View _v) {
        // Reads the view's position in window coordinates; index 0 is x and index 1 is y.
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[0];
    }
    
    @Deprecated
    public int getLocationY(View _v) {
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[1];
    }
    
    @Deprecated
    public int getRandom(int _min, int _max) {
        // Returns a whole number from _min to _max inclusive. For example, (36, 69) calls
        // nextInt(34), which gives 0 to 33, plus 36 gives 36 to 69. If _max is less than _min,
        // nextInt gets a non-positive bound and throws IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(_max - _min + 1) + _min;
    }
    
    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        // Collects the positions whose checked flag is true. The sparse array can also hold
        // entries set to false, so each value is tested before its key is added.
        ArrayList<Double> _result = new ArrayList<Double>();
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }
    
    @Deprecated
    public float getDip(int _input) {
        // Converts dp to pixels with the current display density. For example, 10 dp at density 3
        // gives 30.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }
    
    @Deprecated
    public int getDisplayWidthPixels() {
        // Size of the current display area in pixels, as reported in the resources' metrics.
        return getResources().getDisplayMetrics().widthPixels;
    }
    
    @Deprecated
    public int getDisplayHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Draws the dot strip under the banner, one dot per slide. It reads the outer Position at bind
     * time, so onPageSelected builds a new adapter to redraw the highlight.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> _data;
        
        public RecyclerViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = getLayoutInflater();
            // Inflated without a parent, so the layout's own root parameters are dropped;
            // parameters are set explicitly here and again in onBindViewHolder.
            View _v = _inflater.inflate(R.layout.dots, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }
        
        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            
            final LinearLayout dot = _view.findViewById(R.id.dot);
            final LinearLayout dot2 = _view.findViewById(R.id.dot2);
            
            // Replaces the params set in onCreateViewHolder: WRAP_CONTENT width and MATCH_PARENT
            // height, so dots sit side by side in the horizontal strip.
            _view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            
            // The selected slide shows dot2, white with radius 4; the dot view, whose radius is 0
            // here, is hidden. Every other slide shows dot with radius 360, which draws as a
            // circle, in grey at 40 % opacity.
            if (Position == _position) {
                dot.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(0, Color.WHITE));
                dot.setAlpha(1);
                dot2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(4, Color.WHITE));
                dot2.setAlpha(1);
                dot2.setVisibility(View.VISIBLE);
                dot.setVisibility(View.GONE);
            }
            else {
                dot.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF424242));
                dot.setAlpha(0.4f);
                dot2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(0, 0xFF424242));
                dot2.setAlpha(0.4f);
                dot2.setVisibility(View.GONE);
                dot.setVisibility(View.VISIBLE);
            }
        }
        
        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Builds one card per finished match but hides cards whose match_type differs from Type. The
     * item count is therefore every finished match, and the filtered rows become GONE cards. Type
     * is read at bind time, so a new adapter is set whenever the chosen type changes.
     */
    public class ResultViewAdapter extends RecyclerView.Adapter<ResultViewAdapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> _data;
        
        public ResultViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = getLayoutInflater();
            View _v = _inflater.inflate(R.layout.result, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }
        
        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            
            final CardView card = _view.findViewById(R.id.card);
            final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
            final LinearLayout linear5 = _view.findViewById(R.id.linear5);
            final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
            final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
            final LinearLayout linear1 = _view.findViewById(R.id.linear1);
            final LinearLayout Bg69 = _view.findViewById(R.id.Bg69);
            final TextView MatchNumber = _view.findViewById(R.id.MatchNumber);
            final CardView cardview1 = _view.findViewById(R.id.cardview1);
            final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
            final ImageView Img1 = _view.findViewById(R.id.Img1);
            final TextView Title = _view.findViewById(R.id.Title);
            final TextView Time = _view.findViewById(R.id.Time);
            final CardView cardview3 = _view.findViewById(R.id.cardview3);
            final CardView cardview4 = _view.findViewById(R.id.cardview4);
            final CardView cardview5 = _view.findViewById(R.id.cardview5);
            final LinearLayout Bg5 = _view.findViewById(R.id.Bg5);
            final TextView Tv1 = _view.findViewById(R.id.Tv1);
            final TextView Prize = _view.findViewById(R.id.Prize);
            final LinearLayout Bg6 = _view.findViewById(R.id.Bg6);
            final TextView Tv3 = _view.findViewById(R.id.Tv3);
            final TextView Kill = _view.findViewById(R.id.Kill);
            final LinearLayout Bg7 = _view.findViewById(R.id.Bg7);
            final TextView Tv5 = _view.findViewById(R.id.Tv5);
            final TextView Fee = _view.findViewById(R.id.Fee);
            final LinearLayout linear2 = _view.findViewById(R.id.linear2);
            final LinearLayout linear3 = _view.findViewById(R.id.linear3);
            final LinearLayout linear4 = _view.findViewById(R.id.linear4);
            final TextView Entry = _view.findViewById(R.id.Entry);
            final TextView PlayMap = _view.findViewById(R.id.Map);
            final TextView GameVersion = _view.findViewById(R.id.Version);
            
            if (_data.get(_position).get("match_type").toString().equals(Type)) {
                // Updates Joined for this row's id before the fields are filled.
                _JoiningStatus(_data.get(_position).get("id").toString());
                card.setVisibility(View.VISIBLE);
                Title.setText(_data.get(_position).get("match_title").toString());
                // Reformats the time text. For example, "Time: a/b At c" becomes "a-b at c":
                // slashes become hyphens, the "Time: " prefix is dropped and "At" becomes "at".
                Time.setText(_data.get(_position).get("match_time").toString().replace("/", "-").replace("Time: ", "").replace("At", "at"));
                // For example, a total_prize of "500" is shown as "500 TK".
                Prize.setText(_data.get(_position).get("total_prize").toString().concat(" TK"));
                MatchNumber.setText("#".concat(_data.get(_position).get("id").toString()));
                Kill.setText(_data.get(_position).get("per_kill").toString());
                Entry.setText(_data.get(_position).get("entry_type").toString());
                PlayMap.setText(_data.get(_position).get("play_map").toString());
                Fee.setText(_data.get(_position).get("entry_fee").toString());
                GameVersion.setText(_data.get(_position).get("version").toString());
                int[] colors = {0xFFFFFFFF,0xFFFFFFFF};
                GradientDrawable gd = new GradientDrawable (GradientDrawable.Orientation.TOP_BOTTOM,colors);
                // All four corners are rounded by 22 px, and the stroke is zero width.
                gd.setCornerRadii(new float[]{22,22,22,22,22,22,22,22});
                gd.setStroke(0,Color.parseColor("#000000"));
                Bg1.setElevation(5);
                Bg1.setBackground(gd);
                // The icon follows the chosen Type, not the row's own field, which is the same
                // string here because hidden rows never reach this code.
                if (Type.equals("Classic")) {
                    Img1.setImageResource(R.drawable.br_match);
                }
                if (Type.equals("Clash Squad")) {
                    Img1.setImageResource(R.drawable.cs_match);
                }
                if (Type.equals("ClassicTour")) {
                    Img1.setImageResource(R.drawable.lw_match);
                }
                if (Type.equals("Clash Squad Tour")) {
                    Img1.setImageResource(R.drawable.verses_match);
                }
                if (Type.equals("LUDO")) {
                    Img1.setImageResource(R.drawable.ludo_match);
                }
                if (Type.equals("Free Match")) {
                    Img1.setImageResource(R.drawable.free_match);
                }
                if (Type.equals("Aerox One")) {
                    Img1.setImageResource(R.drawable.aerox);
                }
                if (Type.equals("Aerox Two")) {
                    Img1.setImageResource(R.drawable.ic_fm);
                }
                // Opening a result passes the row's fields as extras through the shared Screen
                // intent, with "Type" fixed to "freefire".
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Screen.setClass(getApplicationContext(), AeroxResultsActivity.class);
                        Screen.putExtra("Id", _data.get(_position).get("id").toString());
                        Screen.putExtra("Type", "freefire");
                        Screen.putExtra("Match Title", _data.get(_position).get("match_title").toString());
                        Screen.putExtra("Match Time", _data.get(_position).get("match_time").toString());
                        Screen.putExtra("Total Prize", _data.get(_position).get("total_prize").toString());
                        Screen.putExtra("Per Kill", _data.get(_position).get("per_kill").toString());
                        Screen.putExtra("Entry Fee", _data.get(_position).get("entry_fee").toString());
                        Screen.putExtra("Entry Type", _data.get(_position).get("entry_type").toString());
                        startActivity(Screen);
                    }
                });
            }
            else {
                card.setVisibility(View.GONE);
            }
        }
        
        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    public class ViewPageAdapter extends PagerAdapter {
        Context _context;
        ArrayList<HashMap<String, Object>> _data;
        
        public ViewPageAdapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
            _context = _ctx;
            _data = _arr;
        }
        
        public ViewPageAdapter(ArrayList<HashMap<String, Object>> _arr) {
            // Without an explicit context the application context inflates the pages, so the theme
            // of the slider layout comes from the application rather than this activity.
            _context = getApplicationContext();
            _data = _arr;
        }
        
        @Override
        public int getCount() {
            return _data.size();
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager drops it. instantiateItem returned that same
            // view, so the object can be cast back to a View.
            container.removeView((View) object);
        }
        
        @Override
        public int getItemPosition(Object object) {
            // Keeps the default, which reports every page as unchanged. That is why new slide data
            // comes with a new adapter.
            return super.getItemPosition(object);
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // For example, the third page is titled "page 2".
            return "page " + String.valueOf(position);
        }
        
        @Override
        public Object instantiateItem(ViewGroup _container, final int _position) {
            View _view = LayoutInflater.from(_context).inflate(R.layout.slider, _container, false);
            
            ImageView Image = _view.findViewById(R.id.Image);
            
            Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("Url").toString())).into(Image);
            Image.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (_data.get(_position).containsKey("Link")) {
                        if (_data.get(_position).get("Link").toString().contains("https://")) {
                            web.setAction(Intent.ACTION_VIEW);
                            web.setData(Uri.parse(_data.get(_position).get("Link").toString()));
                            startActivity(web);
                        }
                    }
                }});
            _container.addView(_view);
            return _view;
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the right
            // test.
            return view == object;
        }
    }

    /**
     * Lists the user's own match entries. Each row needs played_on, paid, winnings and match_id; a
     * missing key makes its toString throw while binding.
     */
    public class StatisticsViewAdapter extends RecyclerView.Adapter<StatisticsViewAdapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> _data;
        
        public StatisticsViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = getLayoutInflater();
            View _v = _inflater.inflate(R.layout.my_match, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }
        
        @Override
        public void onBindViewHolder(ViewHolder _holder, int _position) {
            View _view = _holder.itemView;
            
            final LinearLayout linear1 = _view.findViewById(R.id.linear1);
            final LinearLayout linear2 = _view.findViewById(R.id.linear2);
            final LinearLayout abg1 = _view.findViewById(R.id.abg1);
            final LinearLayout linear4 = _view.findViewById(R.id.linear4);
            // This local Position, a TextView, shadows the activity's Position field inside this
            // method.
            final TextView Position = _view.findViewById(R.id.Position);
            final TextView No = _view.findViewById(R.id.No);
            final TextView Time = _view.findViewById(R.id.Time);
            final TextView TrxID = _view.findViewById(R.id.TrxID);
            final LinearLayout linear5 = _view.findViewById(R.id.linear5);
            final TextView textview3 = _view.findViewById(R.id.textview3);
            final TextView aerox_match_title = _view.findViewById(R.id.aerox_match_title);
            final TextView Id = _view.findViewById(R.id.Status);
            final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
            final TextView EntryFee = _view.findViewById(R.id.EntryFee);
            
            // Rows are numbered from 1, so position 0 shows "1".
            Position.setText(String.valueOf(_position + 1));
            Time.setText(_data.get(_position).get("played_on").toString());
            // The paid amount fills both No and EntryFee. For example, paid "20" gives "TK 20" in
            // each.
            No.setText("TK ".concat(_data.get(_position).get("paid").toString()));
            EntryFee.setText("TK ".concat(_data.get(_position).get("paid").toString()));
            // The winnings get a fixed text prefix with an emoji. The value itself is shown as
            // received.
            TrxID.setText("\uD83D\uDCB8 Won Amount : ".concat(_data.get(_position).get("winnings").toString()));
            Id.setText("#".concat(_data.get(_position).get("match_id").toString()));
            Id.setTextColor(0xFF283037);
            Position.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xFFF44336));
            int[] colors = {0xFF4CAF50,0xFF4CAF50};
            GradientDrawable gd = new GradientDrawable (GradientDrawable.Orientation.TOP_BOTTOM,colors);
            // Radii pairs run top-left, top-right, bottom-right, bottom-left. The x,y values here
            // give top-left (0,0), top-right (35,35), bottom-right (0,0) and bottom-left (35,35),
            // so the top-right and bottom-left corners are rounded.
            gd.setCornerRadii(new float[]{0,0,35,35,0,0,35,35});
            gd.setStroke(0,Color.parseColor("#000000"));
            Bg4.setElevation(0);
            Bg4.setBackground(gd);
            Time.setTextSize(12);
            TrxID.setTextSize(14);
            No.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            TrxID.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            Time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
            Id.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
            No.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        
        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
