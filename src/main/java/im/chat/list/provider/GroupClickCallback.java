package im.chat.list.provider;

import app.router.ChatRouter;

import cn.lannenia.maybe.message.group.bean.GroupListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a group row, once its notification setting is known: opens the group chat.
 */
public class GroupClickCallback implements Function1<Boolean, Unit> {
    public final GroupListProvider provider;
    public final GroupListBean group;

    public GroupClickCallback(GroupListProvider provider, GroupListBean group) {
        this.provider = provider;
        this.group = group;
    }

    @Override
    public Unit invoke(Boolean unnoticed) {
        ChatRouter.openGroupChat(group.getGroup_id(), group.getGroup_name(), group.getGroup_im_id(), group.getType(), "list");
        return Unit.INSTANCE;
    }
}
