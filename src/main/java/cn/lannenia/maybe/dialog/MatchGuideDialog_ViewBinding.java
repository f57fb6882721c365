/*
 * Connects MatchGuideDialog's fields and click handler to views in the inflated layout. It looks
 * up tv_start_match, video_view and iv_close and assigns the matching fields. Clicks on both
 * buttons go to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and can run only once.
 */
package cn.lannenia.maybe.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;

public class MatchGuideDialog_ViewBinding implements Unbinder {
  public MatchGuideDialog target;

  public View viewStartMatch;

  public View viewClose;

  public MatchGuideDialog_ViewBinding(final MatchGuideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_start_match, "field 'tvStartMatch' and method 'onViewClicked'");
    target.tvStartMatch = Utils.castView(view, R.id.tv_start_match, "field 'tvStartMatch'", TextView.class);
    viewStartMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MatchGuideDialog target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartMatch = null;
    target.videoView = null;

    viewStartMatch.setOnClickListener(null);
    viewStartMatch = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
