/*
 * Joins several child adapters into one list, in the order addSection was called, and gives each
 * section a header row before its own rows. Each lookup walks the sections in order and subtracts
 * each section's size, its child count plus one, until the position falls inside a section. Inside
 * a section, offset 0 is the header and offset k is the child's row k−1. Headers have view type 0,
 * and each child's view types are shifted past those of the children before it, so the ListView
 * recycles rows only within one type.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ListView adapter that shows several adapters one after the other, each below a header row
 * with its section title. Positions count the header rows too, and header rows are not enabled.
 */
public class SeparatedListAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    private ArrayAdapter<String> mHeaders = null;
    private ArrayList<Adapter> mSections = new ArrayList<Adapter>();

    public SeparatedListAdapter(Context context) {
        mHeaders = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
    }

    public void addSection(String section, Adapter adapter) {
        mHeaders.add(section);
        mSections.add(adapter);
    }

    @Override
    public Object getItem(int position) {
        for (int i = 0; i < mSections.size(); i++) {
            Adapter adapter = mSections.get(i);
            // Example: with sections of 2 and 3 rows, position 3 skips the first section's size of
            // 3 and lands on offset 0 of the second section, which is its header.
            int size = adapter.getCount() + 1;

            if (position == 0) {
                return mHeaders.getItem(i);
            }
            if (position < size) {
                return adapter.getItem(position - 1);
            }
            position -= size;
        }
        // Positions at or beyond getCount() fall through every section and return null.
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : mSections) {
            total += adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 to reserve type 0 for headers; each child's own types are counted after it.
        int total = 1;
        for (Adapter adapter : mSections) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Adapter adapter : mSections) {
            int size = adapter.getCount() + 1;

            if (position == 0) {
                return TYPE_SECTION_HEADER;
            }
            if (position < size) {
                // Example: a first child with two view types maps to types 1 and 2, and the next
                // child's types start at 3.
                return type + adapter.getItemViewType(position - 1);
            }
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (int i = 0; i < mSections.size(); i++) {
            Adapter adapter = mSections.get(i);
            int size = adapter.getCount() + 1;

            if (position == 0) {
                // Header rows come from the internal ArrayAdapter at the section index, with the
                // same convertView passed through.
                return mHeaders.getView(i, convertView, parent);
            }
            if (position < size) {
                return adapter.getView(position - 1, convertView, parent);
            }
            position -= size;
        }
        return null;
    }
}
