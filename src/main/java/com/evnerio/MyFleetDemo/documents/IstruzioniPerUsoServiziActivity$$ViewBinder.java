/*
 * Connects the activity's views and click handlers to a layout root. bind looks up three required
 * views by id and stores them in the target's fields. It also puts debounced click listeners on
 * two views that forward to target.onClick. unbind only nulls the three fields; it leaves the
 * listeners in place, so it should run when the views are no longer used.
 */
package com.evnerio.MyFleetDemo.documents;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class IstruzioniPerUsoServiziActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.documents.IstruzioniPerUsoServiziActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with a message naming the field if the id is not in the layout, so a
    // missing view is reported when bind runs rather than on first use.
    target.txtHeader = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'"), R.id.txtHeader, "field 'txtHeader'"));
    target.listDocuments = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.listDocuments, "field 'listDocuments'"), R.id.listDocuments, "field 'listDocuments'"));
    target.recyclerViewCertificate = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerViewCertificate, "field 'recyclerViewCertificate'"), R.id.recyclerViewCertificate, "field 'recyclerViewCertificate'"));
    ((View)finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  public void unbind(T target)
  {
    target.txtHeader = null;
    target.listDocuments = null;
    target.recyclerViewCertificate = null;
  }
}
