package cn.lannenia.common.bean;

/** The income background of a group entrance effect. */
public class IncomeBG {
}
