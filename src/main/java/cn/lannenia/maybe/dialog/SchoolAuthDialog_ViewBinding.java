/*
 * Attaches debounced click listeners on iv_close and tv_auth that call
 * SchoolAuthDialog.onViewClicked. It keeps both views so unbind can remove the listeners later. No
 * fields of the dialog are assigned, because the dialog binds only its click method.
 */
package cn.lannenia.maybe.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;

public class SchoolAuthDialog_ViewBinding implements Unbinder {
  public SchoolAuthDialog target;

  public View viewClose;

  public View viewAuth;

  public SchoolAuthDialog_ViewBinding(final SchoolAuthDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolAuthDialog target = this.target;
    // unbind works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the views' references to the dialog held inside them.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
  }
}
