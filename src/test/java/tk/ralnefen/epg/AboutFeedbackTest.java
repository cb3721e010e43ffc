/*
 * Tests the About and Feedback screens in Robolectric against the GuideServer that WithGuideServer
 * starts and stops around each test. Each test acts on views, then checks toasts, view text, the
 * GuideServer.REQUESTS log and the feedback file the server appends to. Screens.setNetwork
 * switches the reported network between the cases. Because replies arrive on other threads, checks
 * on a reply wait in Screens.until, which idles the main looper until the condition holds.
 */
package tk.ralnefen.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import guide.GuideServer;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest extends WithGuideServer {

    @Test
    public void showsTheVersionAndChecksForANewerOne() throws Exception {
        Screens.setNetwork(false);
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals("版本：1.2", text(about, R.id.about_version));
        assertEquals(View.INVISIBLE, about.findViewById(R.id.progressbar3).getVisibility());
        // Offline, the About screen toasts at once and must send nothing; the pause gives any
        // request that was started anyway time to reach the log before the log is checked for
        // emptiness.
        Thread.sleep(300);
        assertTrue(GuideServer.REQUESTS.isEmpty());

        Screens.setNetwork(true);
        about.findViewById(R.id.about_checkupdate).performClick();
        // The version check runs off the main thread, so the test waits on the toast rather than
        // asserting right after the click.
        Screens.until(() -> "有新版本，请更新".equals(ShadowToast.getTextOfLatestToast()));
        // The form appears with its keys in sorted order because GuideServer logs the fields
        // through a TreeMap.
        assertEquals(List.of("POST /version {k=" + ActivityMain.getSignatureHash(about)
                + ", name=tk.ralnefen.epg}"), GuideServer.REQUESTS);
        assertEquals("本地版本：1.2    最新版本：1.3", text(about, R.id.about_version));
        assertEquals("频道编号留空即可隐藏频道\n修正节目进度的计算", text(about, R.id.about_upgrades));
        assertEquals(View.INVISIBLE, about.findViewById(R.id.progressbar3).getVisibility());

        // Both entries must open the same page through an ACTION_VIEW intent;
        // getNextStartedActivity consumes each intent, so each pass of the loop sees its own
        // click.
        for (int entry : new int[] {R.id.about_qq, R.id.about_shijianmao}) {
            about.findViewById(entry).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://github.com/ralnefen", page.getDataString());
        }
        about.findViewById(R.id.buttonBack).performClick();
        assertTrue(about.isFinishing());

        // Raising the installed versionCode to 4 makes the same server reply no longer count as
        // newer. The new screen checks on creation, as the offline toast at the start shows, so it
        // toasts that it is up to date without a click.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName())
                .versionCode = 4;
        ActivityAbout latest = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        Screens.until(() -> "已是最新版本，无需更新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("本地版本：1.2    已是最新版本", text(latest, R.id.about_version));
    }

    /** Types the feedback and submits it. */
    private static void submit(ActivityFeedback feedback, String content, String contact) {
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText(content);
        ((TextView) feedback.findViewById(R.id.feedback_contact)).setText(contact);
        // The save button sends the form, so both fields must be filled in before the click.
        feedback.findViewById(R.id.buttonSave).performClick();
    }

    @Test
    public void postsFeedbackWithTheDeviceDetails() throws Exception {
        ActivityFeedback feedback = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
        submit(feedback, "好用", "qq 12345");
        String reply = "已收到未注册用户的反馈，谢谢！";
        Screens.until(() -> reply.equals(text(feedback, R.id.feedback_title)));
        assertEquals(reply, ShadowToast.getTextOfLatestToast());
        // imei and phoneNumber go out empty, model is Robolectric's device model, and the userName
        // sent is the one the server echoes back in its reply.
        assertEquals("POST /feedback {appname=电视节目单意见反馈, content=好用, email=qq 12345, imei=, k="
                + ActivityMain.getSignatureHash(feedback) + ", model=robolectric, phoneNumber=, "
                + "userName=未注册用户}", GuideServer.REQUESTS.get(0));
        // GuideServer appends one tab-separated line per feedback, so the line for this submission
        // is the last one in the file.
        List<String> stored = Files.readAllLines(GuideServer.FEEDBACK);
        assertTrue(stored.get(stored.size() - 1).contains("email=qq 12345\tcontent=好用"));

        // A second submission made offline must not reach the server; after the pause the POST
        // count for /feedback is still 1.
        Screens.setNetwork(false);
        submit(feedback, "还是好用", "");
        Thread.sleep(300);
        assertEquals(1, posts("/feedback"));

        feedback.findViewById(R.id.buttonBack).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void sendsOnlyTwoToAHundredCharactersWithAContactOfThirtyAtMost() throws Exception {
        ActivityFeedback feedback = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
        // Each row holds the content, the contact and the message expected in both the title and
        // the toast. Content under two characters, content over 100 or a contact over 30 is
        // refused before anything is sent.
        String[][] refused = {{"好", "", "反馈内容至少两个字"},
                {"好".repeat(101), "", "超出字数限制：内容最多100字，联系方式最多30字"},
                {"好用", "1".repeat(31), "超出字数限制：内容最多100字，联系方式最多30字"}};
        for (String[] input : refused) {
            submit(feedback, input[0], input[1]);
            assertEquals(input[2], text(feedback, R.id.feedback_title));
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }
        // The limits are inclusive: exactly 100 content characters with exactly 30 contact
        // characters are sent.
        submit(feedback, "好".repeat(100), "1".repeat(30));
        Screens.until(() -> posts("/feedback") == 1);
        assertTrue(GuideServer.REQUESTS.get(0).contains("content=" + "好".repeat(100) + ","));
    }
}
