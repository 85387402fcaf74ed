/*
 * Finds each required view of a StatoHome layout in source, casts it into the matching field of
 * target, and gives the five menu rows plus the info and logout rows a click listener that
 * forwards to target.onClick. bind must run before any of these fields is read. unbind nulls the
 * same twelve fields that bind assigned.
 */
package com.evnerio.MyFleetDemo.stato;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class StatoHome$$ViewBinder<T extends StatoHome> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the description string
        // names the member in that error, so keep it in step with the field name.
        view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
        // castView converts the found View to the field's declared type, TextView here, and
        // reports the same description if the cast fails.
        target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
        view = finder.findRequiredView(source, R.id.txtOrdine, "field 'txtOrdine'");
        target.txtOrdine = finder.castView(view, R.id.txtOrdine, "field 'txtOrdine'");
        view = finder.findRequiredView(source, R.id.txtCerti, "field 'txtCerti'");
        target.txtCerti = finder.castView(view, R.id.txtCerti, "field 'txtCerti'");
        view = finder.findRequiredView(source, R.id.txtRitiro, "field 'txtRitiro'");
        target.txtRitiro = finder.castView(view, R.id.txtRitiro, "field 'txtRitiro'");
        view = finder.findRequiredView(source, R.id.txtRestituzione, "field 'txtRestituzione'");
        target.txtRestituzione = finder.castView(view, R.id.txtRestituzione, "field 'txtRestituzione'");
        view = finder.findRequiredView(source, R.id.txtSostitutivo, "field 'txtSostitutivo'");
        target.txtSostitutivo = finder.castView(view, R.id.txtSostitutivo, "field 'txtSostitutivo'");
        view = finder.findRequiredView(source, R.id.linearOrdine, "field 'linearOrdine' and method 'onClick'");
        target.linearOrdine = finder.castView(view, R.id.linearOrdine, "field 'linearOrdine'");
        // The debouncing listener drops rapid repeated clicks before calling doClick, so a quick
        // double tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in bind calls the same onClick, which picks its action by the
                // clicked view's id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearRitiro, "field 'linearRitiro' and method 'onClick'");
        target.linearRitiro = finder.castView(view, R.id.linearRitiro, "field 'linearRitiro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearRestituzione, "field 'linearRestituzione' and method 'onClick'");
        target.linearRestituzione = finder.castView(view, R.id.linearRestituzione, "field 'linearRestituzione'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearSostitutivo, "field 'linearSostitutivo' and method 'onClick'");
        target.linearSostitutivo = finder.castView(view, R.id.linearSostitutivo, "field 'linearSostitutivo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearCertiAssicurativo, "field 'linearCertiAssicurativo' and method 'onClick'");
        target.linearCertiAssicurativo = finder.castView(view, R.id.linearCertiAssicurativo, "field 'linearCertiAssicurativo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // linContainer gets no listener; StatoHome only resizes it.
        view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
        target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
        // linearInfo and linearLogout only get a click listener and no field, so unbind has
        // nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views; the click listeners set
        // in bind stay on the views themselves.
        target.txtHeader = null;
        target.txtOrdine = null;
        target.txtCerti = null;
        target.txtRitiro = null;
        target.txtRestituzione = null;
        target.txtSostitutivo = null;
        target.linearOrdine = null;
        target.linearRitiro = null;
        target.linearRestituzione = null;
        target.linearSostitutivo = null;
        target.linearCertiAssicurativo = null;

        target.linContainer = null;
    }
}
