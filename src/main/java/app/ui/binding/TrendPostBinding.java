/*
 * Binds the activity_trend_post layout: an included title bar, a loading view, a charge row with
 * its text, a content edit field, a count text, an image list, a post text and a switch. bind
 * starts with the include and wraps it in TitleBarBinding. It then fetches the remaining eight
 * children by ID and throws at the first one that is absent. inflate creates the view tree and
 * always routes it through bind, so a binding obtained either way has all eight of those view
 * fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.binding.TitleBarBinding;
import cn.moyu.chat.R;
import cn.lannenia.common.view.LoadingView;

public final class TrendPostBinding {
    public final ConstraintLayout rootView;
    public final TitleBarBinding includeTitleBar;
    public final LoadingView loadingView;
    /**
     * Container for the charge option inside the root. It is a second ConstraintLayout and must
     * not be confused with rootView.
     */
    public final ConstraintLayout trendChargeConstraintLayout;
    public final TextView trendChargeTxt;
    public final EditText trendContentEdit;
    public final TextView trendCountTxt;
    public final RecyclerView trendImageRecyclerView;
    public final TextView trendPostTxt;
    /**
     * Uses the platform Switch widget, so the cast at lookup needs the XML element to be that
     * class or a subclass of it.
     */
    public final Switch trendSwitch;

    public TrendPostBinding(ConstraintLayout constraintLayout, TitleBarBinding titleBarBinding, LoadingView loadingView, ConstraintLayout constraintLayout2, TextView textView, EditText editText, TextView textView2, RecyclerView recyclerView, TextView textView3, Switch switchView) {
        this.rootView = constraintLayout;
        this.includeTitleBar = titleBarBinding;
        this.loadingView = loadingView;
        this.trendChargeConstraintLayout = constraintLayout2;
        this.trendChargeTxt = textView;
        this.trendContentEdit = editText;
        this.trendCountTxt = textView2;
        this.trendImageRecyclerView = recyclerView;
        this.trendPostTxt = textView3;
        this.trendSwitch = switchView;
    }

    public static TrendPostBinding bind(View view) {
        String str;
        // The title bar include is checked first, so a layout that lacks it reports
        // includeTitleBar even if other children are also missing.
        View findViewById = view.findViewById(R.id.include_title_bar);
        if (findViewById != null) {
            // Anything TitleBarBinding.bind throws propagates from here, before loading_view is
            // looked up.
            TitleBarBinding bind = TitleBarBinding.bind(findViewById);
            LoadingView loadingView = (LoadingView) view.findViewById(R.id.loading_view);
            if (loadingView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.trend_charge_constraint_layout);
                if (constraintLayout != null) {
                    TextView textView = (TextView) view.findViewById(R.id.trend_charge_txt);
                    if (textView != null) {
                        EditText editText = (EditText) view.findViewById(R.id.trend_content_edit);
                        if (editText != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.trend_count_txt);
                            if (textView2 != null) {
                                // Image list. Its adapter and layout manager are not set here and
                                // are left for the caller.
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.trend_image_recycler_view);
                                if (recyclerView != null) {
                                    TextView textView3 = (TextView) view.findViewById(R.id.trend_post_txt);
                                    if (textView3 != null) {
                                        Switch switchView = (Switch) view.findViewById(R.id.trend_switch);
                                        if (switchView != null) {
                                            // Arguments must follow the constructor's order. The
                                            // two ConstraintLayout slots and the three TextView
                                            // slots would accept each other's values without a
                                            // compile error.
                                            return new TrendPostBinding((ConstraintLayout) view, bind, loadingView, constraintLayout, textView, editText, textView2, recyclerView, textView3, switchView);
                                        }
                                        str = "trendSwitch";
                                    } else {
                                        str = "trendPostTxt";
                                    }
                                } else {
                                    str = "trendImageRecyclerView";
                                }
                            } else {
                                str = "trendCountTxt";
                            }
                        } else {
                            str = "trendContentEdit";
                        }
                    } else {
                        str = "trendChargeTxt";
                    }
                } else {
                    str = "trendChargeConstraintLayout";
                }
            } else {
                str = "loadingView";
            }
        } else {
            str = "includeTitleBar";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static TrendPostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Layout params come from viewGroup, but attaching waits for addView, so bind gets the
     * inflated root itself. If z is true and viewGroup is null, addView throws.
     */
    public static TrendPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_trend_post, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
