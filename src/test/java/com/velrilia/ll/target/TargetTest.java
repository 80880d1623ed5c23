/*
 * Drives the target module's screens the way a person would: it signs in, taps rows on the Mine
 * tab and follows whichever activity each tap starts, then checks both the screen shown and the
 * state the shared backend records. Three of the tests switch the backend into audit mode to reach
 * screens the Mine tab shows only then. Each of them restores normal mode in a finally block, so a
 * failed assertion cannot leave audit mode on for later tests that use the same backend. The
 * visitor test starts from a fresh app launch and does not sign in first.
 */
package com.velrilia.ll.target;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.follow;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static com.velrilia.ll.backend.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivity_;
import com.velrilia.ll.target.manager.ARouteManager;
import com.velrilia.ll.target.view.activity.ActivityTcAddIdCard;
import com.velrilia.ll.target.view.activity.ActivityTcIdCard;
import com.velrilia.ll.target.view.activity.ActivityTcMatchmaker;
import com.velrilia.ll.target.view.activity.ActivityTcVipCenter;
import com.velrilia.ll.target.view.activity.RightsCenterSuccessfulActivity;
import com.velrilia.ll.target.view.activity.SuccessfulActivity;
import com.velrilia.ll.target.view.activity.VisitorBindAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The target module's screens, opened by ARouter path from the Mine tab. */
public class TargetTest extends JobTest {

    /** J4: a visitor binds a phone number to the guest account with an SMS code. */
    @Test
    public void aVisitorBindsAPhoneNumber() throws Exception {
        Activity login = Screens.agreeAndOpenLogin(Screens.startApp());
        ((CheckBox) login.findViewById(id(login, "cb_agree"))).setChecked(true);
        // Fast login makes a guest account with no phone number, and the binding row on the Mine
        // tab depends on that.
        click(login, id(login, "tv_fast_login"));
        Activity main = follow(login, 15000);
        click(main, "我的");
        settle(1500);
        click(main, id(main, "rl_mine_bind_phone"));
        Activity bind = follow(main, 5000);
        assertEquals(VisitorBindAccountActivity.class, bind.getClass());

        String phone = newPhone();
        // A fresh number is used, so the backend has no user for it until the bind succeeds.
        type(bind, "et_account", phone);
        click(bind, id(bind, "tv_send"));
        settle(1000);
        // The code is read from the backend's record of the SMS it sent, so it has to come after
        // the send tap and the settle.
        type(bind, "et_value", backend.smsCode(phone));
        click(bind, id(bind, "tv_confirm"));

        assertEquals(SuccessfulActivity.class, follow(bind, 8000).getClass());
        // A non-null id shows that the server now links the new phone to an account, beyond the
        // success screen alone.
        assertNotNull(backend.userIdByPhone(phone));
    }

    /** In audit mode a VIP package is ordered and handed to WeChat Pay (absent here); the order stays unpaid, VIP off. */
    @Test
    public void aVipPackageIsOrderedAndHandedToWeChatPayButVipStaysOff() throws Exception {
        backend.setAuditMode(true);
        try {
            String phone = newPhone();
            Activity main = loggedIn(phone);
            click(main, "我的");
            settle(1500);
            Activity vip = open(main, "tv_open_vip");
            assertEquals(ActivityTcVipCenter.class, vip.getClass());
            // Logs are cleared just before the tap, so the check below sees only what the payment
            // request itself wrote.
            ShadowLog.clear();
            click(vip, id(vip, "tv_confirm"));
            settle(2000);
            // the WeChat SDK got the app-pay request and refused it: WeChat isn't installed
            assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

            // Index 0 of the session is passed as the call's token and index 1 is the user id in
            // the path.
            String[] me = session(phone);
            // The account is new, so the first recharge entry is the order just placed from the
            // VIP centre.
            JsonObject order = call("GET", "api/v1/user/charges?type=recharge", me[0], null).getAsJsonObject("data")
                    .getAsJsonArray("list").get(0).getAsJsonObject();
            // No payment callback ever arrives, so the order must stay pending and the account
            // must not be marked high quality.
            assertEquals("pending", order.get("status").getAsString());
            assertFalse(call("GET", "api/v1/user/" + me[1] + "/account", me[0], null).getAsJsonObject("data")
                    .get("is_high_quality").getAsBoolean());
        } finally {
            backend.setAuditMode(false);
        }
    }

    /** J1 and J3: in audit mode the Mine tab offers the matchmaker list and the rights form. */
    @Test
    public void inAuditModeTheMatchmakerListsPeopleAndTheRightsFormNeedsEveryField() throws Exception {
        backend.setAuditMode(true);
        try {
            Activity main = loggedIn(newPhone());
            click(main, "我的");
            settle(1500);
            click(main, id(main, "rl_matchmaker"));
            Activity matchmaker = follow(main, 5000);
            assertEquals(ActivityTcMatchmaker.class, matchmaker.getClass());
            // A non-empty adapter shows that the list was filled from the server rather than left
            // empty.
            assertTrue(((RecyclerView) matchmaker.findViewById(id(matchmaker, "rv_list"))).getAdapter().getItemCount() > 0);
            matchmaker.finish();

            click(main, id(main, "rl_right_center"));
            Activity rights = follow(main, 5000);
            // Every text field is filled but no image is picked, so the submit below must still be
            // refused.
            type(rights, "et_third", "月卡");
            type(rights, "et_account", "张三");
            type(rights, "et_fourth", "123456");
            type(rights, "et_content", "线下见面");
            click(rights, id(rights, "tv_confirm"));
            assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());

            click(rights, id(rights, "iv_image"));
            LocalMedia photo = media(picture("card.png"), 0);
            // Setting the cut path to the file itself makes the picked photo look already cropped.
            photo.setCutPath(photo.getPath());
            pickFromGallery(photo);
            click(rights, id(rights, "tv_confirm"));
            assertEquals(RightsCenterSuccessfulActivity.class, follow(rights, 8000).getClass());
        } finally {
            backend.setAuditMode(false);
        }
    }

    /** J6, J7: in audit mode the Mine tab asks me to complete my info (ID card, type 1); the ID-card pages open and close. */
    @Test
    public void inAuditModeMineAsksToCompleteMyInfoAndTheIdCardPagesOpen() throws Exception {
        backend.setAuditMode(true);
        try {
            Activity main = loggedIn(newPhone());
            click(main, "我的");
            settle(1500);
            assertTrue(shown(main, "tv_goto_complete"));
            click(main, id(main, "tv_goto_complete"));
            Activity certify = follow(main, 5000);
            assertEquals(IDcardAuthenticationActivity_.class, certify.getClass());
            // The completion link must open ID-card certification with type 1; a missing extra
            // would read as 0 and fail.
            assertEquals(1, certify.getIntent().getIntExtra("type", 0));
            certify.finish();

            // These pages have no row on the Mine tab, so they are opened by route and picked up
            // from main.
            ARouteManager.INSTANCE.gotoTcIdCard();
            Activity card = follow(main, 5000);
            assertEquals(ActivityTcIdCard.class, card.getClass());
            click(card, id(card, "iv_back"));
            // Tapping back must finish the page itself, not just leave it behind a new screen.
            assertTrue(card.isFinishing());
            ARouteManager.INSTANCE.gotoTcAddIdCard();
            Activity add = follow(main, 5000);
            assertEquals(ActivityTcAddIdCard.class, add.getClass());
            click(add, id(add, "iv_back"));
            assertTrue(add.isFinishing());
        } finally {
            backend.setAuditMode(false);
        }
    }
}
