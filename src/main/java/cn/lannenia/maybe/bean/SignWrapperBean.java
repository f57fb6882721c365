/*
 * Wraps a check-in result typed as Object, which callers must cast to use.
 */
package cn.lannenia.maybe.bean;

public class SignWrapperBean {

    private Object check_in_result;

    public Object getCheck_in_result() {
        return check_in_result;
    }
}
