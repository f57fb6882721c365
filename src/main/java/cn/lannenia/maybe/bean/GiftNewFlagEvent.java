/*
 * Event object carrying one int newGiftFlag, set once in the constructor.
 */
package cn.lannenia.maybe.bean;

public class GiftNewFlagEvent {
    public int newGiftFlag;

    public GiftNewFlagEvent(int newGiftFlag) {
        this.newGiftFlag = newGiftFlag;
    }
}
