package cn.lannenia.maybe.message.group.bean;

/** The group's diversion settings that its dialog shows. */
public class DiversionConfig {
}
