/*
 * Robolectric tests of moments. Each test creates accounts and moments through the backend's HTTP
 * API, drives the app's plaza, posting, preview, gift wall and my-moments screens by tapping
 * views, then checks what the screens show, what the server holds or what a peer received. session
 * returns an array: its first entry is passed as the token, and its second is used as the user id
 * in API paths. Each check follows a settle, waitFor or follow, so the app's requests and newly
 * started screens have time to complete.
 */
package com.velrilia.ll.moment;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.follow;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.pullToRefresh;
import static com.velrilia.ll.backend.Screens.settle;
import static com.velrilia.ll.backend.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.utils.AesUtils;
import com.velrilia.ll.view.activity.common.PhotoPreviewActivity;
import com.velrilia.ll.view.activity.common.VideoPlayActivity_;
import com.velrilia.ll.view.activity.mine.TargetMomentActivity_;
import com.velrilia.ll.view.activity.moment.MomentPostActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

public class MomentTest extends JobTest {

    @Test
    public void thePlazaShowsMomentsAndALikeCountsOnce() throws Exception {
        // Another account posts just before, so its moment is the newest in the plaza and is
        // expected in row 0 for the account that logs in next.
        String[] other = session(newPhone());
        call("POST", "api/v1/user/" + other[1] + "/moments", other[0], "{\"content\":\"程序员，爱爬山\",\"is_in_plaza\":true}");
        String phone = newPhone();
        Activity main = loggedIn(phone);
        click(main, "广场");
        settle(1000);
        assertEquals("程序员，爱爬山", ((TextView) row(main, 0).findViewById(id(main, "tv_content"))).getText().toString());

        // liked meanwhile on my other device: the server takes that like back (false), and the row stays unliked
        String[] elsewhere = session(phone);
        // This like comes from a second session of the same phone, so the app's row was loaded
        // before it and still shows the moment as unliked.
        call("POST", "api/v1/user/moments/like", elsewhere[0], "{\"friendCircleId\":\"" + newestMoment(elsewhere[0], other[1]) + "\"}");
        row(main, 0).findViewById(id(main, "ll_fabulous")).performClick();
        settle(1500);
        assertEquals("点赞", ((TextView) row(main, 0).findViewById(id(main, "tv_givelike"))).getText().toString());
        // Worked count: the API like makes it 1, the first tap is taken back by the server to 0,
        // and this tap likes it again to 1. The next tap is refused, so the refreshed count below
        // reads 1.
        row(main, 0).findViewById(id(main, "ll_fabulous")).performClick();
        settle(1500);
        // a second tap is refused by the app: the server would take it back
        row(main, 0).findViewById(id(main, "ll_fabulous")).performClick();
        settle(1500);
        pullToRefresh(main, "srl_moment");
        assertEquals("1", ((TextView) row(main, 0).findViewById(id(main, "tv_givelike"))).getText().toString());
    }

    @Test
    public void aWomanMustBeRealPersonCertifiedToPost() throws Exception {
        String phone = newPhone();
        String[] me = session(phone);
        // sex 2 is the value the test name treats as a woman, and no real-person certification is
        // set, so posting must be blocked.
        call("PUT", "api/v1/user/profile", me[0], "{\"nickname\":\"小静\",\"sex\":2,\"avatar\":\"seed/system/avatar.png\"}");
        Activity main = loggedIn(phone);
        click(main, "广场");
        main.findViewById(id(main, "tv_post")).performClick();
        settle(1000);
        // Blocking means no new screen starts; the certification tip shows on the current screen
        // instead.
        assertNull(nextStarted());
        assertTrue(texts(main).toString(), texts(main).contains("完成认证后可正常使用更多功能"));
    }

    @Test
    public void aPostedPhotoIsUploadedShownInMyMomentsAndItsLikeNotifiesThePoster() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        click(main, "广场");
        Activity post = open(main, "tv_post");
        assertEquals(MomentPostActivity_.class, post.getClass());
        type(post, "et_moment", "周末去爬山");
        click(post, id(post, "tv_post"));
        assertTrue("no media, no post", !post.isFinishing());

        // The seeded avatar is downloaded and written to the app's cache, so the gallery result
        // below points at a real file whose bytes can be compared later.
        byte[] photo = get(backend.url() + "oss/seed/system/avatar.png");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.png");
        Files.write(file.toPath(), photo);
        ((RecyclerView) post.findViewById(id(post, "rv_moment"))).getChildAt(0).performClick();
        settle(500);
        assertNotNull("the gallery opens", nextStarted());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The gallery itself is not driven. Its result is handed straight to the static result
        // listener as a single PNG whose path, real path and compressed path all name the cache
        // file.
        PictureSelectionConfig.listener.onResult(picked);
        settle(500);
        click(post, id(post, "tv_post"));
        settle(3000);
        assertTrue(post.isFinishing());

