/*
 * Holds one unread_count, which stays 0 until set.
 */
package cn.lannenia.maybe.bean;

public class Combine {

    public int unread_count;
}
