/*
 * Checks two shared title-bar widgets and the persistence of a live-view setting under
 * Robolectric. Each widget is built directly from an activity and an attribute set and is checked
 * through its child views. The last test round-trips AuthCache.ptzSpeed through saveConfig and
 * init, and compares ResourceIds constants with R.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renvivio.cwidget.Fara419CommonTitle;
import com.renvivio.cwidget.titleView.Fara419TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alarm2.AuthCache;
import app.player.ResourceIds;

/** The title bars read their XML attributes through ResourceIds; the live-view preferences are kept. */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {
    @Test
    public void commonTitleShowsItsTitleAndBackCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric's attribute-set builder supplies the title attribute just as layout
        // inflation would.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Alarm settings").build();
        Fara419CommonTitle title = new Fara419CommonTitle(activity, attrs);
        // The child is looked up through ResourceIds.Ids, so the test fails if that table and the
        // widget's layout disagree.
        assertEquals("Alarm settings", ((TextView) title.findViewById(ResourceIds.Ids.ts0723_title_tv)).getText().toString());
        title.setOnBackClick(activity);
        title.findViewById(ResourceIds.Ids.ts0723_back_btn).performClick();
        // isFinishing is true only if the back button's click finished the activity passed to
        // setOnBackClick.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleViewShowsTextOnTheRightInsteadOfAnIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_name, "Devices")
                .addAttribute(R.attr.right_text, "Edit")
                .build();
        Fara419TitleView view = new Fara419TitleView(activity, attrs);
        assertEquals("Devices", ((TextView) view.findViewById(R.id.ts0723_title_tv)).getText().toString());
        assertEquals("Edit", ((TextView) view.findViewById(R.id.ts0723_right_text)).getText().toString());
        // A right_text attribute must make the text view visible, not only fill it.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ts0723_right_text).getVisibility());
    }

    @Test
    public void ptzSpeedIsKeptForTheNextStart() {
        AuthCache.ptzSpeed = 8;
        AuthCache.saveConfig(RuntimeEnvironment.getApplication());
        // The in-memory value is overwritten, so 8 after init can only come from the saved config.
        AuthCache.ptzSpeed = 1;
        AuthCache.init(RuntimeEnvironment.getApplication());
        assertEquals(8, AuthCache.ptzSpeed);
        assertEquals(R.string.ts0723_connecting, ResourceIds.Strings.ts0723_connecting);
        assertEquals(ResourceIds.Strings.modify_ts0723_failed, ResourceIds.StringIds.modify_ts0723_failed);
    }
}
