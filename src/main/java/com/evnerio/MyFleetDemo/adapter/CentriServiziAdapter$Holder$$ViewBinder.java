/*
 * Binds the checkCentriChild checkbox of a CentriServiziAdapter row to the Holder's field of the
 * same name, failing with the field name if the view is missing or is not a CheckBox. unbind
 * clears only that field.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class CentriServiziAdapter$Holder$$ViewBinder<T extends CentriServiziAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkCentriChild, "field 'checkCentriChild'");
        target.checkCentriChild = finder.castView(view, R.id.checkCentriChild, "field 'checkCentriChild'");
    }

    @Override public void unbind(T target) {
        target.checkCentriChild = null;
    }
}
