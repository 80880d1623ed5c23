/*
 * Drives the wallet's record screens in the running app and checks them against the backend's own
 * state. Each test first gives accounts money with backend calls or direct API requests, then
 * opens a screen by tapping through the app or by a route, and asserts on the texts it shows. The
 * first test also reads the consumption list back from the API after redeeming a frozen gift.
 * backend and main are inherited, and order matters: money is granted and gifts are sent before
 * any screen that lists them is opened.
 */
package com.velrilia.ll.wallet;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.follow;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.mine.ExpendDetailActivity_;
import com.velrilia.ll.view.activity.mine.IncomeAndExpenditureDetails_;

import org.junit.Test;

import java.util.Map;

/** Recharge and spending records, the earnings statement, income details by source. */
public class RecordsTest extends JobTest {

    /**
     * G3: a gift sent in a chat is listed under spending, granted coins under rewards; a gift row opens
     * its details, where a gift the server holds frozen is redeemed with a reason and a picture.
     */
    @Test
    public void aSentGiftShowsUnderSpendingAndGrantedCoinsUnderRewards() throws Exception {
        Peer her = new Peer("小月", 2);
        // Her chat price of 10 is set before the chat opens.
        her.setting("cost_of_chat", 10);
        Peer me = new Peer("阿杰", 1);
        backend.grantDiamonds(me.id, 30);
        Activity chat = openChat(me, her, "嗨");
        click(chat, id(chat, "rl_gift"));
        waitFor(chat, "棒棒糖");
        click(chat, "棒棒糖");
        click(chat, id(chat, "bt_send"));
        settle(1500);
        // Of the 30 coins granted, 20 must remain once the gift is sent, so the spending row
        // checked below reads -10.
        assertEquals(20, backend.diamonds(me.id));
        chat.finish();

        click(main, "首页");
        click(main, id(main, "btn_charge"));
        Activity shop = follow(main, 8000);
        click(shop, id(shop, "tv_title_right"));
        Activity records = follow(shop, 8000);
        assertEquals(IncomeAndExpenditureDetails_.class, records.getClass());
        assertShows(records, "棒棒糖", "小月", "-10金币");

        click(records, "奖励记录");
        settle(1000);
        // The 30 coins from grantDiamonds show under rewards with two decimals, as +30.00.
        assertShows(records, "收到奖励", "+30.00金币");

        click(records, "消费记录");
        click(records, "棒棒糖");
        click(records, "礼物详情");
        Activity detail = follow(records, 8000);
        assertEquals(ExpendDetailActivity_.class, detail.getClass());
        assertShows(detail, "棒棒糖");
        // While the spending record is not frozen, the detail screen offers no redeem button.
        assertFalse(shown(detail, "tv_redeem"));
        detail.finish();
        records.finish();

        // The records screen is opened again after freezing, so it loads the new status from the
        // server rather than showing the list it already has.
        backend.freezeSpending(me.id);
        click(shop, id(shop, "tv_title_right"));
        records = follow(shop, 8000);
        click(records, "棒棒糖");
        click(records, "礼物详情");
        detail = follow(records, 8000);
        assertTrue(shown(detail, "tv_redeem"));
        click(detail, id(detail, "tv_redeem"));
        Screens.type(detail, "et_content", "误送");
        ((RecyclerView) detail.findViewById(id(detail, "rv_media"))).getChildAt(0).performClick();
        pickFromGallery(media(picture("proof.png"), 0));
        click(detail, id(detail, "tv_submit"));
        settle(2000);
        // The redeem button disappears once the submission is accepted.
        assertFalse(shown(detail, "tv_redeem"));
        // The remark typed above must appear on the first consumption record of page one, under
        // its redeem object.
        JsonObject record = Peer.call("GET", "api/v1/user/consumption?page=1&limit=20", me.token, null, null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("误送", record.getAsJsonObject("redeem").get("remark").getAsString());
    }

    /** G7: the earnings statement lists a received gift and a system reward; the type filter keeps only gifts. */
    @Test
    public void theEarningsStatementFiltersByType() throws Exception {
        Peer him = new Peer("阿杰", 1);
        Peer me = new Peer("阿明", 1);
        // The receiving account is marked as a verified real person before the app is opened as
        // that user.
        backend.setRealPerson(me.id, true);
        sendsALollipop(him, me);
        backend.grantCrystals(me.id, 100);

        Activity start = loggedIn(me.phone);
        click(start, "我的");
        settle(1500);
        click(start, id(start, "rl_mine_wallet"));
        Activity income = follow(start, 8000);
        click(income, id(income, "ll_income_detail"));
        Activity statement = follow(income, 8000);
        // The statement first shows both the gift and the 100-crystal grant.
        assertTrue(listShows(statement, "棒棒糖"));
        assertTrue(listShows(statement, "系统奖励"));

        click(statement, id(statement, "ll_tab_type"));
        click(statement, "收到礼物");
        settle(1000);
        assertTrue(listShows(statement, "棒棒糖"));
        // After choosing the received-gifts type, only the gift row remains.
        assertFalse(listShows(statement, "系统奖励"));
    }

    /** Income details by source: system rewards, received gifts, no chat income yet; settled rewards. */
    @Test
    public void incomeDetailsListEachSource() throws Exception {
        Peer him = new Peer("阿杰", 1);
        Peer me = new Peer("阿明", 1);
        sendsALollipop(him, me);
        backend.grantCrystals(me.id, 100);
        Activity main = loggedIn(me.phone);

        // The type values 4, 0 and 1 select rewards, gifts and chat income, and the title is
        // passed along with each route.
        Activity bonus = route(main, "ui/income/list/detail", Map.of("type", 4, "title", "奖励明细"));
        assertTrue(waitFor(bonus, "+100.0"));
        Activity gifts = route(main, "ui/income/list/detail", Map.of("type", 0, "title", "收益明细"));
        assertTrue(waitFor(gifts, "阿杰"));
        // The gift row names the sender and shows +5.0 as her income.
        assertTrue(shows(gifts, "+5.0"));
        Activity chat = route(main, "ui/income/list/detail", Map.of("type", 1, "title", "聊天收益"));
        // No chat has earned anything, so the empty-list view must be visible.
        assertEquals(View.VISIBLE, chat.findViewById(id(chat, "ll_nothing")).getVisibility());
        Activity settled = route(main, "ui/income/list/detail/settled", Map.of("type", 4, "title", "已结算奖励"));
        assertTrue(waitFor(settled, "+100.0"));
    }

    // ---- helpers

    /** Whether a row of the statement shows that text, scrolling the list row by row as a person does. */
    private static boolean listShows(Activity a, String text) throws Exception {
        RecyclerView list = a.findViewById(id(a, "rv_earning_list"));
        // An empty adapter gives false. Rows are checked one at a time because RecyclerView lays
        // out only the rows near the visible area.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The short settle lets the scroll lay out row i before findViewByPosition looks for
            // it.
            settle(100);
            if (Screens.find(list.getLayoutManager().findViewByPosition(i), text) != null) return true;
        }
        return false;
    }

    private static void assertShows(Activity a, String... texts) {
        // Each failure names the missing text as its message.
        for (String t : texts) assertTrue(t, shows(a, t));
    }

    /** He sends her one lollipop (gift 2) from the coins he is given for it. */
    private static void sendsALollipop(Peer him, Peer her) throws Exception {
        // He is given exactly 10 coins before sending gift "2".
        backend.grantDiamonds(him.id, 10);
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", "2");
        gift.addProperty("recipientId", her.id);
        gift.addProperty("total", 1);
        // The reply is not checked, so a refused send only shows up in later assertions.
        Peer.call("POST", "api/v1/user/gifts/send", him.token, null, gift);
    }
}
