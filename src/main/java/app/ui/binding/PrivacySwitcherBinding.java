/*
 * Gives a settings screen typed access to the views of activity_privacy_switcher. These are ten
 * ConstraintLayout containers, ten Switch toggles, twelve TextViews and an included title bar.
 * inflate creates the layout and passes its root to bind, which resolves the 33 children one by
 * one in a fixed order and builds the holder only if all of them are present. The title bar alone
 * is kept not as a view but as a nested TitleBarBinding made from the included view. After
 * binding, callers read and set toggle states and texts through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.binding.TitleBarBinding;
import cn.moyu.chat.R;

public final class PrivacySwitcherBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three callRecommend fields are looked up independently from the root, so bind does not
   * check that the switch and text sit inside this container.
   */
  @NonNull
  public final ConstraintLayout callRecommendCs;

  @NonNull
  public final Switch callRecommendSwitcher;

  @NonNull
  public final TextView callRecommendTv;

  /**
   * The seven layout* containers are resolved in bind in alphabetical order of field name, and
   * that order decides which name is reported when several are missing.
   */
  @NonNull
  public final ConstraintLayout layoutCouplesSwitcher;

  @NonNull
  public final ConstraintLayout layoutGiftWallSwitcher;

  @NonNull
  public final ConstraintLayout layoutGuardSwitcher;

  @NonNull
  public final ConstraintLayout layoutLevelSwitcher;

  /**
   * The location row has both a label and a separate tips text view (tvLocationTips), as does the
   * couples row.
   */
  @NonNull
  public final ConstraintLayout layoutLocationSwitcher;

  @NonNull
  public final ConstraintLayout layoutPrivacySwitcher;

  @NonNull
  public final ConstraintLayout layoutRecommendSwitcher;

  /**
   * Like callRecommendCs and systemMsgCs, this container comes with its own Switch and TextView
   * fields bound by matching name prefixes.
   */
  @NonNull
  public final ConstraintLayout shieldingAssistantCs;

  @NonNull
  public final Switch shieldingAssistantSwitcher;

  @NonNull
  public final TextView shieldingAssistantTv;

  @NonNull
  public final Switch switcherCouplesHidden;

  @NonNull
  public final Switch switcherGiftWallHidden;

  @NonNull
  public final Switch switcherGuardListHidden;

  @NonNull
  public final Switch switcherLevelHidden;

  /**
   * The only switcher field whose name ends in Show rather than Hidden; what checked means is left
   * to the code that reads the toggle.
   */
  @NonNull
  public final Switch switcherLocationShow;

  @NonNull
  public final Switch switcherPrivacyHidden;

  @NonNull
  public final Switch switcherRecommendHidden;

  @NonNull
  public final ConstraintLayout systemMsgCs;

  @NonNull
  public final Switch systemMsgSwitcher;

  @NonNull
  public final TextView systemMsgTv;

  /**
   * Held as a TitleBarBinding rather than a View, so callers reach the title bar's children
   * through it instead of calling findViewById again.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCouplesHidden;

  /**
   * Only the couples and location rows have a tips view; the other rows have just a label.
   */
  @NonNull
  public final TextView tvCouplesHiddenTips;

  @NonNull
  public final TextView tvGiftWallHidden;

  @NonNull
  public final TextView tvGuardListHidden;

  @NonNull
  public final TextView tvLevelHidden;

  @NonNull
  public final TextView tvLocationHidden;

  @NonNull
  public final TextView tvLocationTips;

  @NonNull
  public final TextView tvPrivacyHidden;

  @NonNull
  public final TextView tvRecommendHidden;

  /**
   * Stores references only and does no lookup or checking. Code that calls it directly instead of
   * through bind must itself pass views that belong to the same inflated tree.
   */
  public PrivacySwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callRecommendCs, @NonNull Switch callRecommendSwitcher,
      @NonNull TextView callRecommendTv, @NonNull ConstraintLayout layoutCouplesSwitcher,
      @NonNull ConstraintLayout layoutGiftWallSwitcher,
      @NonNull ConstraintLayout layoutGuardSwitcher, @NonNull ConstraintLayout layoutLevelSwitcher,
      @NonNull ConstraintLayout layoutLocationSwitcher,
      @NonNull ConstraintLayout layoutPrivacySwitcher,
      @NonNull ConstraintLayout layoutRecommendSwitcher,
      @NonNull ConstraintLayout shieldingAssistantCs,
      @NonNull Switch shieldingAssistantSwitcher, @NonNull TextView shieldingAssistantTv,
      @NonNull Switch switcherCouplesHidden, @NonNull Switch switcherGiftWallHidden,
      @NonNull Switch switcherGuardListHidden, @NonNull Switch switcherLevelHidden,
      @NonNull Switch switcherLocationShow, @NonNull Switch switcherPrivacyHidden,
      @NonNull Switch switcherRecommendHidden, @NonNull ConstraintLayout systemMsgCs,
      @NonNull Switch systemMsgSwitcher, @NonNull TextView systemMsgTv,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvCouplesHidden,
      @NonNull TextView tvCouplesHiddenTips, @NonNull TextView tvGiftWallHidden,
      @NonNull TextView tvGuardListHidden, @NonNull TextView tvLevelHidden,
      @NonNull TextView tvLocationHidden, @NonNull TextView tvLocationTips,
      @NonNull TextView tvPrivacyHidden, @NonNull TextView tvRecommendHidden) {
    this.rootView = rootView;
    this.callRecommendCs = callRecommendCs;
    this.callRecommendSwitcher = callRecommendSwitcher;
    this.callRecommendTv = callRecommendTv;
    this.layoutCouplesSwitcher = layoutCouplesSwitcher;
    this.layoutGiftWallSwitcher = layoutGiftWallSwitcher;
    this.layoutGuardSwitcher = layoutGuardSwitcher;
    this.layoutLevelSwitcher = layoutLevelSwitcher;
    this.layoutLocationSwitcher = layoutLocationSwitcher;
    this.layoutPrivacySwitcher = layoutPrivacySwitcher;
    this.layoutRecommendSwitcher = layoutRecommendSwitcher;
    this.shieldingAssistantCs = shieldingAssistantCs;
    this.shieldingAssistantSwitcher = shieldingAssistantSwitcher;
    this.shieldingAssistantTv = shieldingAssistantTv;
    this.switcherCouplesHidden = switcherCouplesHidden;
    this.switcherGiftWallHidden = switcherGiftWallHidden;
    this.switcherGuardListHidden = switcherGuardListHidden;
    this.switcherLevelHidden = switcherLevelHidden;
    this.switcherLocationShow = switcherLocationShow;
    this.switcherPrivacyHidden = switcherPrivacyHidden;
    this.switcherRecommendHidden = switcherRecommendHidden;
    this.systemMsgCs = systemMsgCs;
    this.systemMsgSwitcher = systemMsgSwitcher;
    this.systemMsgTv = systemMsgTv;
    this.titleBar = titleBar;
    this.tvCouplesHidden = tvCouplesHidden;
    this.tvCouplesHiddenTips = tvCouplesHiddenTips;
    this.tvGiftWallHidden = tvGiftWallHidden;
    this.tvGuardListHidden = tvGuardListHidden;
    this.tvLevelHidden = tvLevelHidden;
    this.tvLocationHidden = tvLocationHidden;
    this.tvLocationTips = tvLocationTips;
    this.tvPrivacyHidden = tvPrivacyHidden;
    this.tvRecommendHidden = tvRecommendHidden;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent layout params; the caller typically passes
    // getRoot() to the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the inflated root; when attachToParent is
    // true, the explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySwitcherBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      // The first lookup in the chain; a break from any step jumps past the return to the throw,
      // carrying the name assigned just before it.
      missingId = "callRecommendCs";
      ConstraintLayout callRecommendCs = rootView.findViewById(R.id.call_recommend_cs);
      if (callRecommendCs == null) {
        break missingId;
      }

      missingId = "callRecommendSwitcher";
      Switch callRecommendSwitcher = rootView.findViewById(R.id.call_recommend_switcher);
      if (callRecommendSwitcher == null) {
        break missingId;
      }

      missingId = "callRecommendTv";
      TextView callRecommendTv = rootView.findViewById(R.id.call_recommend_tv);
      if (callRecommendTv == null) {
        break missingId;
      }

      missingId = "layoutCouplesSwitcher";
      ConstraintLayout layoutCouplesSwitcher = rootView.findViewById(R.id.layout_couples_switcher);
      if (layoutCouplesSwitcher == null) {
        break missingId;
      }

      missingId = "layoutGiftWallSwitcher";
      ConstraintLayout layoutGiftWallSwitcher = rootView.findViewById(R.id.layout_gift_wall_switcher);
      if (layoutGiftWallSwitcher == null) {
        break missingId;
      }

      missingId = "layoutGuardSwitcher";
      ConstraintLayout layoutGuardSwitcher = rootView.findViewById(R.id.layout_guard_switcher);
      if (layoutGuardSwitcher == null) {
        break missingId;
      }

      missingId = "layoutLevelSwitcher";
      ConstraintLayout layoutLevelSwitcher = rootView.findViewById(R.id.layout_level_switcher);
      if (layoutLevelSwitcher == null) {
        break missingId;
      }

      missingId = "layoutLocationSwitcher";
      ConstraintLayout layoutLocationSwitcher = rootView.findViewById(R.id.layout_location_switcher);
      if (layoutLocationSwitcher == null) {
        break missingId;
      }

      missingId = "layoutPrivacySwitcher";
      ConstraintLayout layoutPrivacySwitcher = rootView.findViewById(R.id.layout_privacy_switcher);
      if (layoutPrivacySwitcher == null) {
        break missingId;
      }

      missingId = "layoutRecommendSwitcher";
      ConstraintLayout layoutRecommendSwitcher = rootView.findViewById(R.id.layout_recommend_switcher);
      if (layoutRecommendSwitcher == null) {
        break missingId;
      }

      missingId = "shieldingAssistantCs";
      ConstraintLayout shieldingAssistantCs = rootView.findViewById(R.id.shielding_assistant_cs);
      if (shieldingAssistantCs == null) {
        break missingId;
      }

      missingId = "shieldingAssistantSwitcher";
      Switch shieldingAssistantSwitcher = rootView.findViewById(R.id.shielding_assistant_switcher);
      if (shieldingAssistantSwitcher == null) {
        break missingId;
      }

      missingId = "shieldingAssistantTv";
      TextView shieldingAssistantTv = rootView.findViewById(R.id.shielding_assistant_tv);
      if (shieldingAssistantTv == null) {
        break missingId;
      }

      missingId = "switcherCouplesHidden";
      Switch switcherCouplesHidden = rootView.findViewById(R.id.switcher_couples_hidden);
      if (switcherCouplesHidden == null) {
        break missingId;
      }

      missingId = "switcherGiftWallHidden";
      Switch switcherGiftWallHidden = rootView.findViewById(R.id.switcher_gift_wall_hidden);
      if (switcherGiftWallHidden == null) {
        break missingId;
      }

      missingId = "switcherGuardListHidden";
      Switch switcherGuardListHidden = rootView.findViewById(R.id.switcher_guard_list_hidden);
      if (switcherGuardListHidden == null) {
        break missingId;
      }

      missingId = "switcherLevelHidden";
      Switch switcherLevelHidden = rootView.findViewById(R.id.switcher_level_hidden);
      if (switcherLevelHidden == null) {
        break missingId;
      }

      // As with every step, a null here stops the chain at once, so later views such as the text
      // views are not looked up at all.
      missingId = "switcherLocationShow";
      Switch switcherLocationShow = rootView.findViewById(R.id.switcher_location_show);
      if (switcherLocationShow == null) {
        break missingId;
      }

      missingId = "switcherPrivacyHidden";
      Switch switcherPrivacyHidden = rootView.findViewById(R.id.switcher_privacy_hidden);
      if (switcherPrivacyHidden == null) {
        break missingId;
      }

      missingId = "switcherRecommendHidden";
      Switch switcherRecommendHidden = rootView.findViewById(R.id.switcher_recommend_hidden);
      if (switcherRecommendHidden == null) {
        break missingId;
      }

      missingId = "systemMsgCs";
      ConstraintLayout systemMsgCs = rootView.findViewById(R.id.system_msg_cs);
      if (systemMsgCs == null) {
        break missingId;
      }

      missingId = "systemMsgSwitcher";
      Switch systemMsgSwitcher = rootView.findViewById(R.id.system_msg_switcher);
      if (systemMsgSwitcher == null) {
        break missingId;
      }

      missingId = "systemMsgTv";
      TextView systemMsgTv = rootView.findViewById(R.id.system_msg_tv);
      if (systemMsgTv == null) {
        break missingId;
      }

      missingId = "titleBar";
      // Looked up as a plain View because TitleBarBinding.bind takes the included layout's root;
      // this null check covers only the include itself, not its children.
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Binding of the nested title bar happens mid-chain, before the text view lookups; whatever
      // TitleBarBinding.bind throws is not caught here and escapes without this method's missingId
      // message.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      missingId = "tvCouplesHidden";
      TextView tvCouplesHidden = rootView.findViewById(R.id.tv_couples_hidden);
      if (tvCouplesHidden == null) {
        break missingId;
      }

      missingId = "tvCouplesHiddenTips";
      TextView tvCouplesHiddenTips = rootView.findViewById(R.id.tv_couples_hidden_tips);
      if (tvCouplesHiddenTips == null) {
        break missingId;
      }

      missingId = "tvGiftWallHidden";
      TextView tvGiftWallHidden = rootView.findViewById(R.id.tv_gift_wall_hidden);
      if (tvGiftWallHidden == null) {
        break missingId;
      }

      missingId = "tvGuardListHidden";
      TextView tvGuardListHidden = rootView.findViewById(R.id.tv_guard_list_hidden);
      if (tvGuardListHidden == null) {
        break missingId;
      }

      missingId = "tvLevelHidden";
      TextView tvLevelHidden = rootView.findViewById(R.id.tv_level_hidden);
      if (tvLevelHidden == null) {
        break missingId;
      }

      missingId = "tvLocationHidden";
      TextView tvLocationHidden = rootView.findViewById(R.id.tv_location_hidden);
      if (tvLocationHidden == null) {
        break missingId;
      }

      // The tips views are looked up right after their neighbours in alphabetical order, so a
      // missing tv_location_tips is reported only if tv_location_hidden was found.
      missingId = "tvLocationTips";
      TextView tvLocationTips = rootView.findViewById(R.id.tv_location_tips);
      if (tvLocationTips == null) {
        break missingId;
      }

      missingId = "tvPrivacyHidden";
      TextView tvPrivacyHidden = rootView.findViewById(R.id.tv_privacy_hidden);
      if (tvPrivacyHidden == null) {
        break missingId;
      }

      missingId = "tvRecommendHidden";
      TextView tvRecommendHidden = rootView.findViewById(R.id.tv_recommend_hidden);
      if (tvRecommendHidden == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, ten Switches and twelve TextViews, so a swapped pair would still compile yet point
      // fields at the wrong views. The nested binding_titleBar goes where the constructor expects
      // the TitleBarBinding.
      return new PrivacySwitcherBinding((ConstraintLayout) rootView, callRecommendCs,
          callRecommendSwitcher, callRecommendTv, layoutCouplesSwitcher, layoutGiftWallSwitcher,
          layoutGuardSwitcher, layoutLevelSwitcher, layoutLocationSwitcher, layoutPrivacySwitcher,
          layoutRecommendSwitcher, shieldingAssistantCs, shieldingAssistantSwitcher,
          shieldingAssistantTv, switcherCouplesHidden, switcherGiftWallHidden,
          switcherGuardListHidden, switcherLevelHidden, switcherLocationShow, switcherPrivacyHidden,
          switcherRecommendHidden, systemMsgCs, systemMsgSwitcher, systemMsgTv, binding_titleBar,
          tvCouplesHidden, tvCouplesHiddenTips, tvGiftWallHidden, tvGuardListHidden, tvLevelHidden,
          tvLocationHidden, tvLocationTips, tvPrivacyHidden, tvRecommendHidden);
    }
    // For example, with every view present except system_msg_switcher, missingId is
    // "systemMsgSwitcher" and the exception message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
