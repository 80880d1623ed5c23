/*
 * Walks a new account through the certification centre and checks the toast each unmet rule gives,
 * then checks the status the centre shows afterwards. The centre is opened again from the Mine tab
 * after each submission, so its labels reflect what the server now holds. Photos and videos are
 * fed back as the camera's result through the shared gallery-pick path. Each clip carries a
 * duration in milliseconds, which decides whether the 10-second rule passes. Alipay's presence is
 * faked by registering an app that answers its scheme.
 */
package com.velrilia.ll.verify;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static com.velrilia.ll.backend.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.mine.AlipayAuthenticationActivity_;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivity_;
import com.velrilia.ll.view.activity.mine.MyCertificationActivity_;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Verification: the certification centre, real-person, ID-card and Alipay face certification. */
public class VerifyTest extends JobTest {

    /** I1, I2: the centre shows what is missing; a selfie and a video of 10 s or more go to review. */
    @Test
    public void realPersonPhotoAndVideoAreSubmittedForReview() throws Exception {
        Activity main = loggedIn(newPhone());
        // Storage, camera and audio are granted up front, so the photo and video steps run without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity centre = centre(main);
        assertEquals(MyCertificationActivity_.class, centre.getClass());
        // On a new account only the phone is bound; real-person and ID-card both still invite
        // certification.
        assertEquals("已绑定", text(centre, "tv_phone"));
        assertEquals("去认证", text(centre, "tv_real_people"));
        assertEquals("去认证", text(centre, "tv_id_card"));

        Activity real = open(centre, "ll_real_men");
        assertEquals(RealPersonAuthenticationActivity_.class, real.getClass());
        click(real, id(real, "btn_next_real"));
        // Submitting before any photo is taken is refused.
        assertEquals("请重新拍摄照片", ShadowToast.getTextOfLatestToast());

        click(real, id(real, "ll_photo"));
        shoot(media(picture("selfie.png"), 0));
        // An 8000 ms clip is under the 10 s minimum, so it is rejected on return and the submit
        // that follows still finds no video.
        recordVideo(real, media(picture("short.mp4"), 8000));
        assertEquals("请录制大于10秒的视频", ShadowToast.getTextOfLatestToast());
        click(real, id(real, "btn_next_real"));
        assertEquals("请重新录制视频", ShadowToast.getTextOfLatestToast());

        // 12000 ms clears the 10 s minimum, so this clip is kept and the submit goes through.
        recordVideo(real, media(picture("clip.mp4"), 12000));
        click(real, id(real, "btn_next_real"));
        settle(3000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("审核中", text(centre(main), "tv_real_people"));
    }

    /** I3: both sides of the ID card are needed; the upload is accepted but only goes to review. */
    @Test
    public void idCardPhotosAreUploadedForReview() throws Exception {
        Activity main = loggedIn(newPhone());
        Activity card = open(centre(main), "ll_id_card");
        assertEquals(IDcardAuthenticationActivity_.class, card.getClass());
        click(card, id(card, "bt_confirm"));
        assertEquals("请重新拍摄身份证正面", ShadowToast.getTextOfLatestToast());

        click(card, id(card, "iv_front"));
        shoot(media(picture("front.png"), 0));
        // The pause lets the front image settle on the screen before the next confirm is checked.
        settle(600);
        click(card, id(card, "bt_confirm"));
        assertEquals("请重新拍摄身份证反面", ShadowToast.getTextOfLatestToast());
        click(card, id(card, "iv_id_back"));
        shoot(media(picture("back.png"), 0));

        click(card, id(card, "bt_confirm"));
        settle(1500);
        assertEquals("身份证上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        assertEquals("审核中", text(centre(main), "tv_id_card"));
    }

    /** I4: Alipay must be installed and real-person passed; the face certification is then refused. */
    @Test
    public void alipayCertificationNeedsAlipayAndRealPersonAndIsNeverGranted() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        Activity centre = centre(main);
        click(centre, id(centre, "ll_alipay"));
        // With nothing on the device answering Alipay links, the tap offers to download Alipay
        // instead of going on.
        assertNotNull(Screens.find(centre.getWindow().getDecorView(), "是否下载并安装支付宝?"));

        installAlipay();
        // A fresh centre is opened, so the tap after installing starts from a clean screen.
        centre = centre(main);
        click(centre, id(centre, "ll_alipay"));
        assertEquals("请先进行真人认证", ShadowToast.getTextOfLatestToast());
        // Being refused for lacking real-person certification means no activity is started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Real-person status is set on the backend directly instead of going through review.
        backend.setRealPerson(backend.userIdByPhone(phone), true);
        centre = centre(main);
        Activity alipay = open(centre, "ll_alipay");
        assertEquals(AlipayAuthenticationActivity_.class, alipay.getClass());
        click(alipay, id(alipay, "bt_submit"));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(alipay, "et_name", "张三");
        type(alipay, "et_id_card", "110101199001011234");
        click(alipay, id(alipay, "bt_submit"));
        settle(1000);
        assertEquals("支付宝认证暂不可用", ShadowToast.getTextOfLatestToast());
        // After the refusal the centre still shows Alipay as not yet certified.
        assertEquals("去认证", text(centre(main), "tv_alipay"));
    }

    // ---- helpers

    /** Opens the certification centre from the Mine tab. */
    private static Activity centre(Activity main) throws Exception {
        click(main, "我的");
        settle(1500);
        return open(main, "dtv_mine_auth");
    }

    /** Confirms the 10-second notice and records the clip with the camera. */
    private static void recordVideo(Activity real, LocalMedia clip) throws Exception {
        click(real, id(real, "ll_video"));
        click(real, "确定");
        shoot(clip);
        settle(500);
    }

    /** The camera the app opened returns what a person took with it. */
    private static void shoot(LocalMedia taken) {
        // The cut path is emptied so the result reads as an uncropped camera shot.
        taken.setCutPath("");
        pickFromGallery(taken);
    }

    /** The Alipay app installed on the device: it answers its "alipays://" links. */
    private static void installAlipay() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.eg.android.AlipayGphone.AlipayLogin";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        // The resolve entry is tied to an alipays view intent, so the app's check for Alipay now
        // finds a handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    private static String text(Activity a, String idName) {
        return ((TextView) a.findViewById(id(a, idName))).getText().toString();
    }
}
