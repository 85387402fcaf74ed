/*
 * Wires the activity's header text, certificate RecyclerView and documents ListView from the
 * inflated layout into its fields, and sends taps on the info and logout areas to the activity's
 * single onClick handler. unbind later clears the three view fields.
 */
package com.evnerio.MyFleetDemo.stato;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class CertificatoAssicurativoActivity$$ViewBinder<T extends CertificatoAssicurativoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, so the layout must keep all
        // five ids bound here.
        view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
        target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
        view = finder.findRequiredView(source, R.id.recyclerViewCertificate, "field 'recyclerViewCertificate'");
        target.recyclerViewCertificate = finder.castView(view, R.id.recyclerViewCertificate, "field 'recyclerViewCertificate'");
        view = finder.findRequiredView(source, R.id.listDocuments, "field 'listDocuments'");
        target.listDocuments = finder.castView(view, R.id.listDocuments, "field 'listDocuments'");
        view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
        // Both click targets share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.txtHeader = null;
        target.recyclerViewCertificate = null;
        target.listDocuments = null;
    }
}
