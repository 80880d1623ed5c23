package com.velrilia.ll.profile;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;

import org.junit.Test;

/** The likes hub's "liked me" list (the Messages tab's "喜欢我" page). */
public class ProfileMoreTest extends JobTest {

    /** C10: she liked me, so she is listed under "喜欢我"; greeting her needs coins for her chat price. */
    @Test
    public void whoLikedMeIsListedAndGreetedWhenICanPay() throws Exception {
        Peer her = new Peer("小美", 2);
        Peer me = new Peer("阿伟", 1);
        her.setting("cost_of_chat", 10);
        JsonObject like = new JsonObject();
        like.addProperty("userId", me.id);
        like.addProperty("type", "like");
        Peer.call("POST", "api/v1/user/like", her.token, null, like);
        Activity main = loggedIn(me.phone);

        click(main, "消息");
        click(main, "喜欢我");
        settle(1000);
        Screens.show(main, "喜欢我");
        View name = Screens.find(main.getWindow().getDecorView(), "小美");
        assertNotNull(name);
        View row = name;
        while (row.findViewById(id(main, "ll_accost")) == null) row = (View) row.getParent();

        row.findViewById(id(main, "ll_accost")).performClick();
        settle(1500);
        assertFalse(her.received().contains("你好，很高兴认识你"));

        backend.grantDiamonds(me.id, 20);
        row.findViewById(id(main, "ll_accost")).performClick();
        settle(1500);
        assertTrue(her.received().contains("你好，很高兴认识你"));
    }
}
