/*
 * Immutable event carrying a gift item, whether it is the first gift, and the fragment class it is
 * addressed to.
 */
package c.c.f.o;

import cn.lannenia.maybe.bean.GiftItemBean;

public class GiftUpdateEvent {
    public final GiftItemBean giftItem;
    public final boolean isFirstGift;
    public final Class<?> targetFragment;

    public GiftUpdateEvent(GiftItemBean giftItem, boolean isFirstGift, Class<?> targetFragment) {
        this.giftItem = giftItem;
        this.isFirstGift = isFirstGift;
        this.targetFragment = targetFragment;
    }
}
