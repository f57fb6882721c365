package cn.lannenia.maybe.bean;

public class FloatDialogBeanWrapper {

    /** 2002: the first charge entry was dismissed. */
    public int status;
    public FloatDialogBean data;
}
