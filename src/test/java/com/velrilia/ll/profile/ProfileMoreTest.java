package com.velrilia.ll.profile;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;

import org.junit.Test;

import java.util.Map;

/** The likes hub (LikeActivity) and its "liked me" list on the Messages tab's "喜欢我" page. */
public class ProfileMoreTest extends JobTest {

    /** C10: she liked me, so she is listed under "喜欢我"; greeting her needs coins for her chat price. */
    @Test
    public void whoLikedMeIsListedAndGreetedWhenICanPay() throws Exception {
        Peer her = new Peer("小美", 2);
        Peer me = new Peer("阿伟", 1);
        her.setting("cost_of_chat", 10);
        like(her, me);
        Activity main = loggedIn(me.phone);

        click(main, "消息");
        click(main, "喜欢我");
        settle(1000);
        Screens.show(main, "喜欢我");
        View name = Screens.find(main.getWindow().getDecorView(), "小美");
        assertNotNull(name);
        // The name sits deep inside its row, so walk up the parents until reaching the view that
        // holds the greet button, which is the row itself.
        View row = name;
        while (row.findViewById(id(main, "ll_accost")) == null) row = (View) row.getParent();

        // The first greet happens before any coins are granted against her price of 10, so the
        // greeting must not reach her.
        row.findViewById(id(main, "ll_accost")).performClick();
        settle(1500);
        assertFalse(her.received().contains("你好，很高兴认识你"));

        // Granting 20 coins covers her price of 10, so the same tap now has to deliver the
        // greeting.
        backend.grantDiamonds(me.id, 20);
        row.findViewById(id(main, "ll_accost")).performClick();
        settle(1500);
        assertTrue(her.received().contains("你好，很高兴认识你"));
    }

    /** C10: the likes hub lists each one under her tab: mutual, liked me, I like, looked at me. */
    @Test
    public void theLikesHubListsEachUnderHerTab() throws Exception {
        Peer me = new Peer("阿伟", 1);
        Peer both = new Peer("小双", 2);
        Peer fan = new Peer("小粉", 2);
        Peer liked = new Peer("小喜", 2);
        Peer visitor = new Peer("小看", 2);
        // Each likes the other, so she belongs under the mutual tab only.
        like(both, me);
        like(me, both);
        like(fan, me);
        like(me, liked);
        JsonObject look = new JsonObject();
        look.addProperty("userId", me.id);
        // The visitor only opens my page and never likes me.
        Peer.call("POST", "api/v1/user/look", visitor.token, null, look);
        Activity main = loggedIn(me.phone);

        Activity hub = route(main, "ui/list/like", Map.of("title", "喜欢", "position", 0));
        // Each pair is a tab title and the one person expected on that tab.
        String[][] tabs = {{"互相喜欢", "小双"}, {"喜欢我的", "小粉"}, {"我喜欢的", "小喜"}, {"谁看过我", "小看"}};
        for (String[] tab : tabs) {
            click(hub, tab[0]);
            settle(500);
            assertTrue(tab[0], listShows(hub, tab[1]));
            // only she likes me without my liking her back
            assertEquals(tab[0], tab[1].equals("小粉"), listShows(hub, "小粉"));
        }
    }

    /** Whether a row of the pager's current page shows that text, scrolling its list row by row as a person does. */
    private static boolean listShows(Activity a, String text) throws Exception {
        ViewPager pager = a.findViewById(id(a, "vp_like"));
        RecyclerView list = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A ViewPager keeps neighbouring pages as children. The current page is the one whose
            // left edge is at currentItem × width, e.g. item 2 at width 1080 starts at 2160. If no
            // page matches, list stays null and the loop below throws.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) list = page.findViewById(id(a, "rv_like"));
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows off screen are not laid out, so each row is scrolled into view before it is
            // looked up by position.
            list.scrollToPosition(i);
            settle(100);
            if (Screens.find(list.getLayoutManager().findViewByPosition(i), text) != null) return true;
        }
        return false;
    }

    private static void like(Peer who, Peer whom) throws Exception {
        JsonObject like = new JsonObject();
        like.addProperty("userId", whom.id);
        like.addProperty("type", "like");
        Peer.call("POST", "api/v1/user/like", who.token, null, like);
    }
}
