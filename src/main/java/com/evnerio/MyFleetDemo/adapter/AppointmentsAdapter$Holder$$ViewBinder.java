/*
 * Finds the five text views of an appointment row in the given source and stores them on an
 * AppointmentsAdapter.Holder, and unbind sets the same five fields back to null. Each lookup
 * fails, naming the quoted field, if the row layout lacks the id or holds a non-TextView under it.
 * The row layout and the Holder fields must therefore stay in step.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class AppointmentsAdapter$Holder$$ViewBinder<T extends AppointmentsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The source here is the inflated row view passed to the Holder constructor.
        view = finder.findRequiredView(source, R.id.txtAppointmentName, "field 'txtAppointmentName'");
        target.txtAppointmentName = finder.castView(view, R.id.txtAppointmentName, "field 'txtAppointmentName'");
        view = finder.findRequiredView(source, R.id.txtSubTitle, "field 'txtSubTitle'");
        target.txtSubTitle = finder.castView(view, R.id.txtSubTitle, "field 'txtSubTitle'");
        view = finder.findRequiredView(source, R.id.txtDate1, "field 'txtDate1'");
        target.txtDate1 = finder.castView(view, R.id.txtDate1, "field 'txtDate1'");
        view = finder.findRequiredView(source, R.id.txtDate2, "field 'txtDate2'");
        target.txtDate2 = finder.castView(view, R.id.txtDate2, "field 'txtDate2'");
        view = finder.findRequiredView(source, R.id.txtDate3, "field 'txtDate3'");
        target.txtDate3 = finder.castView(view, R.id.txtDate3, "field 'txtDate3'");
    }

    @Override public void unbind(T target) {
        target.txtAppointmentName = null;
        target.txtSubTitle = null;
        target.txtDate1 = null;
        target.txtDate2 = null;
        target.txtDate3 = null;
    }
}
