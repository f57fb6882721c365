package cn.lannenia.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** The app's row holder for its quick adapters and item providers. */
public class DefaultViewHolder extends BaseViewHolder {

    public DefaultViewHolder(View view) {
        super(view);
    }
}
