/*
 * Backs an adapter view with one row per DocumentsData, inflating layout_child_istruzioni through
 * the hosting Activity's inflater. Each new row view gets a Holder stored as its tag, and later
 * calls reuse it. Every row hides viewDocument and shows the item's getTipoDocumento text.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.DocumentsData;

import java.util.ArrayList;

public class DocumentsAdapter extends BaseAdapter {

    private Context mContext = null;
    private ArrayList<DocumentsData> mDocumentsArray = null;

    /**
     * The context must be an Activity, because getView casts it to one to reach the layout
     * inflater. Any other Context fails with ClassCastException on the first new row.
     */
    public DocumentsAdapter(Context applicationContext,
                            ArrayList<DocumentsData> mDocumentsArray) {

        this.mContext = applicationContext;
        this.mDocumentsArray = mDocumentsArray;

    }

    @Override
    public int getCount() {

        // A null or empty list gives 0 rows.
        return (mDocumentsArray != null && mDocumentsArray.size() > 0) ? mDocumentsArray.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself, not the DocumentsData stored at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A recycled row already carries its Holder as tag, so inflation and binding happen once
        // per row view.
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_child_istruzioni, parent, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Set on each call because the same row view may have shown another position before.
        holder.viewDocument.setVisibility(View.GONE);
        holder.txtDataChildDocument.setText(mDocumentsArray.get(position).getTipoDocumento());
        mDocumentsArray.get(position).getExtension().equalsIgnoreCase("pdf");

        return convertView;
    }

    /**
     * Static, so a holder keeps no adapter reference; its constructor binds the three fields from
     * the row view.
     */
    static class Holder {

        @Bind(R.id.logoChildDocument)
        protected ImageView logoChildDocument;
        @Bind(R.id.txtDataChildDocument)
        protected TextView txtDataChildDocument;
        @Bind(R.id.viewDocument)
        protected View viewDocument;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
