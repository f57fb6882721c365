/*
 * Single-field holder for an int friend status.
 */
package cn.lannenia.maybe.bean;

public class StrangerResult {
    public int friend;
}
