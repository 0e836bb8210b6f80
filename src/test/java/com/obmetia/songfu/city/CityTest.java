/*
 * Tests the city picker: its list comes from the fake server, is shown sorted, and can be
 * searched. The test also follows what a pick changes. Picked from the home page, the city is
 * saved in preferences and shown on the home header. Picked from the shops tab's city menu, it
 * comes back as an activity result that filters the shop list only, and the saved city stays as it
 * was. `picker` builds the activity the launcher asked for and waits for its four cities. `tap`
 * lays out the list, clicks the row with a given name and waits for the picker to finish.
 */
package com.obmetia.songfu.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.PositionActivity;
import com.obmetia.songfu.adapter.PositionAdapter;
import com.obmetia.songfu.bean.ProvinceSortModel;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import songfu.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the picker the launcher activity started, waits for the city list. */
    private static PositionActivity picker(Activity from) throws Exception {
        // This consumes the next started intent, so each call must follow exactly one start of the
        // picker.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PositionActivity.class.getName(), next.getComponent().getClassName());
        PositionActivity pos = Robolectric.buildActivity(PositionActivity.class, next).setup().get();
        // The picker is ready once it holds its four cities.
        TestServer.await(() -> list(pos).getData().size() == 4);
        return pos;
    }

    private static PositionAdapter list(PositionActivity pos) {
        // The cast ties these helpers to the picker's own adapter type.
        return (PositionAdapter) ((RecyclerView) pos.findViewById(R.id.country_lvcountry)).getAdapter();
    }

    private static List<String> names(PositionActivity pos) {
        List<String> out = new ArrayList<>();
        // Names are returned in list order, so comparisons below check the sorting as well as the
        // contents.
        for (ProvinceSortModel m : list(pos).getData()) out.add(m.getName());
        return out;
    }

    private static void tap(PositionActivity pos, String name) throws Exception {
        RecyclerView rv = pos.findViewById(R.id.country_lvcountry);
        // `measure(0, 0)` passes unspecified specs, and the fixed layout then creates holders for
        // the rows. A name that is not in the list gives index -1 and no holder, and the test
        // fails there.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(names(pos).indexOf(name)).itemView.performClick();
        // The picker finishes itself after a pick, so the tap counts as done only once it is
        // finishing.
        TestServer.await(pos::isFinishing);
    }

    @Test
    public void chosenCityIsSentWithRequestsAndShownOnHomeAndShops() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        // The home page's first request reaches the server after it opens, so the test waits for
        // the city that request carried.
        TestServer.await(() -> server.lastCity("index") != null);
        assertEquals("", server.lastCity("index"));

        main.findViewById(R.id.position_ll).performClick();
        PositionActivity pos = picker(main);
        assertEquals(Arrays.asList("北京", "成都", "广州", "上海"), names(pos)); // 市 cut, pinyin order
        // The home page is paused across the pick and resumed after it, as leaving for the picker
        // would do, and on resume it shows the saved city.
        mc.pause();
        tap(pos, "成都");
        assertEquals("成都", PreferencesUtil.readPreferences(main, "user", "City"));
        assertEquals("0.0", PreferencesUtil.readPreferences(main, "user", "Latitude")); // geocode fails here: 0,0
        mc.resume();
        assertEquals("成都", ((TextView) main.findViewById(R.id.position_tv)).getText().toString());

        // Shops tab: its city menu opens the picker for a result; the list is filtered, the header still says 成都.
        main.findViewById(R.id.shop_rb).performClick();
        TestServer.await(() -> true);
        // The city tab is found by a tag equal to the city string, and its parent is the view that
        // takes the click.
        TextView cityTab = main.getWindow().getDecorView().findViewWithTag(main.getString(R.string.city));
        ((android.view.View) cityTab.getParent()).performClick();
        // Only peeks at the request, leaving it queued. `picker` then consumes the same intent,
        // and this copy is kept so the result can be matched to it.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        PositionActivity pick = picker(main);
        // Type 1 is the extra the shops menu starts the picker with.
        assertEquals(1, pick.getIntent().getIntExtra("type", -1));
        tap(pick, "上海");
        // In this mode the pick does not touch the saved city.
        assertEquals("成都", PreferencesUtil.readPreferences(main, "user", "City"));
        // The result is handed back by hand, and the shops tab then reloads its list for the
        // picked city.
        shadowOf(main).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ShopListBean.ItemsBean, ?> shops = (BaseQuickAdapter<ShopListBean.ItemsBean, ?>)
                ((RecyclerView) main.findViewById(R.id.swipe_target)).getAdapter();
        TestServer.await(() -> shops.getData().size() == 1);
        assertEquals("沪上家居馆", shops.getData().get(0).getName());
        assertEquals("上海", cityTab.getText().toString());
        // Shop requests still carry the saved city, even though the tab now filters by the picked
        // one.
        assertEquals("成都", server.lastCity("shops"));
    }

    @Test
    public void searchFiltersTheListAndClearingRestoresIt() throws Exception {
        // Built with no intent, the picker lists the cities but is not in the result mode.
        PositionActivity pos = Robolectric.buildActivity(PositionActivity.class).setup().get();
        TestServer.await(() -> list(pos).getData().size() == 4);
        EditText input = pos.findViewById(R.id.input_et);
        // The space is ignored, so "广 州" still matches one city.
        input.setText("广 州");
        assertEquals(Arrays.asList("广州"), names(pos));
        // A text that matches no city empties the list.
        input.setText("杭");
        assertEquals(0, list(pos).getData().size());
        input.setText("");
        assertEquals(Arrays.asList("北京", "成都", "广州", "上海"), names(pos));
        // Typing in search saves nothing: no city was picked.
        assertNull(PreferencesUtil.readPreferences(pos, "user", "City"));
    }
}
