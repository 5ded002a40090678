/*
 * Lets the user pick a time zone from the "timezone" table. Every row is loaded into two parallel
 * arrays of values and names. Only the values are listed, and they are filtered as the user types.
 * A tap stores the chosen value and its name in Utils.timezone and Utils.timename, shows the value
 * in a toast and closes the screen. Cancel closes without changing either.
 */
package com.oblevio.android.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

public class TimeZoneSearchList extends BaseActivity
{


    @Bind(R.id.textViewCancel)
    TextView textViewCancel;
    @Bind(R.id.editTextSearch)
    AutoCompleteTextView editTextSearch;
    @Bind(R.id.listViewSearch)
    ListView listViewSearch;
    DataBaseHelper dh;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_zone_list);
        ButterKnife.bind(this);
        dh = new DataBaseHelper(this);


        // The watcher uses adapter, which is assigned further down in onCreate, before the user
        // can type.
        editTextSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence cs,
                                      int arg1, int arg2, int arg3)
            {
                // Filtering changes only the adapter's visible items. tz_value keeps every row,
                // which the tap handler relies on.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void afterTextChanged(Editable arg0)
            {
            }
        });

        Cursor cursor = dh.getAllData("timezone");
        // Both arrays are sized to the row count, so index i of tz_value and of tz_name come from
        // the same row.
        String[] tz_value = new String[cursor.getCount()];
        String[] tz_name = new String[cursor.getCount()];

        if (cursor != null && cursor.getCount() > 0)
        {
            // Rows are copied in cursor order, which is also the order the list shows before any
            // filter.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++)
            {
                tz_value[i] = cursor.getString(cursor.getColumnIndex("timezone_value"));
                tz_name[i] = cursor.getString(cursor.getColumnIndex("timezone_name"));
                cursor.moveToNext();
            }
        }
        cursor.close();

        // The list rows display only the zone values. The names are kept aside for the tap
        // handler.
        adapter = new ArrayAdapter<String>(this, R.layout.list_view_row_time_zone, R.id.textViewItem, tz_value);
        listViewSearch.setAdapter(adapter);
        listViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view, int i, long l)
            {
                // i is the row in the filtered list; k is the zone's row in the full arrays.
                int k = java.util.Arrays.asList(tz_value).indexOf(adapter.getItem(i));
                // Example: the full list [A, B, C] filtered down to [C]. Tapping i=0 gives item C,
                // so k=2. If a value appears twice, indexOf returns the first match, and that
                // row's name is used.
                Utils.ToastCustomActivity(TimeZoneSearchList.this, tz_value[k] + "", R.drawable.info, getResources().getColor(R.color.theme_blue));
                Utils.timezone = tz_value[k];
                Utils.timename = tz_name[k];
                finish();
            }
        });
        // Cancel closes the screen without touching Utils.timezone or Utils.timename.
        textViewCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
