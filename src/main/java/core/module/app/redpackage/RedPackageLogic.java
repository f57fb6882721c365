package core.module.app.redpackage;

import android.content.Context;
import android.text.TextUtils;

import cn.lannenia.maybe.bean.ChatRedPackageBean;

import lib.core.common.toast.ToastUtils;

/** A tap on the chat red package with none left: shows the server's tip. */
public class RedPackageLogic {
    private final Context context;

    public RedPackageLogic(Context context) {
        this.context = context;
    }

    public void handle(ChatRedPackageBean bean) {
        if (!TextUtils.isEmpty(bean.getTip_msg())) {
            ToastUtils.show(context, bean.getTip_msg());
        }
    }
}
