/*
 * Supplies the add-photo tile in a multi-type image list. The row's Integer data is never read;
 * binding only turns off long-click on the add icon.
 */
package app.mine.provider;

import cn.moyu.chat.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public  class ImageAddProvider extends BaseItemProvider<Integer , BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.layout_user_image_add;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer data,int position) {
        helper.getView(R.id.iv_photo_add).setLongClickable(false);
    }
}
