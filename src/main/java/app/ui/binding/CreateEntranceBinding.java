/*
 * Holds typed references to the five child views of the popup_create_entrence layout, beneath a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the result to bind.
 * bind looks up each view by id and throws a NullPointerException naming the first one not found,
 * so a constructed binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class CreateEntranceBinding {
  @NonNull
  public final TextView groupChatCreateTxt;

  @NonNull
  public final TextView groupCreateTxt;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final TextView voiceRoomCreateTxt;

  @NonNull
  public final ConstraintLayout rootView;

  public CreateEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupChatCreateTxt, @NonNull TextView groupCreateTxt,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull TextView voiceRoomCreateTxt) {
    this.rootView = rootView;
    this.groupChatCreateTxt = groupChatCreateTxt;
    this.groupCreateTxt = groupCreateTxt;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.voiceRoomCreateTxt = voiceRoomCreateTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the inflater never attaches. Attaching is
    // done by hand below, so attachToParent true with a null parent throws a NullPointerException
    // on addView.
    View root = inflater.inflate(R.layout.popup_create_entrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEntranceBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the exception names the field whose lookup failed.
    // If view_line is absent, the message ends in viewLine.
    missingId = "groupChatCreateTxt";
    TextView groupChatCreateTxt = rootView.findViewById(R.id.group_chat_create_txt);
    if (groupChatCreateTxt != null) {
      missingId = "groupCreateTxt";
      TextView groupCreateTxt = rootView.findViewById(R.id.group_create_txt);
      if (groupCreateTxt != null) {
        missingId = "viewLine";
        View viewLine = rootView.findViewById(R.id.view_line);
        if (viewLine != null) {
          missingId = "viewLine2";
          View viewLine2 = rootView.findViewById(R.id.view_line2);
          if (viewLine2 != null) {
            missingId = "voiceRoomCreateTxt";
            TextView voiceRoomCreateTxt = rootView.findViewById(R.id.voice_room_create_txt);
            if (voiceRoomCreateTxt != null) {
              // The cast throws a ClassCastException if the root view is not a ConstraintLayout.
              return new CreateEntranceBinding((ConstraintLayout) rootView, groupChatCreateTxt,
                  groupCreateTxt, viewLine, viewLine2, voiceRoomCreateTxt);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
