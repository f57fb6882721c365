/*
 * An activity marked as not cancelable; onCreate adds nothing beyond the superclass.
 */
package cn.lannenia.maybe.update;

import android.os.Bundle;

import cn.lannenia.base.activity.BaseActivity;

public class DialogActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isCancelable() {
        // Always false; no condition here makes it cancelable.
        return false;
    }
}
