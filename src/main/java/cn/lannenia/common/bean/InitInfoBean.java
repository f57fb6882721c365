package cn.lannenia.common.bean;

public class InitInfoBean {

    public ShakeConfig shake_config;

    public static class ShakeConfig {
        public String title;
        public String desc;
        public int show_time;
        public long delay_time;
    }
}
