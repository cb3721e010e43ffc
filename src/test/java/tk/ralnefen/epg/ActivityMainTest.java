/*
 * Tests the main screen, the per-channel detail screen and the channel-number settings in
 * Robolectric against the GuideServer run by WithGuideServer. Tests seed the app's preferences
 * before building a screen, fix the clock with Screens.setTimeOfDay so row times and progress are
 * predictable, and wait for the guide with Screens.until. Rows are compared as the strings
 * Screens.row builds from each drawn row. Settings flow back to the main screen through the
 * activity result, which the test delivers by hand with receiveResult.
 */
package tk.ralnefen.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import guide.GuideServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest extends WithGuideServer {

    /**
     * The notice carried in the server's guide; the app both shows it and stores it under
     * "notice".
     */
    private static final String NOTICE = "节目信息仅供参考，以电视台实际播出为准。";

    /**
     * The app's preferences, named by its app_name string; tests seed jaAllNumber here and read
     * back jaAllName, jaAllNumber and notice.
     */
    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Activity.MODE_PRIVATE);
    }

    /** The main screen once the server's guide has arrived. */
    private static ActivityMain started() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Three entries in jaEPG mark the guide as received and parsed; the server's guide has
        // three channels, as the jaAllName check below shows.
        Screens.until(() -> main.jaEPG.length() == 3);
        return main;
    }

    private static String row(Activity activity, int i) {
        return Screens.row(activity.findViewById(R.id.listview1), i);
    }

    private static int rowCount(Activity activity) {
        return ((ListView) activity.findViewById(R.id.listview1)).getAdapter().getCount();
    }

    @Test
    public void listsTheGuideFromTheServerThenFromTheCache() throws Exception {
        Screens.setTimeOfDay(13, 40);
        // Numbers are given in the server's channel order: CCTV-1 gets 2, CCTV-5 gets none and
        // 湖南卫视 gets 1. The empty number hides CCTV-5, leaving two rows sorted by number.
        prefs().edit().putString("jaAllNumber", "[\"2\",\"\",\"1\"]").commit();
        ActivityMain main = started();
        Screens.until(() -> GuideServer.REQUESTS.contains("GET /interval {}"));
        assertTrue(GuideServer.REQUESTS.contains(
                "POST /epg {k=" + ActivityMain.getSignatureHash(main) + "}"));

        // Each row is number, name, start and end, programme and progress. At 13:40 the
        // 13:30–17:30 show is 10 of 240 minutes in, 4.2% shown as 4; the 13:00–14:00 show is 40 of
        // 60, 66.7% shown as 66.
        String[] rows = {"1 | 湖南卫视 | 始13:30 终17:30 | 电视剧：下午剧场 | 4",
                "2 | CCTV-1 综合 | 始13:00 终14:00 | 今日说法 | 66"};
        assertEquals(2, rowCount(main));
        assertEquals(rows[0], row(main, 0));
        assertEquals(rows[1], row(main, 1));
        assertEquals("13:40 现在", text(main, R.id.textviewTitle));
        assertEquals(NOTICE, text(main, R.id.textviewNotice));
        assertEquals("[\"CCTV-1 综合\",\"CCTV-5 体育\",\"湖南卫视\"]",
                prefs().getString("jaAllName", ""));
        assertEquals("[\"2\",\"\",\"1\"]", prefs().getString("jaAllNumber", ""));
        assertEquals(NOTICE, prefs().getString("notice", ""));

        // With the server stopped, a new main screen must fill its list and notice from the stored
        // preferences alone.
        server.stop(0);
        ActivityMain offline = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(2, rowCount(offline));
        assertEquals(rows[0], row(offline, 0));
        assertEquals(NOTICE, text(offline, R.id.textviewNotice));
    }

    @Test
    public void stepsTheTimeByHalfHoursBetweenHalfPastMidnightAndHalfPastEleven()
            throws Exception {
        // From 0:30, one minus step reaches 0:00, the earliest time; a second step toasts out of
        // range and leaves the time unchanged.
        Screens.setTimeOfDay(0, 30);
        ActivityMain main = started();
        View minus = main.findViewById(R.id.buttonMinus);
        View plus = main.findViewById(R.id.buttonPlus);
        minus.performClick();
        assertEquals("0:00 现在", text(main, R.id.textviewTitle));
        minus.performClick();
        assertEquals("超出时间范围", ShadowToast.getTextOfLatestToast());
        assertEquals("0:00 现在", text(main, R.id.textviewTitle));

        plus.performClick();
        plus.performClick();
        assertEquals("1:00 现在", text(main, R.id.textviewTitle));
        // At 1:00 the 01:00–06:00 show has just begun, so progress is 0. Back at 0:30, the
        // 00:00–01:00 show is 30 of 60 minutes in, so progress is 50.
        assertEquals("1 | CCTV-1 综合 | 始01:00 终06:00 | 电视剧：人世间 | 0", row(main, 0));
        minus.performClick();
        assertEquals("0:30 现在", text(main, R.id.textviewTitle));
        assertEquals("1 | CCTV-1 综合 | 始00:00 终01:00 | 晚间新闻 | 50", row(main, 0));

        // Reset jumps to the clock's current time; 23:30 is the latest allowed, so plus is
        // refused. The toast log is cleared first so the assertion can only match a new toast.
        Screens.setTimeOfDay(23, 30);
        main.findViewById(R.id.buttonReset).performClick();
        assertEquals("23:30 现在", text(main, R.id.textviewTitle));
        ShadowToast.reset();
        plus.performClick();
        assertEquals("超出时间范围", ShadowToast.getTextOfLatestToast());
        assertEquals("23:30 现在", text(main, R.id.textviewTitle));
    }

    @Test
    public void refreshesOnRequestAndToastsTheOutcome() throws Exception {
        ActivityMain main = started();
        View refresh = main.findViewById(R.id.buttonRefresh);
        Screens.setNetwork(false);
        ShadowToast.reset();
        refresh.performClick();
        // Offline, the refresh shows exactly one toast and sends nothing; the single /epg POST is
        // the one from startup.
        Thread.sleep(300);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(1, posts("/epg"));

        Screens.setNetwork(true);
        refresh.performClick();
        assertEquals("正在刷新…", ShadowToast.getTextOfLatestToast());
        Screens.until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // manualRefresh is back at 0 once the outcome toast shows, after success here and after
        // failure below.
        assertEquals(0, main.manualRefresh);

        server.stop(0);
        refresh.performClick();
        Screens.until(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, main.manualRefresh);

        ShadowToast.reset();
        main.manualRefresh = 1;
        // A reply that is not the expected JSON, fed straight to the listener during a manual
        // refresh, toasts failure and resets manualRefresh. The three rows from the earlier guide
        // stay.
        new MainResponseListener(main).onResponse("<html>busy</html>");
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.manualRefresh);
        assertEquals(3, rowCount(main));
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void opensTheTappedChannelsDayOnTheProgrammeOn() throws Exception {
        Screens.setTimeOfDay(13, 40);
        prefs().edit().putString("jaAllNumber", "[\"2\",\"\",\"1\"]").commit();
        ActivityMain main = started();
        ((ListView) main.findViewById(R.id.listview1)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("pos", -1));

        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent)
                .setup().get();
        assertEquals("湖南卫视 节目表", text(detail, R.id.textviewTitle));
        ListView day = detail.findViewById(R.id.listview1);
        assertEquals(8, day.getAdapter().getCount());
        assertEquals("13:30 | 电视剧：下午剧场 | ", Screens.row(day, 3));
        // Programmes before the one on air are text_96, the 13:30 one on air is text_blue, and
        // later ones are text_32.
        int[] colors = {R.color.text_96, R.color.text_96, R.color.text_96, R.color.text_blue,
                R.color.text_32, R.color.text_32, R.color.text_32, R.color.text_32};
        for (int i = 0; i < colors.length; i++) {
            TextView programme = day.getAdapter().getView(i, null, day).findViewById(R.id.tvEPG);
            assertEquals(detail.getColor(colors[i]), programme.getCurrentTextColor());
        }
        assertEquals(3, day.getFirstVisiblePosition());

        detail.findViewById(R.id.buttonBack).performClick();
        assertTrue(detail.isFinishing());
    }

    /** Clicks the view that shows the given string. */
    private static void clickText(View view, int text) {
        // Walks the view tree depth-first and clicks every TextView, buttons included as a
        // subclass, whose text equals the string resource. Groups are searched but never clicked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        } else if (view instanceof TextView
                && ((TextView) view).getText().toString().equals(view.getContext().getString(text))) {
            view.performClick();
        }
    }

    private static List<String> numbers(ActivitySetChannel set) {
        List<String> numbers = new ArrayList<>();
        for (EditText field : set.etChannels) {
            numbers.add(field.getText().toString());
        }
        return numbers;
    }

    @Test
    public void setsTheChannelNumbersThatTheListFollows() throws Exception {
        Screens.setTimeOfDay(13, 40);
        prefs().edit().putString("jaAllNumber", "[\"7\",\"8\"]").commit();
        ActivityMain main = started();
        assertEquals(2, rowCount(main));
        main.findViewById(R.id.buttonSetting).performClick();
        // Settings are opened for a result with request code 0. The test builds the settings
        // screen from that same intent and later hands RESULT_OK back to the main screen.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);

        ActivitySetChannel set = Robolectric.buildActivity(ActivitySetChannel.class,
                request.intent).setup().get();
        View screen = set.getWindow().getDecorView();
        // Stored numbers fill the fields in channel order; the third channel has no stored number
        // and gets an empty field.
        assertEquals(List.of("7", "8", ""), numbers(set));
        // Reset gives zero-padded positions, clear empties every field and default gives the plain
        // positions 1 to n.
        clickText(screen, R.string.set_reset);
        assertEquals(List.of("001", "002", "003"), numbers(set));
        clickText(screen, R.string.set_clear);
        assertEquals(List.of("", "", ""), numbers(set));
        clickText(screen, R.string.set_default);
        assertEquals(List.of("1", "2", "3"), numbers(set));

        // A number with a non-digit is refused with a toast, the screen stays open and the stored
        // numbers are not replaced by the edited ones.
        set.etChannels[0].setText("1a");
        set.findViewById(R.id.buttonSave).performClick();
        assertEquals("频道编号只能是数字", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        assertEquals("[\"7\",\"8\",\"\"]", prefs().getString("jaAllNumber", ""));

        set.etChannels[0].setText("10");
        set.etChannels[1].setText("");
        // Surrounding spaces are trimmed, so " 9 " is saved as "9", and the empty field is saved
        // empty, which hides CCTV-5.
        set.etChannels[2].setText(" 9 ");
        set.findViewById(R.id.buttonSave).performClick();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
        assertEquals("[\"10\",\"\",\"9\"]", prefs().getString("jaAllNumber", ""));
        // Delivering the result makes the main screen rebuild its list. 湖南卫视 (9) comes before
        // CCTV-1 (10), so the order is numeric, not by text.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(2, rowCount(main));
        assertTrue(row(main, 0).startsWith("9 | 湖南卫视 |"));
        assertTrue(row(main, 1).startsWith("10 | CCTV-1 综合 |"));

        // Back leaves without saving: the 5 typed here is dropped and the stored numbers are
        // unchanged.
        ActivitySetChannel back = Robolectric.buildActivity(ActivitySetChannel.class).setup().get();
        back.etChannels[1].setText("5");
        back.findViewById(R.id.buttonBack).performClick();
        assertTrue(back.isFinishing());
        assertEquals("[\"10\",\"\",\"9\"]", prefs().getString("jaAllNumber", ""));
    }

    @Test
    public void numbersTheFieldsInOrderWhenNoNumbersAreStored() {
        // With two stored names and no stored numbers, the fields are numbered 1 and 2 in order.
        prefs().edit().putString("jaAllName", "[\"a\",\"b\"]").commit();
        ActivitySetChannel set = Robolectric.buildActivity(ActivitySetChannel.class).setup().get();
        assertEquals(List.of("1", "2"), numbers(set));
    }
}
