/*
 * Shows one photo, loaded from the row's URL string, in a multi-type image grid. It also registers
 * the delete button as a child-click target, so taps on it reach the hosting adapter's child-click
 * listener.
 */
package app.mine.provider;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public  class UserImageProvider extends BaseItemProvider<String , DefaultViewHolder> {

    public UserImageProvider(int imageNumber) {
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.layout_user_image;
    }

    @Override
    public void convert(DefaultViewHolder helper, String data,int position) {
        helper.addOnClickListener(R.id.iv_delete);
        ((NetImageView) helper.getView(R.id.iv_photo)).loadImage(data, 0);

    }
}
