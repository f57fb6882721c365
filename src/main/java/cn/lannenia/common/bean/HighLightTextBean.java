/*
 * Text with the parts to highlight and their highlight colour.
 */
package cn.lannenia.common.bean;

import java.util.List;

public class HighLightTextBean {

    public String text;
    public List<String> hl_parts;
    public String hl_color;
}
