/*
 * Words that may not be sent, with the tip shown to the user.
 */
package cn.lannenia.im.bean.keep;

import java.util.List;

public class ForbiddenWords {

    public List<String> words;
    public String tip_text;
}
