/*
 * Opens the trend publishing screen. onCreate binds the layout, sets the title and back action,
 * and fills a three-column grid. The grid's adapter starts with a single empty
 * TrendPostImageWrapper, which shows as the add tile. Nothing here posts a trend.
 */
package app.chat.trend;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.ArrayList;

import app.ui.binding.TrendPostBinding;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.TrendPostImageWrapper;
import weli.trend.adapter.TrendPostAddProvider;
import weli.trend.adapter.TrendPostImageProvider;

/** Publishing a trend; here only the screen that opens, with its media grid holding the add tile. */
@Route(path = "/trend/publish_trend")
public class TrendPostActivity extends BaseActivity {
    public TrendPostBinding binding;
    public PostImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrendPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.includeTitleBar.tvTitle.setText("发布动态");
        // Back only closes the screen; nothing is kept.
        binding.includeTitleBar.ivBack.setOnClickListener(v -> finish());
        adapter = new PostImageAdapter();
        // Added straight to the data before setAdapter, so no notify call is needed; its empty url
        // makes it the add tile.
        adapter.getData().add(new TrendPostImageWrapper());
        binding.trendImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.trendImageRecyclerView.setAdapter(adapter);
    }

    /** Picked images and videos (view type 0) and the add tile, the wrapper without a url (1). */
    public static class PostImageAdapter extends MultipleItemRvAdapter<TrendPostImageWrapper, DefaultViewHolder> {

        public PostImageAdapter() {
            super(new ArrayList<>());
            // finishInitialize calls registerItemProvider, so both providers exist before any row
            // is bound.
            finishInitialize();
        }

        @Override
        protected int getViewType(TrendPostImageWrapper item) {
            // Both a null and an empty url give the add tile.
            return TextUtils.isEmpty(item.url) ? 1 : 0;
        }

        @Override
        public void registerItemProvider() {
            mProviderDelegate.registerProvider(new TrendPostImageProvider(true));
            mProviderDelegate.registerProvider(new TrendPostAddProvider());
        }
    }
}
