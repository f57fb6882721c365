package cn.lannenia.common.bean;

public class InitInfoBean {

    public ShakeConfig shake_config;
    /** The square (group chat) tab shows on the main screen. */
    public boolean show_square_tab;

    public static class ShakeConfig {
        public String title;
        public String desc;
        public int show_time;
        public long delay_time;
    }
}
