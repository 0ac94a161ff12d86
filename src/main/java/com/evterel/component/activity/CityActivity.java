/*
 * Shows the names from a string array and hands the whole entry of the tapped row back to the
 * caller as the activity result. RxBaseActivity has already set the layout from getLayoutId() by
 * the time initViews runs.
 */
package com.evterel.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evterel.component.R;
import com.evterel.component.base.RxBaseActivity;
import com.evterel.component.widget.CusToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * City list from R.array.city, each item "name,adCode,cityCode". A tap returns the item in the
 * result extra "city".
 */
public class CityActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        CusToolbar cus_toolbar = findViewById(R.id.cus_toolbar);
        cus_toolbar.setTitle(getString(R.string.select_city));
        // A click anywhere on the toolbar closes the screen without a result, so the caller gets
        // RESULT_CANCELED.
        cus_toolbar.setOnClickListener(view -> finish());

        String[] cities = getResources().getStringArray(R.array.city);
        List<String> names = new ArrayList<>();
        // The display name is the text before the first comma. For the entry "A,1,2" the row shows
        // "A", and an entry with no comma shows in full.
        for (String city : cities) {
            names.add(city.split(",")[0]);
        }
        ListView list_city = findViewById(R.id.list_city);
        list_city.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // names was built from cities in the same order, one per entry, so position indexes both
        // arrays; the full entry, such as "A,1,2", is what comes back.
        list_city.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("city", cities[position]));
            finish();
        });
    }

    @Override
    public void setShowWindow() {

    }

    @Override
    public void setHideWindow() {

    }
}
