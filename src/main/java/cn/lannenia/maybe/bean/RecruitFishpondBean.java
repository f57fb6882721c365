package cn.lannenia.maybe.bean;

/** What the recruit-to-fishpond dialog shows. */
public class RecruitFishpondBean {
}
