/*
 * Dialog prompting the user to verify their school. The auth button reads the current status from
 * UserManager and either opens SchoolAuthActivity, shows a waiting toast, or does nothing, then
 * always closes the dialog. The close button just dismisses. ButterKnife binds the click handler
 * in onCreate after the layout is set.
 */
package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.moyu.chat.R;
import cn.lannenia.maybe.bean.UserCollegeInfo;
import cn.lannenia.maybe.login.SchoolAuthActivity;

import app.core.main.account.UserManager;
import lib.core.common.toast.ToastUtils;

public class SchoolAuthDialog extends Dialog {

       public SchoolAuthDialog(Context context) {
              super(context, R.style.no_background_dialog);
       }

       @Override
       public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              setContentView(R.layout.dialog_school_auth);
              // Must follow setContentView, because binding looks up iv_close and tv_auth in the
              // content view.
              ButterKnife.bind(this);
              setCanceledOnTouchOutside(false);

              Window win = getWindow();
              if (win != null) {
                     // Full width and content height, centered vertically.
                     win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                     win.setGravity(Gravity.CENTER_VERTICAL);
              }
       }

       @OnClick({R.id.iv_close, R.id.tv_auth})
       public void onViewClicked(View view) {
              switch (view.getId()) {
                     case R.id.iv_close:
                            dismiss();
                            break;
                     case R.id.tv_auth:
                            // Not submitted (0) and rejected (-1) both send the user to
                            // SchoolAuthActivity to submit; status is read again for each
                            // comparison.
                            if (UserManager.getSchoolAuthStatus() == UserCollegeInfo.STATUS_NOT_COMMIT || UserManager.getSchoolAuthStatus() == UserCollegeInfo.STATUS_NOT_PASS) {
                                   SchoolAuthActivity.start(getContext(), false);
                            } else {
                                   // Waiting (1) gets a toast, while passed (2) or any other value
                                   // gets no action besides the dismiss below.
                                   if (UserManager.getSchoolAuthStatus() == UserCollegeInfo.STATUS_WAITING) {
                                          ToastUtils.show(getContext(), "您上传的学校认证正在审核中，请耐心等待");
                                   }
                            }
                            dismiss();
                            break;
                     default:
                            break;
              }
       }
}
