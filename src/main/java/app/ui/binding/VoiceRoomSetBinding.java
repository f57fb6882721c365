/*
 * Binds the voice-room settings screen layout to a holder with three edit fields, a nested
 * title-bar binding, a manager list, a Switch and a text view. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order and throws on the first missing one. The
 * included title bar is bound inside this bind through TitleBarBinding.bind, so one call yields
 * both holders.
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

public final class VoiceRoomSetBinding {
    public final ConstraintLayout root;
    public final EditText etRoomAnnounce;
    public final EditText etRoomName;
    public final EditText etRoomWelcome;
    public final TitleBarBinding includeTitleBar;
    public final RecyclerView rvManager;
    public final Switch switcher;
    public final TextView tvRoomSet;

    /**
     * Stores the given views and the already-built title-bar binding with no checks; the three
     * EditText parameters share a type, so swapping them compiles silently.
     */
    public VoiceRoomSetBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2, EditText editText3, TitleBarBinding titleBarBinding, RecyclerView recyclerView, Switch switchView, TextView textView) {
        this.root = constraintLayout;
        this.etRoomAnnounce = editText;
        this.etRoomName = editText2;
        this.etRoomWelcome = editText3;
        this.includeTitleBar = titleBarBinding;
        this.rvManager = recyclerView;
        this.switcher = switchView;
        this.tvRoomSet = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static VoiceRoomSetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params, with attach false; the view is added by hand when z
     * is true, and z true with a null parent fails at addView.
     */
    public static VoiceRoomSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_voice_room_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static VoiceRoomSetBinding bind(View view) {
        EditText editText = (EditText) view.findViewById(R.id.et_room_announce);
        String str;
        if (editText != null) {
            EditText editText2 = (EditText) view.findViewById(R.id.et_room_name);
            if (editText2 != null) {
                EditText editText3 = (EditText) view.findViewById(R.id.et_room_welcome);
                if (editText3 != null) {
                    // The include's root is fetched as a plain View and null-checked before the
                    // nested bind, so a missing include reports includeTitleBar instead of
                    // reaching TitleBarBinding.bind.
                    View findViewById = view.findViewById(R.id.include_title_bar);
                    if (findViewById != null) {
                        // Runs before the list, Switch and text lookups, so any exception
                        // TitleBarBinding.bind throws ends this bind before those are searched.
                        TitleBarBinding titleBarBinding = TitleBarBinding.bind(findViewById);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_manager);
                        if (recyclerView != null) {
                            Switch switchView = (Switch) view.findViewById(R.id.switcher);
                            if (switchView != null) {
                                TextView textView = (TextView) view.findViewById(R.id.tv_room_set);
                                if (textView != null) {
                                    // Reached only after all seven lookups succeed; the root cast
                                    // throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new VoiceRoomSetBinding((ConstraintLayout) view, editText, editText2, editText3, titleBarBinding, recyclerView, switchView, textView);
                                }
                                str = "tvRoomSet";
                            } else {
                                str = "switcher";
                            }
                        } else {
                            str = "rvManager";
                        }
                    } else {
                        str = "includeTitleBar";
                    }
                } else {
                    str = "etRoomWelcome";
                }
            } else {
                str = "etRoomName";
            }
        } else {
            str = "etRoomAnnounce";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
