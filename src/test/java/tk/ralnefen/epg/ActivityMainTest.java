package tk.ralnefen.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import guide.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        GuideServer.REQUESTS.clear();
        server = GuideServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.app_name),
                Activity.MODE_PRIVATE);
    }

    @Test
    public void listsTheGuideFromTheServerThenFromTheCache() throws Exception {
        Screens.setTimeOfDay(13, 40);
        prefs().edit().putString("jaAllNumber", "[\"2\",\"\",\"1\"]").commit();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView list = main.findViewById(R.id.listview1);
        Screens.until(() -> list.getAdapter().getCount() == 2);
        Screens.until(() -> GuideServer.REQUESTS.contains("GET /interval {}"));
        assertTrue(GuideServer.REQUESTS.contains(
                "POST /epg {k=" + ActivityMain.getSignatureHash(main) + "}"));

        String[] rows = {"1 | 湖南卫视 | 始13:30 终17:30 | 电视剧：下午剧场 | ",
                "2 | CCTV-1 综合 | 始13:00 终14:00 | 今日说法 | "};
        assertEquals(rows[0], Screens.row(list, 0).replaceAll("\\d+$", ""));
        assertEquals(rows[1], Screens.row(list, 1).replaceAll("\\d+$", ""));
        assertEquals("13:40 现在", ((TextView) main.findViewById(R.id.textviewTitle)).getText());
        String notice = "节目信息仅供参考，以电视台实际播出为准。";
        assertEquals(notice, ((TextView) main.findViewById(R.id.textviewNotice)).getText());
        assertEquals("[\"CCTV-1 综合\",\"CCTV-5 体育\",\"湖南卫视\"]",
                prefs().getString("jaAllName", ""));
        assertEquals("[\"2\",\"\",\"1\"]", prefs().getString("jaAllNumber", ""));
        assertEquals(notice, prefs().getString("notice", ""));

        server.stop(0);
        ActivityMain offline = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView cached = offline.findViewById(R.id.listview1);
        assertEquals(2, cached.getAdapter().getCount());
        assertEquals(rows[0], Screens.row(cached, 0).replaceAll("\\d+$", ""));
        assertEquals(notice, ((TextView) offline.findViewById(R.id.textviewNotice)).getText());
    }
}
