package com.evnerio.MyFleetDemo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is the hint: it is left out of the count, so the drop-down
 * never lists it, while selecting position getCount() shows it.
 */
public class HintAdapter extends ArrayAdapter<String> {

    public HintAdapter(Context context, List<String> objects, int layout) {
        super(context, layout, objects);
    }

    /**
     * The list must hold at least the hint as its last item. For example, 4 items give a count of
     * 3.
     */
    @Override
    public int getCount() {
        return super.getCount() - 1;
    }
}
