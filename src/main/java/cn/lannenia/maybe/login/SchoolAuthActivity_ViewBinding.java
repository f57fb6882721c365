/*
 * Connects SchoolAuthActivity's view fields and click handler to its layout, in the way
 * ButterKnife does. The constructor looks up each required id, stores the views in the activity's
 * fields, and routes clicks from six views to onViewClicked. The clickable views are also held
 * here so unbind can detach their listeners. SchoolAuthActivity.onDestroy calls unbind, which
 * clears the activity's view fields and listeners and may run only once.
 */
package cn.lannenia.maybe.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;

public class SchoolAuthActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    public SchoolAuthActivity target;

    /**
     * Views held only so unbind can remove their click listeners; tv_school, tv_save and tv_return
     * have no activity field and are reachable only through these.
     */
    public View backView;
    public View schoolView;
    public View returnView;
    public View schoolNameView;
    public View ignoreView;
    public View saveView;

    public SchoolAuthActivity_ViewBinding(final SchoolAuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // renamed view shows up at bind time.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", IconButtonTextView.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one double tap on save does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName' and method 'onViewClicked'");
        target.tvSchoolName = Utils.castView(view, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        schoolNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
        target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
        ignoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        target.clSuccessContainer = Utils.findRequiredViewAsType(source, R.id.cl_success_container, "field 'clSuccessContainer'", ViewGroup.class);
        // tv_school, tv_save and tv_return are click-only, so only a listener is attached and no
        // activity field is set.
        view = Utils.findRequiredView(source, R.id.tv_school, "method 'onViewClicked'");
        schoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolAuthActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity meets null.
        target.btnBack = null;
        target.tvTitle = null;
        target.tvSchoolName = null;
        target.tvIgnore = null;
        target.tvCurrentPage = null;
        target.rvPics = null;
        target.clSuccessContainer = null;

        // Listeners are detached so these views no longer call back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        schoolNameView.setOnClickListener(null);
        schoolNameView = null;
        ignoreView.setOnClickListener(null);
        ignoreView = null;
        schoolView.setOnClickListener(null);
        schoolView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
