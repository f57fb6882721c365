package cn.lannenia.maybe.bean;

/** The choices the server gives for reminding a friend about a land operation. */
public class LandOperationRemindDialog {
}
