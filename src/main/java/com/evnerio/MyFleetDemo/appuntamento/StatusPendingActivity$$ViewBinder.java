/*
 * Binds the views and click handlers that StatusPendingActivity declares with ButterKnife
 * annotations. bind finds three views by id and stores them in the activity's fields. It then
 * attaches a listener to each of five clickable views, and every listener forwards to the
 * activity's single onClick, which tells them apart by view id. unbind clears the stored fields.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class StatusPendingActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from the inflated layout, so the layout must
     * contain every id used below. castView converts each found view to the declared field type:
     * TextView, ListView or Button.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
        target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
        view = finder.findRequiredView(source, R.id.listAppuntamento, "field 'listAppuntamento'");
        target.listAppuntamento = finder.castView(view, R.id.listAppuntamento, "field 'listAppuntamento'");
        view = finder.findRequiredView(source, R.id.btnInProgress, "field 'btnInProgress'");
        target.btnInProgress = finder.castView(view, R.id.btnInProgress, "field 'btnInProgress'");
        // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one
        // has been handled, so a fast double tap does not start two activities.
        view = finder.findRequiredView(source, R.id.btnApproved, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnRejected, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnAll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the three field references are nulled; the click listeners set in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        target.txtHeader = null;
        target.listAppuntamento = null;
        target.btnInProgress = null;
    }
}
