package com.farsi.valnerel;

import static org.junit.Assert.*;
import android.app.Activity;
import android.os.Looper;
import com.Player.Source.TDateTime;
import com.Player.web.response.DevItemInfo;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419PlayNode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;
import sim.Cameras;

/** The playback layout plays a camera's SD-card records and pauses them (Fara419PlayBackLayout). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackLayoutTest {
    @Test
    public void playsRecords() {
        Cameras.reset();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Fara419PlayBackLayout layout = new Fara419PlayBackLayout(a);
        a.setContentView(layout);
        DevItemInfo d = new DevItemInfo();
        d.dev_id = "fam100000000001"; d.node_name = "Front Door"; d.dev_user = "admin"; d.dev_passaword = "Fr0nt-Door#7319";
        d.conn_params = DevItemInfo.toConnectParams(0, d.dev_id, "", 0, d.dev_user, d.dev_passaword, 1, 0, 0);
        Fara419PlayNode node = Fara419PlayNode.ChangeData(d);
        List<Fara419PlayNode> nodes = new ArrayList<>(); nodes.add(node);
        layout.initPlayers(a, nodes, false);
        Calendar c = Calendar.getInstance(); c.add(Calendar.HOUR_OF_DAY, -2);
        TDateTime s = new TDateTime(); s.iYear = c.get(Calendar.YEAR); s.iMonth = c.get(Calendar.MONTH) + 1; s.iDay = c.get(Calendar.DAY_OF_MONTH); s.iHour = c.get(Calendar.HOUR_OF_DAY);
        TDateTime e = new TDateTime(); e.iYear = s.iYear; e.iMonth = s.iMonth; e.iDay = s.iDay; e.iHour = s.iHour; e.iMinute = 59; e.iSecond = 59;
        int[] started = {-1};
        layout.startPlayback(node, s, e, null, null, pl -> started[0] = pl.getState());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNotEquals(-1, started[0]);
        assertEquals(10, layout.getCurrentVideoCanvas().getState());
        assertTrue(layout.isPlaying());
        layout.togglePlay();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(5, layout.getCurrentVideoCanvas().getState());
        assertFalse(layout.isPlaying());
    }
}
