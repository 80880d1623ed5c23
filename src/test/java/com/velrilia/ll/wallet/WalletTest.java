/*
 * Robolectric tests of the paid parts of the app: recharging, reward notices, the quick-pay popup,
 * income with withdrawal and exchange, coupons and invites, bank-card binding and chat prices.
 * Each test logs in a new phone number. Where a test needs real-person, ID or Alipay verification
 * or crystals, it sets them directly through the backend object. It then taps through the screens
 * and checks toasts, shown texts, started screens and the backend's balances.
 */
package com.velrilia.ll.wallet;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.follow;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static com.velrilia.ll.backend.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivity_;
import com.velrilia.ll.view.activity.mine.MyCertificationActivity_;
import com.velrilia.ll.view.activity.mine.MyIncomeActivity_;
import com.velrilia.ll.view.activity.mine.WithdrawActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class WalletTest extends JobTest {

    @Test
    public void rechargeOpensThePayPageButTheUnpaidOrderGrantsNothing() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        click(main, "广场");
        Activity recharge = open(main, "tv_recharge");
        assertTrue(texts(recharge).toString(), texts(recharge).contains("60币"));
        // a tap on a package's price selects that package
        click(recharge, "300币");
        // The price's text view is found, and its parent is the view that carries the selected
        // state.
        assertTrue(((View) Screens.find(recharge.getWindow().getDecorView(), "300币").getParent()).isSelected());

        CheckBox agree = recharge.findViewById(id(recharge, "cb_agree"));
        agree.setChecked(false);
        click(recharge, id(recharge, "ll_alipay"));
        // With the agreement box cleared, the Alipay tap only shows this toast and starts no
        // screen.
        assertEquals("请同意并勾选充值协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        agree.setChecked(true);
        click(recharge, id(recharge, "ll_alipay"));
        Activity pay = follow(recharge, 8000);
        // The pay screen receives the order's page as its url extra, which points under the
        // backend's pay/ path.
        assertTrue(pay.getIntent().getStringExtra("url"), pay.getIntent().getStringExtra("url").startsWith(backend.url() + "pay/"));
        pay.finish();

        Activity bill = open(recharge, "tv_title_right");
        // The order stays 待支付 in the bill list and the diamond balance stays 0, because the order
        // was never paid.
        assertTrue(texts(bill).toString(), texts(bill).contains("待支付"));
        assertEquals(0, backend.diamonds(backend.userIdByPhone(phone)));
    }

    @Test
    public void theServersRewardNoticesShowTheirRedPackets() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String me = backend.userIdByPhone(phone);
        backend.notice(me, "MJ:RegisterRewardDiamond", Map.of("notifyContent", "注册送20金币", "diamondCount", 20));
        assertTrue(waitFor(main, "注册送20金币"));
        backend.notice(me, "MJ:RechargeRewardDiamond", Map.of("notifyContent", "充值加送30金币", "diamondCount", 30));
        assertTrue(waitFor(main, "充值加送30金币"));
        // The task notice carries its text under description instead of notifyContent, and its
        // popup also shows 任务奖励.
        backend.notice(me, "MJ:TaskRewardDiamond", Map.of("description", "签到任务奖励10金币"));
        assertTrue(waitFor(main, "签到任务奖励10金币"));
        assertTrue(shows(main, "任务奖励"));
    }

    @Test
    public void greetingAWomanWithoutCoinsOffersTheQuickPayPopup() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        click(main, "广场");
        settle(1000);
        RecyclerView rv = main.findViewById(id(main, "rv_moment"));
        int woman = -1;
        // Rows are scrolled in one at a time until the wanted nickname is found; the loop ends at
        // the first match.
        for (int i = 0; i < rv.getAdapter().getItemCount() && woman < 0; i++) {
            rv.scrollToPosition(i);
            settle(300);
            View row = rv.getLayoutManager().findViewByPosition(i);
            if ("清禾".contentEquals(((TextView) row.findViewById(id(main, "tv_nickname"))).getText())) woman = i;
        }
        rv.getLayoutManager().findViewByPosition(woman).findViewById(id(main, "ll_greet")).performClick();
        settle(2000);
        List<String> seen = texts(main);
        System.out.println("[t4] " + seen);
        // With no coins, greeting offers the quick-pay popup, recognised by its 60币 package, and
        // no coins are granted.
        assertTrue(seen.toString(), seen.contains("60币"));
        assertEquals(0, backend.diamonds(backend.userIdByPhone(phone)));
    }

    @Test
    public void incomeNeedsRealPersonAndWithdrawalNeedsIdAndAlipayThenPaysOutAndExchanges() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String uid = backend.userIdByPhone(phone);
        click(main, "我的");
        settle(2000);
        // Without real-person certification, the wallet entry opens the certification screen
        // instead of income.
        Activity refused = open(main, "rl_mine_wallet");
        assertEquals(MyCertificationActivity_.class, refused.getClass());
        refused.finish();

        backend.setRealPerson(uid, true);
        backend.grantCrystals(uid, 500);
        // Switching to the plaza and back to Mine loads Mine again, so the wallet entry sees the
        // new certification.
        click(main, "广场");
        click(main, "我的");
        settle(2500);
        Activity income = open(main, "rl_mine_wallet");
        assertEquals(MyIncomeActivity_.class, income.getClass());
        assertTrue(texts(income).toString(), texts(income).contains("500.00"));
        click(income, id(income, "ll_withdrawal"));
        // Withdrawal still needs ID verification, so the first attempt opens the ID screen.
        assertEquals(IDcardAuthenticationActivity_.class, follow(income, 8000).getClass());

        backend.setIdVerified(uid, true);
        backend.setAlipayVerified(uid, true);
        income = open(main, "rl_mine_wallet");
        click(income, id(income, "ll_withdrawal"));
        Activity withdraw = follow(income, 8000);
        assertEquals(WithdrawActivity_.class, withdraw.getClass());
        // Alipay is chosen and 200 of the 500 is requested. After confirming, the toast and the
        // withdrawal list show the request as awaiting review.
        click(withdraw, id(withdraw, "ll_alipay"));
        type(withdraw, "et_content", "200");
        type(withdraw, "et_alipay_phone", "13900000000");
        type(withdraw, "et_alipay_number", "payee@example.com");
        type(withdraw, "et_alipay_name", "张三");
        type(withdraw, "et_alipay_name_id", "110101199001011234");
        click(withdraw, id(withdraw, "tv_define"));
        click(withdraw, id(withdraw, "tv_confirm"));
        settle(1500);
        assertEquals("提交成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        Activity withdrawals = open(withdraw, "tv_title_right");
        assertTrue(texts(withdrawals).toString(), texts(withdrawals).contains("待审核"));

        income = open(main, "rl_mine_wallet");
        // Worked balance: 500 granted minus the 200 requested gives 300.00, so the amount leaves
        // the income as soon as it is submitted.
        assertTrue(texts(income).toString(), texts(income).contains("300.00"));
        Activity exchange = open(income, "ll_exchange");
        click(exchange, id(exchange, "tv_exchange"));
        type(exchange, "et_exchange_num", "100");
        click(exchange, id(exchange, "tv_confirm"));
        settle(1500);
        // Exchanging 100 leaves a diamond balance of 100.
        assertEquals(100, backend.diamonds(uid));
        Activity exchanges = open(exchange, "tv_exchange_list");
        System.out.println("[t4] exchanges " + texts(exchanges));
        Activity statement = open(income, "ll_income_detail");
        // The crystals granted through the backend appear in the income statement as 系统奖励.
        assertTrue(texts(statement).toString(), texts(statement).contains("系统奖励"));
    }

    /** The free cards a new account gets are listed; the invite page lists the people the user invited. */
    @Test
    public void couponsAndTheInvitedPeopleAreListedFromMine() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String[] me = session(phone);
        // The inviter's code is read from the appcode field of the account endpoint.
        String code = call("GET", "api/v1/user/" + me[1] + "/account", me[0], null).getAsJsonObject("data").get("appcode").getAsString();
        String friend = newPhone();
        call("POST", "api/v1/pub/user/login/sms", null, "{\"phone\":\"" + friend + "\"}");
        // The friend logs in by SMS with that code, which makes them this account's invitee. The
        // SMS code is read from the backend.
        String token = call("POST", "api/v1/pub/user/login", null, "{\"type\":2,\"phone\":\"" + friend + "\",\"smsCode\":\""
                + backend.smsCode(friend) + "\",\"invitationCode\":\"" + code + "\"}").getAsJsonObject("data").get("token").getAsString();
        call("PUT", "api/v1/user/profile", token, "{\"nickname\":\"受邀的小林\",\"sex\":1}");

        click(main, "我的");
        settle(2000);
        Activity coupons = open(main, "dtv_mine_coupon");
        assertTrue(waitFor(coupons, "免费消息卡"));
        assertTrue(shows(coupons, "免费视频卡"));
        assertTrue(shows(coupons, "x10"));
        // only the message card shows a count
        assertFalse(rowOf(coupons, "免费视频卡").findViewById(id(coupons, "tv_num")).isShown());
        coupons.finish();

        Activity invite = open(main, "rl_invite_friend");
        String page = shadowOf((WebView) invite.findViewById(id(invite, "webview"))).getLastLoadedUrl();
        // The invite page is loaded in a WebView with the session token in its query.
        assertTrue(page, page.startsWith(backend.url() + "pages/invite?token="));
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        // The page is fetched again over HTTP and must list the invited friend's nickname in an li
        // element.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<li>受邀的小林</li>"));
    }

    @Test
    public void aBankCardNeedsRealPersonAndIdThenBinds() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String uid = backend.userIdByPhone(phone);
        click(main, "我的");
        settle(2000);
        Activity centre = open(main, "dtv_mine_auth");
        click(centre, id(centre, "ll_bank_card"));
        // Without real-person certification, the bank-card entry only shows this toast and starts
        // no screen.
        assertEquals("请先进行真人认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        centre.finish();

        backend.setRealPerson(uid, true);
        backend.setIdVerified(uid, true);
        centre = open(main, "dtv_mine_auth");
        Activity card = open(centre, "ll_bank_card");
        type(card, "et_number_value", "6222020202020202");
        type(card, "et_bank_value", "工商银行");
        type(card, "et_username_value", "张三");
        type(card, "et_phone_value", "13900000000");
        click(card, id(card, "tv_bind_bankcard"));
        settle(1000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        centre = open(main, "dtv_mine_auth");
        // Once a card is bound, the centre shows 去编辑 for it.
        assertTrue(texts(centre).toString(), texts(centre).contains("去编辑"));
    }

    @Test
    public void aCertifiedWomanSetsHerChatPrice() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String uid = backend.userIdByPhone(phone);
        String token = session(phone)[0];
        // The account is made a woman's through the info endpoint and then certified, the two
        // conditions the test name puts on setting a price.
        call("PUT", "api/v1/user/" + uid + "/info", token, "{\"sex\":2}");
        backend.setRealPerson(uid, true);
        click(main, "我的");
        settle(2000);
        Activity settings = open(main, "rl_set");
        Activity prices = open(settings, "rl_income_set");
        click(prices, id(prices, "tv_message_charge"));
        popupField(prices).setText("50");
        click(prices, "确定");
        // The accepted range is 0 to 30, so 50 is refused with this toast while 30 below is saved.
        assertEquals("请输入0-30的数字", ShadowToast.getTextOfLatestToast());
        click(prices, id(prices, "tv_message_charge"));
        popupField(prices).setText("30");
        click(prices, "确定");
        settle(1000);
        JsonObject setting = call("GET", "api/v1/user/" + uid + "/setting", token, null);
        // The saved price is read back from the server's setting as cost_of_chat.
        assertEquals(30, setting.getAsJsonObject("data").get("cost_of_chat").getAsInt());
    }

    // ---- helpers

    /** The text field of the popup shown over the screen. */
    private static EditText popupField(Activity activity) {
        // A one-element array lets the recursive search hand back its result. It stays null when
        // the popup has no text field.
        EditText[] found = new EditText[1];
        find(popup(activity), found);
        return found[0];
    }

    private static void find(View v, EditText[] found) {
        // Each EditText met overwrites the slot, so with several fields the last one in
        // depth-first order is returned.
        if (v instanceof EditText) found[0] = (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), found);
        }
    }
}
