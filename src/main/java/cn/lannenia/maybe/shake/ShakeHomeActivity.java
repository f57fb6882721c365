package cn.lannenia.maybe.shake;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The shake screen, opened to start a shake match (the match itself comes with the shake part).
 */
@Route(path = "/shake/home")
public class ShakeHomeActivity extends BaseActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("摇一摇");
        setContentView(title);
    }
}
