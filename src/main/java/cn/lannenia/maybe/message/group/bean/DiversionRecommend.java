/*
 * Holds an optional group-invite red packet; its fields have getters and no setters here.
 */
package cn.lannenia.maybe.message.group.bean;

public class DiversionRecommend {

    /**
     * Null when no packet is set, so callers need to check it before reading.
     */
    private DiversionRedPack diversion_red_pack;

    public DiversionRedPack getDiversion_red_pack() {
        return diversion_red_pack;
    }

    /** A red packet that invites into a group. */
    public static class DiversionRedPack {
        private long group_id;
        private String group_name;
        private String group_im_id;

        public long getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_im_id() {
            return group_im_id;
        }
    }
}
