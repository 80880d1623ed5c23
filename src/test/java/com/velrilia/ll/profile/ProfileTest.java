/*
 * Robolectric tests that drive the app's profile screens as a person would and then check the
 * outcome on screen or on the server. Each test logs in with a fresh phone number or a Peer, moves
 * between screens by view id names or visible text, and uses follow to pick up the activity each
 * tap opens. Server state is read back through call or Peer.call. The session(phone) array carries
 * the token at index 0 and the user id at index 1. The settle pauses between steps give loading
 * and uploads time to finish before anything is asserted.
 */
package com.velrilia.ll.profile;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.follow;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivity_;
import com.velrilia.ll.view.activity.message.ConversationActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Profiles: a user's page, my profile and its editors, follows / fans / visitors, my moments. */
public class ProfileTest extends JobTest {

    /** C1, B3, C8: a card opens her profile; following her lists her under my follows; Chat opens the chat. */
    @Test
    public void aCardOpensHerProfileWhereFollowAndChatWork() throws Exception {
        Activity main = loggedIn(newPhone());
        // Refreshing fills the suggestion list, so child 0 is the first card on screen. Its name
        // is kept and later compared with the profile title, the chat screen and the follows list.
        Screens.pullToRefresh(main, "srl_suggest");
        View card = ((RecyclerView) main.findViewById(id(main, "rv_suggest"))).getChildAt(0);
        String name = ((TextView) card.findViewById(id(main, "tv_name"))).getText().toString();
        card.findViewById(id(main, "cv_avatar")).performClick();
        Activity profile = follow(main, 8000);
        assertEquals(PersonalNewDetailActivity_.class, profile.getClass());
        assertEquals(name, text(profile, "tv_name"));

        // The follow is sent before chat opens. Whether it reached the server is checked only at
        // the end, through the follows list.
        click(profile, id(profile, "iv_follow"));
        click(profile, id(profile, "ll_chat"));
        Activity chat = follow(profile, 8000);
        assertEquals(ConversationActivity_.class, chat.getClass());
        assertTrue(shows(chat, name));
        // Both screens are closed so that main is on top again. openFromMine taps tabs and rows on
        // main.
        chat.finish();
        profile.finish();

        Activity follows = openFromMine(main, "ll_followers");
        assertTrue(shows(follows, name));
    }

    /** C1: greeting one of her moments on her profile sends her the greeting. */
    @Test
    public void greetingAMomentOnHerProfileSendsItToHer() throws Exception {
        Peer her = new Peer("小晴", 2);
        JsonObject moment = new JsonObject();
        moment.addProperty("content", "今天去看海");
        // The moment is posted through the API before the profile opens, so her list should
        // already hold it when the page loads.
        Peer.call("POST", "api/v1/user/" + her.id + "/moments", her.token, null, moment);
        Activity main = loggedIn(newPhone());
        Activity profile = route(main, "ui/personal/detail", Map.of("targetId", her.id));
        assertTrue(waitFor(profile.findViewById(id(profile, "rv_discover")), "今天去看海"));
        // ll_chat is looked up inside that moment's own row, so the greeting goes to this moment
        // and not to another one.
        rowOf(profile, "今天去看海").findViewById(id(profile, "ll_chat")).performClick();
        settle(1500);
        assertTrue(her.received().contains("打招呼"));
    }

    /** C8, C9: someone who likes me shows among my fans, someone who opened my page among my visitors. */
    @Test
    public void whoLikedAndWhoViewedMeShowUnderFansAndVisitors() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String me = backend.userIdByPhone(phone);
        String[] she = session(newPhone());
        // Both helpers get sex 2 and distinct nicknames so the two lists can be told apart by
        // name. She only likes me and he only looks at my page, so each list must show exactly one
        // of them.
        call("PUT", "api/v1/user/" + she[1] + "/info", she[0], "{\"sex\":2,\"nickname\":\"路人甲\"}");
        call("POST", "api/v1/user/like", she[0], "{\"userId\":\"" + me + "\",\"type\":\"like\"}");
        String[] he = session(newPhone());
        call("PUT", "api/v1/user/" + he[1] + "/info", he[0], "{\"sex\":2,\"nickname\":\"路人乙\"}");
        call("POST", "api/v1/user/look", he[0], "{\"userId\":\"" + me + "\"}");