        click(main, "我的");
        settle(1500);
        Activity mine = open(main, "dtv_mine_moment");
        System.out.println("[t4] my moments " + texts(mine));
        assertTrue(texts(mine).toString(), texts(mine).contains("周末去爬山"));
        click(main, "广场");
        pullToRefresh(main, "srl_moment");
        BGANinePhotoLayout photos = row(main, 0).findViewById(id(main, "npl_media"));
        // The plaza photo's URL is fetched and compared byte for byte with the downloaded file,
        // which shows the plaza serves exactly the uploaded bytes.
        assertArrayEquals(photo, get(photos.getData().get(0)));

        String[] other = session(newPhone());
        // Another account reads the moment's id and likes it. The poster should then see a message
        // ending in 赞了你的动态 on the messages tab.
        String momentId = newestMoment(other[0], backend.userIdByPhone(phone));
        call("POST", "api/v1/user/moments/like", other[0], "{\"friendCircleId\":\"" + momentId + "\"}");
        settle(3000);
        click(main, "消息");
        settle(2000);
        System.out.println("[t4] messages " + texts(main));
        assertTrue(texts(main).toString(), texts(main).stream().anyMatch(t -> t.endsWith("赞了你的动态")));
    }

    @Test
    public void aVideoMomentPlays() throws Exception {
        String[] other = session(newPhone());
        // The uploaded clip holds the seeded image's bytes. The test only checks that tapping the
        // video opens the player screen, not playback.
        put("oss/" + other[1] + "/moment/clip.mp4", get(backend.url() + "oss/seed/system/avatar.png"));
        call("POST", "api/v1/user/" + other[1] + "/moments", other[0],
                "{\"content\":\"看海\",\"video\":\"" + other[1] + "/moment/clip.mp4\",\"is_in_plaza\":true}");
        Activity main = loggedIn(newPhone());
        click(main, "广场");
        settle(1000);
        View video = row(main, 0);
        assertEquals("看海", ((TextView) video.findViewById(id(main, "tv_content"))).getText().toString());
        video.findViewById(id(main, "v_video")).performClick();
        assertEquals(VideoPlayActivity_.class, follow(main, 8000).getClass());
    }

    /** F5: a plaza photo opens full-screen, where I like it, comment on it and greet her who posted it. */
    @Test
    public void aPhotoPreviewLikesCommentsAndGreets() throws Exception {
        Peer her = new Peer("小荷", 2);
        Peer me = new Peer("阿坤", 1);
        JsonObject moment = new JsonObject();
        moment.addProperty("content", "湖边散步");
        moment.addProperty("images", "seed/system/avatar.png");
        moment.addProperty("is_in_plaza", true);
        // The moment is posted with the poster's own token, and is_in_plaza puts it in the plaza
        // list the other account opens.
        Peer.call("POST", "api/v1/user/" + her.id + "/moments", her.token, null, moment);
        Activity main = loggedIn(me.phone);
        click(main, "广场");
        settle(1000);
        View row = row(main, 0);
        row.findViewById(id(main, "v_photo")).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((ViewGroup) row.findViewById(id(main, "npl_media"))).getChildAt(0).performClick();
        Activity preview = follow(main, 5000);
        assertEquals(PhotoPreviewActivity.class, preview.getClass());
        // Waits until the preview shows 搭讪 before any of its buttons are tapped.
        assertTrue(waitFor(preview, "搭讪"));

        click(preview, id(preview, "ll_like"));
        settle(1000);
        // The like is checked by what the poster received, a FriendCircleNotify message, rather
        // than by the screen.
        assertTrue(her.received().contains("MJ:FriendCircleNotify"));
        click(preview, id(preview, "ll_contact"));
        settle(1000);
        // After greeting, the contact button's label becomes 私聊 and the poster receives the
        // greeting text.
        assertEquals("私聊", ((TextView) preview.findViewById(id(preview, "tv_sms"))).getText().toString());
        assertTrue(her.received().contains("你好，很高兴认识你"));
        click(preview, id(preview, "rl_comment"));
        type(preview, "et_comment", "真好看");
        settle(1000);
        click(preview, id(preview, "tv_comment"));
        settle(1000);
        assertTrue(her.received().contains("真好看"));

        // a comment over 100 characters is cut to its first 100 and sent once
        String longComment = "好".repeat(101);
        click(preview, id(preview, "rl_comment"));
        type(preview, "et_comment", longComment);
        settle(1000);
        click(preview, id(preview, "tv_comment"));
        settle(1000);
        List<String> received = her.received();
        assertTrue(received.contains(longComment.substring(0, 100)));
        assertFalse(received.contains(longComment));
    }

    /** A photo of her moment on her moments screen opens full-screen. */
    @Test
    public void aPhotoOnTheMomentsScreenOpensItsPreview() throws Exception {
        Peer her = new Peer("小菊", 2);
        JsonObject moment = new JsonObject();
        moment.addProperty("content", "山顶日出");
        moment.addProperty("images", "seed/system/avatar.png");
        Peer.call("POST", "api/v1/user/" + her.id + "/moments", her.token, null, moment);
        Activity main = loggedIn(newPhone());
        // The poster's moments screen is opened by routing to ui/mine/moment with her id as
        // targetId and userType 1, not through the plaza.
        Activity moments = (Activity) route(main, "ui/mine/moment", Map.of("targetId", her.id, "userType", 1));
        assertTrue(waitFor(moments, "山顶日出"));
        ((ViewGroup) rowOf(moments, "山顶日出").findViewById(id(moments, "npl_media"))).getChildAt(0).performClick();
        assertEquals(PhotoPreviewActivity.class, follow(moments, 5000).getClass());
    }

    /** J5: the gift wall, opened from the plaza, turns on and stays on. */
    @Test
    public void theGiftWallTurnsOnAndStaysOn() throws Exception {
        Activity main = loggedIn(newPhone());
        click(main, "广场");
        Activity wall = open(main, "tv_go_tv");
        // On a first opening the first option starts selected.
        assertTrue(wall.findViewById(id(wall, "image_first")).isSelected());

        // Choosing the second option and closing the screen must be remembered: the next opening
        // shows the second option selected and the first not.
        click(wall, id(wall, "layout_second"));
        wall.finish();

        Activity again = open(main, "tv_go_tv");
        assertTrue(again.findViewById(id(again, "image_second")).isSelected());
        assertFalse(again.findViewById(id(again, "image_first")).isSelected());
    }

    /** My moments, from Mine's 我的动态 and on the moments screen: each is deleted after confirming. */
    @Test
    public void myMomentsAreDeletedAfterConfirming() throws Exception {
        String phone = newPhone();
        String[] me = session(phone);
        for (String text : new String[] {"第一条", "第二条"}) {
            // Two text-only moments are posted, with images and video sent as empty strings.
            call("POST", "api/v1/user/" + me[1] + "/moments", me[0], "{\"content\":\"" + text + "\",\"images\":\"\",\"video\":\"\"}");
        }
        Activity main = loggedIn(phone);
        click(main, "我的");
        settle(1500);
        Activity mine = open(main, "dtv_mine_moment");
        assertEquals(TargetMomentActivity_.class, mine.getClass());
        assertTrue(waitFor(mine, "第二条"));
        rowOf(mine, "第二条").findViewById(id(mine, "ll_delete")).performClick();
        // waitFor on the remaining moment waits for the list to load again. Only then is the
        // deleted one checked as absent.
        confirm(mine, "删除");
        assertTrue(waitFor(mine, "第一条"));
        assertFalse(shows(mine, "第二条"));

        // The same account's moments screen is opened by route with its own id. Its delete button
        // has a different id, tv_delete, from the list on Mine, which uses ll_delete.
        Activity moments = (Activity) route(main, "ui/mine/moment", Map.of("targetId", me[1], "userType", 1));
        assertTrue(waitFor(moments, "第一条"));
        rowOf(moments, "第一条").findViewById(id(moments, "tv_delete")).performClick();
        confirm(moments, "删除");
        // both lists are loaded again from the server after a delete
        assertFalse(shows(moments, "第一条"));
    }

    // ---- helpers

    /** Taps a button of the popup on top of the screen. */
    private static void confirm(Activity a, String button) throws InterruptedException {
        // Screens.find looks up the button by its text inside the popup, and the 2000 ms settle
        // lets the resulting action finish.
        Screens.find(popup(a), button).performClick();
        settle(2000);
    }

    /** The id of the last moment that poster posted, as a session with that token reads it. */
    private static String newestMoment(String token, String posterId) throws IOException {
        // The list response's data field is an AES-encrypted string. It is decrypted with the
        // app's key and IV before being parsed as JSON.
        JsonObject list = JsonParser.parseString(AesUtils.decryptAes(call("GET", "api/v1/user/" + posterId
                + "/moments?page=1&limit=20&isQueryHostMoment=false&targetId=" + posterId, token, null)
                .get("data").getAsString(), AesUtils.getAesKey(), AesUtils.getAesIv())).getAsJsonObject();
        // The first entry of the first page of 20 is taken as the newest, so this relies on the
        // server listing newest first. An empty list throws here.
        return list.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The plaza row at that position, scrolled into the window. */
    private static View row(Activity main, int position) throws InterruptedException {
        RecyclerView rv = main.findViewById(id(main, "rv_moment"));
        // Scrolling first gets the row laid out; findViewByPosition gives null for a position that
        // has no view in the window.
        rv.scrollToPosition(position);
        settle(300);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole response body; try-with-resources closes the stream.
            return in.readAllBytes();
        }
    }

    private static void put(String path, byte[] bytes) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(bytes);
        // Any status other than 200 fails the test at once.
        assertEquals(200, c.getResponseCode());
    }
}
