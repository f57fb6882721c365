/*
 * Check-in summary: the number of check-in days, plus one record each with title, icon, gift
 * value, tomorrow's reward text and a status.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class CheckInfo {

    private int check_in_days;
    private List<CheckInRecordsBean> check_in_records;

    public int getCheck_in_days() {
        return check_in_days;
    }

    public List<CheckInRecordsBean> getCheck_in_records() {
        return check_in_records;
    }

    /**
     * A static nested class, so records can be created without an enclosing CheckInfo.
     */
    public static class CheckInRecordsBean {
        private String title;
        private String icon;
        private String gift_package_value;
        private String tomorrow_receive;
        /** 1: checked in, 2: today's, to check in. */
        private int check_in_status;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getGift_package_value() {
            return gift_package_value;
        }

        public String getTomorrow_receive() {
            return tomorrow_receive;
        }

        public int getCheck_in_status() {
            return check_in_status;
        }

        /**
         * The only setter anywhere in CheckInfo, so the status is the one record value that can
         * change after creation.
         */
        public void setCheck_in_status(int check_in_status) {
            this.check_in_status = check_in_status;
        }
    }
}
