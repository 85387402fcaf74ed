/*
 * Connects the CarburanteSupply views to the activity's fields and routes their clicks to it. bind
 * finds each required view by id and casts it into the matching target field. It sends clicks on
 * btnSalva, linearLogout and linearInfo to target.onClick through a DebouncingOnClickListener.
 * unbind sets the eight fields that bind assigned back to null and leaves the click listeners on
 * their views.
 */
package com.evnerio.MyFleetDemo.carburante;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class CarburanteSupply$$ViewBinder<T extends CarburanteSupply> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.editDate, "field 'editDate'");
    target.editDate = finder.castView(view, R.id.editDate, "field 'editDate'");
    view = finder.findRequiredView(source, R.id.editTime, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.editTime, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.editImporto, "field 'editImporto'");
    target.editImporto = finder.castView(view, R.id.editImporto, "field 'editImporto'");
    view = finder.findRequiredView(source, R.id.editLitri, "field 'editLitri'");
    target.editLitri = finder.castView(view, R.id.editLitri, "field 'editLitri'");
    view = finder.findRequiredView(source, R.id.editKmal, "field 'editKmal'");
    target.editKmal = finder.castView(view, R.id.editKmal, "field 'editKmal'");
    // btnSalva is both a field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.btnSalva, "field 'btnSalva' and method 'onClick'");
    target.btnSalva = finder.castView(view, R.id.btnSalva, "field 'btnSalva'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tableLayoutData, "field 'tableLayoutData'");
    target.tableLayoutData = finder.castView(view, R.id.tableLayoutData, "field 'tableLayoutData'");
    // linearLogout and linearInfo get only a listener, with no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.editDate = null;
    target.editTime = null;
    target.editImporto = null;
    target.editLitri = null;
    target.editKmal = null;
    target.btnSalva = null;
    target.tableLayoutData = null;
  }
}
