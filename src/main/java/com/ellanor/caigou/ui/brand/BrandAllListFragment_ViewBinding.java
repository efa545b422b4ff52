/*
 * Binds the brand fragment's list view, centred letter TextView and LetterIndexView from the
 * source view it is given, and clears all three on unbind.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.LetterIndexView;
import com.ellanor.caigou.R;

public class BrandAllListFragment_ViewBinding implements Unbinder {
  private BrandAllListFragment target;

  @UiThread
  public BrandAllListFragment_ViewBinding(BrandAllListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_data, "field 'listView'", ListView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.show_letter_in_center, "field 'textView'", TextView.class);
    target.letterIndexView = Utils.findRequiredViewAsType(source, R.id.letter_index_view, "field 'letterIndexView'", LetterIndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAllListFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are no longer bound.
    target.listView = null;
    target.textView = null;
    target.letterIndexView = null;
  }
}
