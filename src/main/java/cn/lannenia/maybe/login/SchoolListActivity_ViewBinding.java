/*
 * Connects SchoolListActivity's four view fields and its click handler to its layout, as
 * ButterKnife does. The constructor finds each required id and sends clicks on the clear icon and
 * the back button to onViewClicked. It keeps those two views so unbind can detach their listeners.
 * unbind may run once; it nulls the activity's fields and removes both listeners.
 */
package cn.lannenia.maybe.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public SchoolListActivity target;

    public View backView;
    public View deleteView;

    public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_delete is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores taps that come in too quickly one after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvSchoolList = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'rvSchoolList'", RecyclerView.class);
        // btn_back is click-only here, since the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolListActivity target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.ivDelete = null;
        target.rvSchoolList = null;

        // Removing the listeners stops the clear icon and back button from calling the activity
        // after unbind.
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
