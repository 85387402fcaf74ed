/*
 * Connects the views of a ViecoloHome screen to its fields and its click handler through
 * ButterKnife's finder. bind looks up each required view by resource id in the source, casts it to
 * the field's declared type and stores it on the target. Four of the six clickable rows are also
 * stored as fields, while linearInfo and linearLogout only receive a listener. Every listener
 * forwards to the target's single onClick, which tells the rows apart by view id. unbind only
 * nulls the stored fields and leaves the listeners on the views.
 */
package com.evnerio.MyFleetDemo.Viecolo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class ViecoloHome$$ViewBinder<T extends ViecoloHome> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and uses the quoted text
        // to name the field in that message, so the activity layout must contain every id looked
        // up here.
        view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
        // castView converts the found view to the field's declared type and fails, again naming
        // the field, if the layout holds a different widget under this id.
        target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
        view = finder.findRequiredView(source, R.id.txtPercorrenza, "field 'txtPercorrenza'");
        target.txtPercorrenza = finder.castView(view, R.id.txtPercorrenza, "field 'txtPercorrenza'");
        view = finder.findRequiredView(source, R.id.txtGomme, "field 'txtGomme'");
        target.txtGomme = finder.castView(view, R.id.txtGomme, "field 'txtGomme'");
        view = finder.findRequiredView(source, R.id.txtCarPool, "field 'txtCarPool'");
        target.txtCarPool = finder.castView(view, R.id.txtCarPool, "field 'txtCarPool'");
        view = finder.findRequiredView(source, R.id.txtMulte, "field 'txtMulte'");
        target.txtMulte = finder.castView(view, R.id.txtMulte, "field 'txtMulte'");
        view = finder.findRequiredView(source, R.id.linearPercorrenzaKm, "field 'linearPercorrenzaKm' and method 'onClick'");
        target.linearPercorrenzaKm = finder.castView(view, R.id.linearPercorrenzaKm, "field 'linearPercorrenzaKm'");
        // A debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linearGomme, "field 'linearGomme' and method 'onClick'");
        target.linearGomme = finder.castView(view, R.id.linearGomme, "field 'linearGomme'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linearMulte, "field 'linearMulte' and method 'onClick'");
        target.linearMulte = finder.castView(view, R.id.linearMulte, "field 'linearMulte'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
        target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
        view = finder.findRequiredView(source, R.id.linearCarPool, "field 'linearCarPool' and method 'onClick'");
        target.linearCarPool = finder.castView(view, R.id.linearCarPool, "field 'linearCarPool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // This row is looked up only to attach its listener, so no field receives it and unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the ten bound fields are reset, which lets the target drop its references to the views
     * once the layout goes away.
     */
    @Override public void unbind(T target) {
        target.txtHeader = null;
        target.txtPercorrenza = null;
        target.txtGomme = null;
        target.txtCarPool = null;
        target.txtMulte = null;
        target.linearPercorrenzaKm = null;
        target.linearGomme = null;
        target.linearMulte = null;
        target.linContainer = null;
        target.linearCarPool = null;
    }
}
