package cn.lannenia.maybe.bean;

import java.util.ArrayList;
import java.util.List;

public class HomePopupBean {

    public List<ImagePopupBean> image_popups;

    /** The popups of one tab, in server order. */
    public List<ImagePopupBean> getTabImagePopups(int tab) {
        List<ImagePopupBean> list = new ArrayList<>();
        // A null list yields a new, empty list, never null, and callers may add to the result
        // freely.
        if (image_popups == null) return list;
        for (ImagePopupBean bean : image_popups) {
            // Plain int equality: with tab 2, only entries whose tab is 2 are kept, in their
            // original order.
            if (bean.tab == tab) list.add(bean);
        }
        return list;
    }
}
