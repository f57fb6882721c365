/*
 * Tests TradeActivity, which is started with a package, a scene and a target. The activity loads
 * price ranges from "api/trade/configs" as rows in ll_configs. Selling without a chosen range
 * toasts and sends nothing. Selling after a choice posts "api/trade/create", and the returned
 * trade then goes into a share dialog that posts "api/trade/share".
 */
package cn.lannenia.maybe.trade;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TradeActivityTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * All extras are strings. In the request bodies package_id "5" is sent as the number 5, while
     * target_id stays the string "12".
     */
    private TradeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class)
                .putExtra("package_id", "5").putExtra("package_name", "玫瑰").putExtra("scene", "GROUP_CHAT").putExtra("target_id", "12");
        return Robolectric.buildActivity(TradeActivity.class, intent).setup().get();
    }

    @Test
    public void putsGoodsUpInTheChosenRangeAndSharesThemIntoTheGroup() throws Exception {
        // All three answers are served up front; each request only reads its own path.
        stand.give("api/trade/configs", "{\"code\":0,\"data\":{\"configs\":[{\"key\":\"low\",\"value\":\"100-500金币\",\"lower_limit\":100}]}}");
        stand.give("api/trade/create", "{\"code\":0,\"data\":{\"trade_id\":7,\"name\":\"玫瑰\",\"price\":300}}");
        stand.give("api/trade/share", "{\"code\":0,\"data\":null}");
        TradeActivity activity = open();
        LinearLayout configs = activity.findViewById(R.id.ll_configs);
        assertEquals("100-500金币", ((TextView) configs.getChildAt(0)).getText().toString());

        // Selling before a range is picked gives the toast and no create request.
        activity.findViewById(R.id.tv_sell).performClick();
        assertEquals("请选择价格区间", ShadowToast.getTextOfLatestToast());
        // Tapping the first row picks "low", so the next sell sends config_key "low".
        configs.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_sell).performClick();
        assertTrue(stand.lastBody().contains("\"config_key\":\"low\""));
        assertTrue(stand.lastBody().contains("\"package_id\":5"));

        // The share dialog's content holds a summary TextView at index 0 and the share control at
        // index 1. The summary joins the returned name and price with two spaces, as in "玫瑰
        // 300金币".
        Dialog share = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("玫瑰  300金币", ((TextView) content.getChildAt(0)).getText().toString());
        // The share body joins the scene and target_id from the intent with trade_id 7 from the
        // create response. On success the toast is shown and the dialog is dismissed.
        content.getChildAt(1).performClick();
        assertTrue(stand.lastBody().contains("\"scene\":\"GROUP_CHAT\""));
        assertTrue(stand.lastBody().contains("\"target_id\":\"12\"") && stand.lastBody().contains("\"trade_id\":7"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void aFailedConfigRequestShowsTheServerMessageAndNoRanges() throws Exception {
        // A non-zero code toasts the server message and adds no range rows.
        stand.give("api/trade/configs", "{\"code\":3,\"msg\":\"交易暂未开放\"}");
        TradeActivity activity = open();
        assertEquals("交易暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_configs)).getChildCount());
    }
}
