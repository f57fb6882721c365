/*
 * Carries the teen mode popup's text in a single field.
 */
package com.example.work.bean.keep;

public class TeenModeBean {

    public String teen_popup_content;
}
