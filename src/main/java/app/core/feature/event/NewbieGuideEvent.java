/*
 * Carries one guide object in a public field that stays writable after construction.
 */
package app.core.feature.event;

import cn.lannenia.maybe.bean.NewbieRewardsTaskGuide;

public class NewbieGuideEvent {
    public NewbieRewardsTaskGuide guide;

    public NewbieGuideEvent(NewbieRewardsTaskGuide guide) {
        this.guide = guide;
    }
}
