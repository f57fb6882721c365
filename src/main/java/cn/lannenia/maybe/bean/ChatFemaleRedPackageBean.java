package cn.lannenia.maybe.bean;

/** The red package a female user gets for replying in time. */
public class ChatFemaleRedPackageBean {

    private Integer residue_second;
    private String red_package_desc;
    private String tip;

    public Integer getResidue_second() {
        return residue_second;
    }

    public String getRed_package_desc() {
        return red_package_desc;
    }

    public String getTip() {
        return tip;
    }
}
