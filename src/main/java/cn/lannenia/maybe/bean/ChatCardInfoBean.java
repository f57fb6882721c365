/*
 * Wraps the card_land data of a chat card, exposed read-only through one getter.
 */
package cn.lannenia.maybe.bean;

public class ChatCardInfoBean {

    private CardLandBean card_land;

    public CardLandBean getCard_land() {
        return card_land;
    }
}
