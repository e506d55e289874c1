package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ValneRel.project.flowdb.IgnoreDevice;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.db.IgnoreDeviceTable;
import app.db.ModelObserverRegistry;
import app.model.CommonSetting;
import app.model.PrePoint;
import app.model.PrePointAdapter2;

/** The DBFlow stand-in on SQLite: the app's tables saved and read back the way the app does it. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

    @Test
    public void savesAndLoadsTheAppsTables() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).openDatabasesOnInit(true).build());
        assertTrue(app.getDatabasePath("TSEyeBase.db").exists());

        // IgnoreDevice, as CameraLoginTask stores and finds it; a second save updates the row
        assertNull(SQLite.select().from(IgnoreDevice.class).where(IgnoreDeviceTable.DW_NODE_ID.eq("node-1")).querySingle());
        assertTrue(new IgnoreDevice("node-1", true).save());
        IgnoreDevice found = SQLite.select().from(IgnoreDevice.class).where(IgnoreDeviceTable.DW_NODE_ID.eq("node-1")).querySingle();
        assertEquals("node-1", found.getDwNodeId());
        assertTrue(found.isIgnore());
        found.setIgnore(false);
        assertTrue(found.save());
        assertEquals(1, SQLite.select().from(IgnoreDevice.class).where(IgnoreDeviceTable.DW_NODE_ID.eq("node-1")).queryList().size());
        assertFalse(SQLite.select().from(IgnoreDevice.class).where(IgnoreDeviceTable.DW_NODE_ID.eq("node-1")).querySingle().isIgnore());

        // PrePoint gets its id from AUTOINCREMENT and comes back as Fara419PlayActivity loads it
        PrePoint second = prePoint("dev-1", 2, "b.jpg");
        PrePoint first = prePoint("dev-1", 1, "a.jpg");
        prePoint("dev-2", 1, "c.jpg");
        assertTrue(second.getId() > 0 && first.getId() > second.getId());
        first.setImagePath("a2.jpg");
        assertTrue(first.save());
        List<PrePoint> points = new Select().from(PrePoint.class).where(PrePointAdapter2.DEV_ID_COLUMN.eq("dev-1"))
                .orderBy(PrePointAdapter2.SER_NUM_COLUMN, true).limit(6).queryList();
        assertEquals(2, points.size());
        assertEquals(first.getId(), points.get(0).getId());
        assertEquals("a2.jpg", points.get(0).getImagePath());
        assertEquals("dev-1", points.get(0).getDevId());
        assertEquals(2, points.get(1).getSerNum());
        assertTrue(second.delete());
        assertFalse(second.exists());
        assertEquals(1, new Select().from(PrePoint.class).where(PrePointAdapter2.DEV_ID_COLUMN.eq("dev-1")).queryList().size());

        // CommonSetting through ModelObserverRegistry's queued transaction
        CountDownLatch saved = new CountDownLatch(1);
        ModelObserverRegistry.addListener(CommonSetting.class, new ModelObserverRegistry.ModelListener<CommonSetting>() {
            public void onUpdated(CommonSetting... items) { saved.countDown(); }
            public void onInserted(CommonSetting... items) { }
        });
        CommonSetting setting = new CommonSetting();
        setting.setId("user-1");
        setting.setAlarmBell(true);
        ModelObserverRegistry.save(CommonSetting.class, setting);
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        CommonSetting loaded = new CommonSetting();
        loaded.setId("user-1");
        FlowManager.getModelAdapter(CommonSetting.class).load(loaded);
        assertTrue(loaded.isAlarmBell());
        assertFalse(loaded.isAlarmVibration());
    }

    private static PrePoint prePoint(String devId, int serNum, String imagePath) {
        PrePoint point = new PrePoint();
        point.setDevId(devId);
        point.setSerNum(serNum);
        point.setImagePath(imagePath);
        assertTrue(point.save());
        return point;
    }
}
