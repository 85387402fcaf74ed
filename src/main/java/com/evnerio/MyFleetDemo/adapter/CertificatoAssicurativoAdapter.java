/*
 * Supplies RecyclerView rows for a list of CertificateData, each inflated from
 * layout_child_istruzioni. The holder's constructor binds the row's three child views through
 * ButterKnife, and binding a position only makes viewDocument visible. The constructor keeps the
 * list by reference, and getItemCount reads its size each time it is called.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.CertificateData;

import java.util.ArrayList;

public class CertificatoAssicurativoAdapter extends
        RecyclerView.Adapter<CertificatoAssicurativoAdapter.DataObjectHolder> {

    private Context context;
    /**
     * May be null: getItemCount treats a null list as empty, so no rows are requested.
     */
    private ArrayList<CertificateData> certificateArrayList;

    public CertificatoAssicurativoAdapter(Context context,
                                          ArrayList<CertificateData> certificateArrayList) {

        this.context = context;
        this.certificateArrayList = certificateArrayList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.layout_child_istruzioni, viewGroup, false);

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder dataHolderObject, int position) {
        CertificateData certificateData= certificateArrayList.get(position);
        // The visibility is set again on every bind because a holder is reused for other
        // positions.
        dataHolderObject.viewDocument.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {

        // Gives 0 for a null or empty list and the size otherwise; three certificates give 3 rows.
        return (certificateArrayList != null && certificateArrayList.size() > 0) ? certificateArrayList.size() : 0;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.logoChildDocument)
        protected ImageView logoChildDocument;
        @Bind(R.id.txtDataChildDocument)
        protected TextView txtDataChildDocument;
        @Bind(R.id.viewDocument)
        protected View viewDocument;

        public DataObjectHolder(View view) {
            super(view);
            // Binding here fills the three @Bind fields before onBindViewHolder reads
            // viewDocument.
            ButterKnife.bind(this, view);
        }
    }
}
