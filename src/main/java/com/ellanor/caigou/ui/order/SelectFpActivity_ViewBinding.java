/*
 * Connects SelectFpActivity's list field and its add and no-invoice buttons, and undoes that link
 * in unbind. The constructor finds lv_fp as a RecyclerView and attaches debouncing listeners that
 * call addInvoice and noInvoice. unbind nulls lv_fp, removes both listeners and throws
 * IllegalStateException if called again.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * SelectFpActivity_ViewBinding
 * 选择发票信息
 */
public class SelectFpActivity_ViewBinding implements Unbinder {
  private SelectFpActivity target;

  private View addInvoiceView;
  private View noInvoiceView;

  @UiThread
  public SelectFpActivity_ViewBinding(SelectFpActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFpActivity_ViewBinding(final SelectFpActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if lv_fp is missing or is not a RecyclerView.
    target.lv_fp = Utils.findRequiredViewAsType(source, R.id.lv_fp, "field 'lv_fp'", RecyclerView.class);

    View view;
    // 添加发票信息
    view = Utils.findRequiredView(source, R.id.add_invoice, "method 'addInvoice'");
    this.addInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInvoice();
      }
    });

    // 不开发票
    view = Utils.findRequiredView(source, R.id.no_invoice, "method 'noInvoice'");
    this.noInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_fp = null;

    // The listeners capture the activity, so they are removed to stop the views keeping it
    // reachable.
    this.addInvoiceView.setOnClickListener(null);
    this.addInvoiceView = null;
    this.noInvoiceView.setOnClickListener(null);
    this.noInvoiceView = null;
  }
}
