/*
 * Hosts one ListView bound through a SimpleAdapter to a list of title/subtitle maps, with the
 * layout's empty view shown while there are no rows. Subclasses fill it with clearRows and addRow
 * after super.onCreate has built the adapter. Each helper notifies the adapter, so a change shows
 * at once.
 */
package com.evberex.karrydriver.common.view;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evberex.karrydriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen that shows one list of two-line rows (a title and a subtitle), with a text while empty.
 */
public class SimpleListActivity extends BaseActivity {
    /**
     * The adapter holds this same list object, so it is only changed in place. Both helpers need
     * onCreate to have run first, because adapter is null until then.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    protected ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new SimpleAdapter(this, rows, R.layout.item_home_list,
                new String[]{"title", "subtitle"}, new int[]{R.id.tv_title, R.id.tv_subtitle});
        listView.setAdapter(adapter);
    }

    protected void clearRows() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    protected void addRow(String title, String subtitle) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("subtitle", subtitle);
        rows.add(row);
        adapter.notifyDataSetChanged();
    }
}
