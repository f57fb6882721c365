package cn.lannenia.maybe.my;

import android.os.Bundle;
import android.widget.TextView;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The video recording screen that registration goes on to; here only the screen that opens.
 */
public class RecordVideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("录制视频");
        setContentView(title);
    }
}
