/*
 * Pairs a red package bean with a source string. Both fields are private and final and are read
 * back only through the two getters.
 */
package app.core.feature.event;

import cn.lannenia.maybe.bean.CommonRedPackageBean;

public class RedPackageEvent {
    private final CommonRedPackageBean redPackage;
    private final String source;

    public RedPackageEvent(CommonRedPackageBean redPackage, String source) {
        this.redPackage = redPackage;
        this.source = source;
    }

    public CommonRedPackageBean getRedPackage() { return redPackage; }

    public String getSource() { return source; }
}
