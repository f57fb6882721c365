/*
 * Serializable id and name pair for a school entry.
 */
package cn.lannenia.maybe.bean;

import java.io.Serializable;

public class SchoolItem implements Serializable {
    public int id;
    public String name;

}