        Activity fans = openFromMine(main, "ll_fans");
        assertTrue(shows(fans, "路人甲"));
        assertFalse(shows(fans, "路人乙"));
        // The fans screen is closed first so that openFromMine works on main again.
        fans.finish();
        Activity visitors = openFromMine(main, "ll_visitor");
        assertTrue(shows(visitors, "路人乙"));
        assertFalse(shows(visitors, "路人甲"));
    }

    /** C2, C6: the nickname editor refuses more than 6 characters and saves a short one; the declaration needs 5. */
    @Test
    public void editProfileSavesNicknameAndDeclaration() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        Activity edit = openFromMine(main, "tv_edit");

        // Seven characters is one over the six-character limit and should bring up the toast. The
        // four-character name that follows should be accepted and shown.
        enterNickname(edit, "一二三四五六七");
        assertEquals("限制6个字符哦~", ShadowToast.getTextOfLatestToast());
        enterNickname(edit, "小明同学");
        assertEquals("小明同学", text(edit, "tv_nickname"));

        click(edit, id(edit, "tv_description"));
        Activity declaration = follow(edit, 8000);
        // "喜欢" is only two characters, so the submit is refused. The seven-character text after it
        // passes.
        Screens.type(declaration, "et_autograph", "喜欢");
        click(declaration, id(declaration, "tv_submit"));
        assertEquals("交友宣言不能少于4个字哦", ShadowToast.getTextOfLatestToast());
        settle(1000);
        Screens.type(declaration, "et_autograph", "喜欢旅行和看书");
        click(declaration, id(declaration, "tv_submit"));
        settle(1000);
        assertTrue(shows(declaration, "已提交"));

        String[] me = session(phone);
        // The saved declaration is read back from the profile endpoint, not only from the screen.
        JsonObject profile = call("GET", "api/v1/user/" + me[1] + "/profile", me[0], null).getAsJsonObject("data");
        assertEquals("喜欢旅行和看书", profile.get("description").getAsString());
    }

    /** C11: my moments page lists what I posted. */
    @Test
    public void myMomentsPageListsMyPosts() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String[] me = session(phone);
        // The moment is created with empty images and video, so the list only needs to show its
        // text.
        call("POST", "api/v1/user/" + me[1] + "/moments", me[0], "{\"content\":\"周末去爬山\",\"images\":\"\",\"video\":\"\"}");

        Activity moments = openFromMine(main, "ll_dynamic");
        assertTrue(shows(moments, "周末去爬山"));
    }

    /** C3: a photo picked from the gallery is uploaded into my album; deleting it in edit mode removes it. */
    @Test
    public void albumAddsAPickedPhotoAndDeletesIt() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        Activity edit = openFromMine(main, "tv_edit");
        click(edit, id(edit, "rl_album"));
        Activity album = follow(edit, 8000);

        click(album, "编辑相册");
        RecyclerView covers = album.findViewById(id(album, "rv_album"));
        // In edit mode the first cover's iv_edit opens the picker. A duration of 0 marks a still
        // picture.
        covers.getChildAt(0).findViewById(id(album, "iv_edit")).performClick();
        pickFromGallery(media(picture("album.png"), 0));
        settle(2000);
        String[] me = session(phone);
        // The photo is checked in two places: the server's album list and the adapter both hold
        // one item.
        assertEquals(1, albums(me).size());
        assertEquals(1, covers.getAdapter().getItemCount());

        click(album, "编辑相册");
        covers.getChildAt(0).findViewById(id(album, "iv_delete")).performClick();
        settle(2000);
        assertEquals(0, albums(me).size());
    }

    /** C4: a picked clip of 5 to 15 seconds is uploaded with its cover; a shorter one is refused. */
    @Test
    public void shortVideoUploadsAPickedClipOfFiveToFifteenSeconds() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        Activity edit = openFromMine(main, "tv_edit");
        click(edit, id(edit, "tv_short_video_more"));
        Activity videos = follow(edit, 8000);
        RecyclerView list = videos.findViewById(id(videos, "rv_short_video"));

        // A 3000 ms clip is under the 5-second floor, so it is refused and the server keeps no
        // video. The 8000 ms clip is in range and is stored with that duration and a non-empty
        // cover.
        upload(videos, list, media(picture("short.png"), 3000));
        assertEquals("您的视频时长少于5秒，请重新上传", ShadowToast.getTextOfLatestToast());
        String[] me = session(phone);
        assertEquals(0, shortVideos(me).size());

        upload(videos, list, media(picture("clip.png"), 8000));
        settle(2000);
        JsonObject video = shortVideos(me).get(0).getAsJsonObject();
        assertEquals(8000, video.get("duration").getAsInt());
        assertFalse(video.get("cover").getAsString().isEmpty());
    }

    /**
     * C5, C7 and the greeting voice: what I record as my voice signature, my voice material and a
     * greeting is uploaded and kept by the server.
     */
    @Test
    public void recordedVoiceSignatureMaterialAndGreetingAreUploadedAndKept() throws Exception {
        Peer me = new Peer("小美", 2);
        // The account is marked as a real person before login. Recording also needs the audio and
        // storage permissions granted here.
        backend.setRealPerson(me.id, true);
        Activity main = loggedIn(me.phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity edit = openFromMine(main, "tv_edit");
        click(edit, id(edit, "tv_signature"));
        Activity voice = follow(edit, 8000);
        // Holding the button for 5200 ms is expected to come back from the server as a duration of
        // 5 seconds. CLIP is compared against the bytes the server stored.
        record(voice.findViewById(id(voice, "iv_record")), 5200);
        click(voice, id(voice, "tv_apply"));
        settle(2000);
        // Every text on the screen goes into the failure message, which helps when the
        // confirmation does not appear.
        assertTrue(texts(voice).toString(), texts(voice).contains("语音签名已提交"));
        JsonObject signature = Peer.call("GET", "api/v1/user/voice-autograph/status", me.token, null, null).getAsJsonObject("data");
        assertArrayEquals(CLIP, stored(signature.get("voice").getAsString()));
        assertEquals(5, signature.get("duration").getAsInt());
        edit.finish();

        Activity material = route(main, "ui/audio/record", null);
        click(material, id(material, "tv_add"));
        // The material recorder's controls are looked up through the window's decor view and then
        // used the same way as on the signature screen.
        record(material.getWindow().getDecorView().findViewById(id(material, "iv_record")), 2200);
        material.getWindow().getDecorView().findViewById(id(material, "tv_apply")).performClick();
        settle(2000);
        JsonObject fodder = Peer.call("GET", "api/v1/user/" + me.id + "/fodders", me.token, null, null).getAsJsonObject("data");
        assertArrayEquals(CLIP, stored(fodder.get("voice").getAsString()));
        // Once one material is saved, its add button is no longer shown.
        assertFalse(material.findViewById(id(material, "tv_add")).isShown());
        material.finish();

        Activity greetings = openFromMine(main, "rl_say_hello");
        Activity greeting = open(greetings, "tv_add");
        record(greeting.findViewById(id(greeting, "iv_record")), 2200);
        click(greeting, id(greeting, "tv_apply"));
        settle(2000);
        // The greeting recorder closes itself after a successful upload. The newest greeting is
        // expected first in the server's list.
        assertTrue(greeting.isFinishing());
        JsonObject kept = Peer.call("GET", "api/v1/user/greetings", me.token, null, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertArrayEquals(CLIP, stored(kept.get("voice").getAsString()));
    }

    // ---- helpers

    private static void upload(Activity videos, RecyclerView list, LocalMedia clip) throws Exception {
        // iv_edit on the last attached row of the list is taken as the entry to the upload
        // choices. The clip's picked duration then decides whether the upload is accepted.
        list.getChildAt(list.getChildCount() - 1).findViewById(id(videos, "iv_edit")).performClick();
        settle(500);
        click(videos, "从相册上传");
        pickFromGallery(clip);
        settle(1500);
    }

    private static JsonArray albums(String[] p) throws Exception {
        // The album endpoint returns its items under data.list. The short-video helper below reads
        // the same shape.
        return call("GET", "api/v1/user/" + p[1] + "/albums", p[0], null).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static JsonArray shortVideos(String[] p) throws Exception {
        return call("GET", "api/v1/user/" + p[1] + "/short-videos", p[0], null).getAsJsonObject("data").getAsJsonArray("list");
    }

    /**
     * This only works while main is the top activity: it switches to the "我的" tab, waits for the
     * tab to load, taps the row and returns what opens within 8 seconds.
     */
    private static Activity openFromMine(Activity main, String rowId) throws Exception {
        click(main, "我的");
        settle(1500);
        click(main, id(main, rowId));
        return follow(main, 8000);
    }

    private static void enterNickname(Activity edit, String nickname) throws Exception {
        click(edit, id(edit, "tv_nickname"));
        // The nickname dialog's field is found by searching the whole window instead of by id. The
        // text is then confirmed with "确定".
        EditText field = editText(edit.getWindow().getDecorView());
        field.setText(nickname);
        click(edit, "确定");
        settle(1000);
    }

    private static EditText editText(View v) {
        // isShown is true only if the view and all of its ancestors are visible, so hidden fields
        // are skipped.
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are walked last to first, so the most recently added visible EditText wins.
            // The result is null when none is shown.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                EditText hit = editText(g.getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static String text(Activity a, String idName) {
        // The id is resolved by name and the view is cast to TextView, so this only suits views
        // that display text.
        return ((TextView) a.findViewById(id(a, idName))).getText().toString();
    }
}
