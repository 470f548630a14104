/*
 * Robolectric tests for WeChat sharing started from the JavaScript bridge, and for routing of
 * opened JPush notifications. A loopback HTTP server serves one PNG that the share code fetches as
 * a thumbnail. The share tests click buttons in the share dialog or bottom sheet and then read the
 * intent handed to the WeChat package. The push tests broadcast the notification-opened action
 * through the app's receiver and check which activity, target and back stack come out.
 */
package com.vellavio.app.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sun.net.httpserver.HttpServer;
import com.vellavio.app.AppTestBase;
import com.vellavio.app.R;
import com.vellavio.app.view.receiver.JpushRecerver;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static com.vellavio.app.view.activity.MainActivityTest.bridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareAndPushTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer images;
    private String imageUrl;

    /** A loopback server with one 40x20 image. */
    @Before
    public void serveImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port; the real port is read back below to build
        // imageUrl.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/share.png", exchange -> {
            // The exact body length is sent up front, so the client gets a fixed-length response.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        images.start();
        imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/share.png";
    }

    @After
    public void stopImages() {
        images.stop(0);
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        // Registering a package with this name is enough for the share code to treat WeChat as
        // installed.
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The share that the app handed to WeChat, after letting the image load. */
    private Intent handedToWeChat() {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            // Polls the application-level started-activity queue; intents for other packages are
            // taken off the queue and dropped along the way.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && "com.tencent.mm".equals(next.getPackage())) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void mainScreenSharesThroughItsDialog() {
        installWeChat();
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));

        bridge(main).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The friend button closes the dialog and sends the share to a chat with scene 0. The
        // thumbnail is built from the served image and keeps its 40 px width.
        click(dialog, R.id.btn_friend);
        assertFalse(dialog.isShowing());
        Intent session = handedToWeChat();
        assertEquals("http://hybrid.example/m/#/p", session.getStringExtra("webpageUrl"));
        assertEquals("标题", session.getStringExtra("title"));
        assertEquals("内容", session.getStringExtra("description"));
        assertEquals(0, session.getIntExtra("scene", -1));
        byte[] thumb = session.getByteArrayExtra("thumbData");
        assertEquals(40, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());

        // The unknown path gets a 404 from the loopback server, so the thumbnail falls back to a
        // 96 px-wide default image. The friends-circle button uses scene 1.
        bridge(main).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl.replace("share", "missing"));
        click(ShadowDialog.getLatestDialog(), R.id.btn_friends);
        Intent timeline = handedToWeChat();
        assertEquals(1, timeline.getIntExtra("scene", -1));
        thumb = timeline.getByteArrayExtra("thumbData");
        assertEquals(96, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());

        bridge(main).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl);
        // Cancel only closes the dialog.
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareWithoutWeChatSaysSo() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));

        bridge(main).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl);
        click(ShadowDialog.getLatestDialog(), R.id.btn_friend);
        // Without the WeChat package, choosing a target shows the "not installed" toast; the wait
        // is needed because the toast can come after the image load.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webPageSharesThroughItsBottomSheet() {
        installWeChat();
        WebActivity web = launch(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("target url", "http://hybrid.example/m/#/p"));

        bridge(web).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl);
        // The WebActivity bottom sheet maps its timeline and session buttons to scenes 1 and 0,
        // the same as the main dialog.
        click(ShadowDialog.getLatestDialog(), R.id.btn_wechat_timeline);
        assertEquals(1, handedToWeChat().getIntExtra("scene", -1));

        bridge(web).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl);
        click(ShadowDialog.getLatestDialog(), R.id.btn_wechat_session);
        assertEquals(0, handedToWeChat().getIntExtra("scene", -1));

        bridge(web).wxShare("http://hybrid.example/m/#/p", "标题", "内容", imageUrl);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The Weibo button is expected only to close the sheet.
        click(sheet, R.id.btn_sina_weibo);
        assertFalse(sheet.isShowing());
    }

    /** What an opened notification with these extras starts, or null. */
    private Intent openNotification(String extras) {
        // The package is set so that the broadcast reaches this app's receiver; idling the main
        // looper delivers it before the started activity is read.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(app.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationRoutesItsTarget() {
        // Checks that JpushRecerver is registered for the opened-notification action, since the
        // routing below goes through that receiver.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED))
                .stream().anyMatch(receiver -> receiver instanceof JpushRecerver));

        // A target path opens MainActivity. Launching that intent opens a WebActivity at the
        // target on the app host.
        Intent target = openNotification("{\"target\":\"/m/#/news\"}");
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        Activity main = launch(MainActivity.class, target);
        assertEquals("https://app.example/m/#/news", shadowOf(main).getNextStartedActivity().getStringExtra("target url"));

        // A notification with a back list but no target gets "./#/home" as its target.
        assertEquals("./#/home", openNotification("{\"back\":\"a\"}").getStringExtra("target"));

        // "a,b,c" gives a back array of [b, a]. MainActivity launched with it starts two pages
        // whose targets are a and b, compared as a set so their order does not matter.
        Intent back = openNotification("{\"back\":\"a,b,c\",\"target\":\"t\"}");
        assertEquals("[b, a]", java.util.Arrays.toString(back.getStringArrayExtra("back")));
        Activity stacked = launch(MainActivity.class, back);
        assertEquals(java.util.Set.of("a", "b"), java.util.Set.of(
                shadowOf(stacked).getNextStartedActivity().getStringExtra("target"),
                shadowOf(stacked).getNextStartedActivity().getStringExtra("target")));

        // Extras that are not JSON still open MainActivity, but with no extras at all.
        Intent plain = openNotification("{not json");
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
        assertNull(plain.getExtras());

        // Empty extras start no activity.
        assertNull(openNotification(""));
    }
}
