/*
 * Every text change reschedules the search Runnable on a main-thread Handler, so only the last
 * edit within 500 ms triggers a lookup. The search asks Geocoder for up to ten matches, keeps
 * those with both coordinates, and hands them to showResults on the UI thread together with the
 * text that was searched. showResults fills the addresses list and the adapter's strings at
 * matching indices. The item click relies on that to map a row back to its coordinates.
 */
package com.oblevio.android.Activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search for an event: the typed text is geocoded into addresses. Picking one stores its
 * text and coordinates in Utils.selectedAddress, Utils.lat and Utils.lng, which the event form
 * reads on resume, and closes the screen.
 */
public class GoogleSearchList extends BaseActivity {

    EditText editTextSearch;
    ArrayAdapter<String> adapter;
    /**
     * Kept index-aligned with the adapter rows; only showResults changes them, and it changes both
     * in the same order.
     */
    final List<Address> addresses = new ArrayList<>();
    /**
     * Created on the main thread, so the debounced search Runnable starts there.
     */
    final Handler handler = new Handler();
    Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_search_list);
        geocoder = new Geocoder(this);
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        ListView listViewSearch = (ListView) findViewById(R.id.listViewSearch);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listViewSearch.setAdapter(adapter);

        // A search starts once typing pauses for half a second.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending run first is what debounces: typing "par" and then "paris"
                // 200 ms apart starts a single search, 500 ms after the last key.
                handler.removeCallbacks(search);
                handler.postDelayed(search, 500);
            }
        });
        listViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists because showResults adds exactly one row per
                // address, in order.
                Address address = addresses.get(position);
                Utils.selectedAddress = adapter.getItem(position);
                // Coordinates are stored as decimal strings built by concatenation with an empty
                // string.
                Utils.lat = "" + address.getLatitude();
                Utils.lng = "" + address.getLongitude();
                finish();
            }
        });
        findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    final Runnable search = new Runnable() {
        @Override
        public void run() {
            final String text = editTextSearch.getText().toString().trim();
            // Empty text clears the list without calling the geocoder and without the "No place
            // found" toast.
            if (text.isEmpty()) {
                showResults(text, new ArrayList<Address>());
                return;
            }
            // From API 33 the geocoder answers a listener; before, it blocks on the network, so
            // it runs off the main thread.
            if (Build.VERSION.SDK_INT >= 33) {
                // Ten is the result limit; the results are posted to the UI thread before any view
                // is touched.
                geocoder.getFromLocationName(text, 10, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(final List<Address> found) {
                        // Results without both coordinates are dropped, so every listed row can
                        // fill Utils.lat and Utils.lng.
                        final List<Address> result = new ArrayList<>();
                        for (Address a : found) {
                            if (a.hasLatitude() && a.hasLongitude()) {
                                result.add(a);
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showResults(text, result);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        // A geocoder error is treated as an empty result, so the user sees "No
                        // place found".
                        onGeocode(new ArrayList<Address>());
                    }
                });
                return;
            }
            // The blocking lookup runs on a fresh thread for each search so the UI thread does not
            // wait on the network.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = new ArrayList<>();
                    // A geocoder exception leaves found empty, with the same outcome as no match.
                    try {
                        for (Address a : geocoder.getFromLocationName(text, 10)) {
                            if (a.hasLatitude() && a.hasLongitude()) {
                                found.add(a);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final List<Address> result = found;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showResults(text, result);
                        }
                    });
                }
            }).start();
        }
    };

    // A reply for text that has since changed is dropped.
    private void showResults(String text, List<Address> result) {
        if (!text.equals(editTextSearch.getText().toString().trim())) {
            return;
        }
        // The old entries are cleared before the new ones are added, so a shorter result never
        // leaves stale rows from an earlier search.
        addresses.clear();
        addresses.addAll(result);
        adapter.clear();
        for (Address a : result) {
            StringBuilder line = new StringBuilder();
            // getMaxAddressLineIndex is inclusive and lines are joined with ", ". An index of -1
            // gives an empty line, and the feature name is shown instead.
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                line.append(i > 0 ? ", " : "").append(a.getAddressLine(i));
            }
            adapter.add(line.length() > 0 ? line.toString() : a.getFeatureName());
        }
        adapter.notifyDataSetChanged();
        // The toast appears only when a non-empty query found zero places.
        if (!text.isEmpty() && result.isEmpty()) {
            Utils.ToastCustomActivity(this, "No place found.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }
}
