/*
 * Robolectric tests for trend rows. TrendListFragment loads "api/trend/list" and shows rows, and a
 * banner tap opens MediaViewerActivity. TrendItemBinder folds long text for a prefixed list and
 * hides the action bar in unlock mode. TrendListFragment.TrendAdapter colours the replied nick in
 * comment rows, and TrendPostActivity's grid has media tiles and an add tile. All screens run on
 * one AppCompatActivity host, and some checks read the shared StatisticsUtils.EVENTS log.
 */
package weli.trend.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.chat.trend.TrendListFragment;
import app.chat.trend.TrendPostActivity;
import c.c.d.p0.StatisticsUtils;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.base.view.banner.Banner;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.TrendBean;
import cn.lannenia.maybe.bean.TrendCommentBean;
import cn.lannenia.maybe.bean.TrendPostImageWrapper;
import cn.moyu.chat.R;
import lib.media.viewer.MediaViewerActivity;
import lib.media.viewer.args.MediaViewerArgs;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TrendRowsTest {
    @Rule
    public ServerRule stand = new ServerRule();
    /**
     * A fresh host is built for each test instance.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Parses a trend with Gson so that tests can give only the fields they need.
     */
    private static TrendBean trend(String json) {
        return new Gson().fromJson(json, TrendBean.class);
    }

    /**
     * Inflates item_trend_list with no parent and binds it straight through TrendItemBinder,
     * skipping any adapter; prefix and isUnlock are the values under test.
     */
    private DefaultViewHolder bind(TrendBean item, String prefix, boolean isUnlock) {
        DefaultViewHolder holder = new DefaultViewHolder(LayoutInflater.from(host).inflate(R.layout.item_trend_list, null));
        new TrendItemBinder().bind(host, holder, item, true, prefix, isUnlock);
        return holder;
    }

    @Test
    public void trendRowShowsTheTrendAndHandsItsActionsOn() throws Exception {
        // One trend with id 7, an image and a video, and comment_count 3.
        stand.give("api/trend/list", "{\"code\":0,\"data\":[{\"id\":7,\"uid\":2,\"nick\":\"小雨\",\"content\":\"看海\",\"comment_count\":3,"
                + "\"resource_list\":[{\"type\":\"IMAGE\",\"url\":\"a.png\"},{\"type\":\"VIDEO\",\"url\":\"b.mp4\"}]}]}");
        // The fragment's root view is the RecyclerView; idling lets the load and the first layout
        // finish before rows are read.
        TrendListFragment fragment = new TrendListFragment("all");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) fragment.getView()).getChildAt(0);
        // With no praise count the label shows "点赞" instead of a number. The short content needs
        // no expand control, and in this list the view-action icon is hidden.
        assertEquals("点赞", ((TextView) row.findViewById(R.id.tv_praise_count)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_expand).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_view_action).getVisibility());

        Banner banner = row.findViewById(R.id.img_view_banner);
        // Page 1 is the video, so the viewer opens at POSITION 1 with VIDEO_SELECT set.
        banner.getViewPager().setCurrentItem(1);
        banner.getViewPager().getChildAt(1).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(MediaViewerArgs.POSITION, -1));
        assertTrue(viewer.getBooleanExtra(MediaViewerArgs.VIDEO_SELECT, false));
        // The viewer's counter is 1-based over both resources: position 1 of 2 reads "2/2".
        MediaViewerActivity shown = Robolectric.buildActivity(MediaViewerActivity.class, viewer).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/2", ((TextView) page.getChildAt(0)).getText().toString());
        // The tap is logged in StatisticsUtils.EVENTS, with the trend id 7 in the entry.
        assertTrue(StatisticsUtils.EVENTS.contains("click -121 7 "));
    }

    @Test
    public void aPrefixFoldsLongTextAndUnlockModeHidesTheActionBar() {
        // Four lines of content with the "follow" prefix fold to 3 lines under "展开". A tap on it
        // lifts the limit to Integer.MAX_VALUE and changes the label to "收起".
        DefaultViewHolder holder = bind(trend("{\"uid\":2,\"fee\":1,\"praise_count\":5,\"is_praise\":true,\"content\":\"一\\n二\\n三\\n四\",\"relation\":{\"can_chat\":true,\"pick_up\":true}}"), "follow", false);
        TextView expand = holder.getView(R.id.tv_expand);
        TextView content = holder.getView(R.id.tv_content);
        assertEquals("展开", expand.getText().toString());
        assertEquals(3, content.getMaxLines());
        expand.performClick();
        assertEquals("收起", expand.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertEquals("5", ((TextView) holder.getView(R.id.tv_praise_count)).getText().toString());
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_view_action).getVisibility());
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_unlock).getVisibility());
        assertTrue(StatisticsUtils.EVENTS.contains("show -214 7 "));

        // In unlock mode the more button, praise, comment count, divider, unlock and view-action
        // views are all GONE, and one-line content shows no expand control.
        holder = bind(trend("{\"uid\":2,\"fee\":1,\"content\":\"短\",\"relation\":{\"can_chat\":true}}"), "follow", true);
        for (int id : new int[]{R.id.iv_more, R.id.cs_praise, R.id.tv_comment_count, R.id.view_line, R.id.iv_unlock, R.id.iv_view_action}) {
            assertEquals(View.GONE, holder.getView(id).getVisibility());
        }
        assertEquals(View.GONE, holder.getView(R.id.tv_expand).getVisibility());
    }

    @Test
    public void commentRowColoursTheRepliedNick() {
        // The adapter is attached to a RecyclerView set as the host's content, so rows are
        // actually created and bound.
        TrendListFragment.TrendAdapter adapter = new TrendListFragment.TrendAdapter();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        TrendCommentBean comment = new Gson().fromJson("{\"nick\":\"阿明\",\"sex\":1,\"reply_nick\":\"小雨\",\"content\":\"好看\"}", TrendCommentBean.class);
        adapter.setNewData(new ArrayList<>(List.of(comment)));
        shadowOf(Looper.getMainLooper()).idle();
        // A comment row has view type 101.
        assertEquals(101, adapter.getItemViewType(0));
        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        // The text is "回复 " plus the reply nick, a full-width colon and the content. Exactly one
        // ForegroundColorSpan covers "小雨：", so the prefix and the content keep the default colour.
        assertEquals("回复 小雨：好看", content.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("小雨：", content.getText().subSequence(((Spanned) content.getText()).getSpanStart(spans[0]), ((Spanned) content.getText()).getSpanEnd(spans[0])).toString());
    }

    @Test
    public void postGridTilesAndTheirTaps() {
        TrendPostActivity post = Robolectric.buildActivity(TrendPostActivity.class).setup().get();
        TrendPostImageWrapper video = new TrendPostImageWrapper();
        video.url = "v.mp4";
        video.is_video = true;
        // The video is inserted at index 0, ahead of the grid's existing item. That item moves to
        // index 1, where it has type 1, the add tile.
        post.adapter.getData().add(0, video);
        post.adapter.notifyDataSetChanged();
        List<Integer> taps = new ArrayList<>();
        // Records the adapter position of every item-child click.
        post.adapter.setOnItemChildClickListener((adapter, view, position) -> taps.add(position));
        RecyclerView grid = post.binding.trendImageRecyclerView;
        // Idling lets the grid lay out the changed data before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, post.adapter.getItemViewType(0));
        assertEquals(1, post.adapter.getItemViewType(1));
        // The type-0 tile shows the video overlay for a video item and crops the image to the
        // center.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ll_video).getVisibility());
        assertEquals(NetImageView.ScaleType.CENTER_CROP, ((NetImageView) grid.getChildAt(0).findViewById(R.id.iv_image)).getScaleType());
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        grid.getChildAt(1).findViewById(R.id.iv_add).performClick();
        // Delete on tile 0 and add on tile 1 are both routed through the child-click listener,
        // giving [0, 1].
        assertEquals(List.of(0, 1), taps);
    }
}
