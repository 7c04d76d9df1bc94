/*
 * Lists one match type's open matches in a RecyclerView, with an empty-state view when none are
 * open. onCreate sets the layout, initialize binds the views, the "Api" preferences, the
 * RequestNetwork and the response listener, and only then does initializeLogic read the "Type"
 * extra and send the POST, so the listener exists before any reply can arrive. The reply is
 * filtered into ListMap1, which becomes the adapter's data, and the listener then picks which of
 * MatchView and FoundView is visible. Map1 is a single shared field used first as the request's
 * form fields and later for each parsed row.
 */
package com.velbeto.playboostup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The open matches (match_result "NO") of the match_type handed in as "Type", read from the same
 * tables that the home screen counts.
 */
public class AeroxFreefireActivity extends AppCompatActivity {

    /**
     * Set once from the starting Intent and compared against every row's match_type; stays ""
     * until initializeLogic runs.
     */
    private String Type = "";
    /**
     * Shared scratch map: it carries the request's form fields, then is replaced by a new map for
     * each matching row.
     */
    private HashMap<String, Object> Map1 = new HashMap<>();
    /**
     * Rows of the last response only; each map holds the nine string fields that onBindViewHolder
     * reads.
     */
    private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();

    private TextView title;
    private TextView FoundView;
    private RecyclerView MatchView;

    private SharedPreferences Api;
    private RequestNetwork FreeFire;
    private RequestNetwork.RequestListener _FreeFire_request_listener;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.aerox_freefire);
        initialize(_savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle _savedInstanceState) {
        title = findViewById(R.id.title);
        FoundView = findViewById(R.id.FoundView);
        MatchView = findViewById(R.id.MatchView);
        Api = getSharedPreferences("Api", Context.MODE_PRIVATE);
        FreeFire = new RequestNetwork(this);

        // Called by RequestNetworkController on the UI thread, so the views can be touched
        // directly here.
        _FreeFire_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                // A new list for each response, so rows from an earlier reply are never shown
                // again.
                ListMap1 = new ArrayList<>();
                // A missing "Table 1" array or a missing key in any row ends the loop at once;
                // rows added before that point are still shown.
                try {
                    JSONArray jArray = new JSONObject(_param2).getJSONArray("Table 1");
                    for(int i = 0; i < jArray.length(); i++){
                        JSONObject elemento = jArray.getJSONObject(i);
                        // A row is kept only when it is open and of this screen's type, e.g.
                        // match_result "NO" with match_type "Classic" when Type is "Classic";
                        // "YES" rows are skipped, and a null Type matches nothing because
                        // String.equals(null) is false.
                        if (elemento.getString("match_result").equals("NO") && elemento.getString("match_type").equals(Type)) {
                            // Every row needs its own map object; putting into one shared map
                            // would make all list entries the same last row.
                            Map1 = new HashMap<>();
                            Map1.put("id", elemento.getString("id"));
                            Map1.put("match_title", elemento.getString("match_title"));
                            Map1.put("match_time", elemento.getString("match_time"));
                            Map1.put("total_prize", elemento.getString("total_prize"));
                            Map1.put("per_kill", elemento.getString("per_kill"));
                            Map1.put("entry_fee", elemento.getString("entry_fee"));
                            Map1.put("entry_type", elemento.getString("entry_type"));
                            Map1.put("version", elemento.getString("version"));
                            Map1.put("play_map", elemento.getString("play_map"));
                            ListMap1.add(Map1);
                        }
                    }
                } catch (Exception e) {
                }
                // A new adapter on each response, holding this response's list by reference.
                MatchView.setAdapter(new MatchViewAdapter(ListMap1));
                // An empty list, from no matching rows or a parse failure, shows FoundView in
                // place of the list.
                if (ListMap1.size() > 0) {
                    MatchView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                }
                else {
                    MatchView.setVisibility(View.GONE);
                    FoundView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse(String _param1, String _param2) {
            }
        };
    }

    private void initializeLogic() {
        // The caller's type, e.g. "Classic" or "LUDO"; it is both the title and the filter used in
        // onResponse.
        Type = getIntent().getStringExtra("Type");
        title.setText(Type);
        // The list needs a layout manager before the adapter's rows can be laid out.
        MatchView.setLayoutManager(new LinearLayoutManager(AeroxFreefireActivity.this));
        // With a VPN active, finishAffinity closes this screen and the ones below it in the task,
        // and no request is sent.
        if (VpnDetection.IsVpnConnected(getApplicationContext())) {
            finishAffinity();
        }
        else {
            Map1 = new HashMap<>();
            // The user_check value is an eight-byte string put together from shifted integer
            // constants each time toString runs.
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
            // Credentials kept in the "Api" preferences; an absent key sends an empty string.
            Map1.put("email", Api.getString("Email", ""));
            Map1.put("password", Api.getString("Password", ""));
            // setParams keeps this very map object, so whatever it holds when execute runs becomes
            // the form body.
            FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
            // POSTs to the stored base URL joined with a nine-byte path built the same way as
            // user_check; the tag is "".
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
            // Clearing does not change what is sent, because execute builds the FormBody
            // synchronously inside startRequestNetwork before it enqueues the call.
            Map1.clear();
        }
    }

    /**
     * Binds each row map to one inflated result row; it reads rows by position and never changes
     * the list.
     */
    public class MatchViewAdapter extends RecyclerView.Adapter<MatchViewAdapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> _data;

        public MatchViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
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

            final TextView MatchNumber = _view.findViewById(R.id.MatchNumber);
            final TextView Title = _view.findViewById(R.id.Title);
            final TextView Time = _view.findViewById(R.id.Time);
            final TextView Prize = _view.findViewById(R.id.Prize);
            final TextView Kill = _view.findViewById(R.id.Kill);
            final TextView Fee = _view.findViewById(R.id.Fee);
            final TextView Entry = _view.findViewById(R.id.Entry);
            final TextView PlayMap = _view.findViewById(R.id.Map);
            final TextView GameVersion = _view.findViewById(R.id.Version);

            // The id gets a "#" prefix, e.g. "90" shows "#90"; every get(...).toString() needs its
            // key present, which onResponse guarantees for all nine keys.
            MatchNumber.setText("#".concat(_data.get((int)_position).get("id").toString()));
            Title.setText(_data.get((int)_position).get("match_title").toString());
            Time.setText(_data.get((int)_position).get("match_time").toString());
            Prize.setText(_data.get((int)_position).get("total_prize").toString());
            Kill.setText(_data.get((int)_position).get("per_kill").toString());
            Fee.setText(_data.get((int)_position).get("entry_fee").toString());
            Entry.setText(_data.get((int)_position).get("entry_type").toString());
            PlayMap.setText(_data.get((int)_position).get("play_map").toString());
            GameVersion.setText(_data.get((int)_position).get("version").toString());
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        /**
         * Holds only itemView; the child views are looked up again on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
