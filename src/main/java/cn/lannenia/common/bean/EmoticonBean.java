/*
 * Emoticon with its name, icon URL and list of special icon URLs.
 */
package cn.lannenia.common.bean;

import java.util.List;

public class EmoticonBean {

    public String name;
    public String icon_url;
    public List<String> spec_icon_urls;
}
