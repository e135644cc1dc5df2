package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privaza.wifihackerprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private static ScanResult network(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        return result;
    }

    private static int iconOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void scanListsEachNetworkWithItsOwnSignalIcon() {
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("A", -10), network("B", -70), network("C", -95)));
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).create();

        // The fresh scan, delivered after onCreate, finds one network more than the cached one.
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("A", -10), network("B", -70), network("C", -95), network("D", -50)));
        ShadowLooper.idleMainLooper();
        ListView list = second.get().findViewById(R.id.listView1);

        String[] names = {"D", "C", "B", "A"};
        int[] icons = {R.drawable.icon3, R.drawable.icon0, R.drawable.icon2, R.drawable.icon5};
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.nameOfWifi)).getText().toString());
            assertEquals(icons[i], iconOf(row));
        }
    }

    @Test
    public void wifiOffIsTurnedOnWithAToast() {
        wifi.setWifiEnabled(false);
        Robolectric.buildActivity(SecondActivity.class).setup();

        assertTrue(wifi.isWifiEnabled());
        assertTrue(ShadowToast.showedToast("wifi is disabled..making it enabled"));
    }

    @Test
    public void tappingANetworkOpensTheAnimationWithItsName() {
        shadowOf(wifi).setScanResults(Arrays.asList(network("A", -10), network("B", -70)));
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        ListView list = second.findViewById(R.id.listView1);

        list.performItemClick(null, 1, 1);

        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(Animation.class.getName(), next.getComponent().getClassName());
        assertEquals("A", next.getStringExtra("Value"));
    }

    @Test
    public void adapterBucketsLevelsAtTheirEdges() {
        int[] levels = {0, -20, -21, -90, -91, -100};
        int[] images = {R.drawable.icon0, R.drawable.icon1, R.drawable.icon2,
                R.drawable.icon3, R.drawable.icon4, R.drawable.icon5};
        List<String> titles = new ArrayList<>();
        List<bean> beans = new ArrayList<>();
        for (int level : levels) {
            titles.add("net" + level);
            bean b = new bean();
            b.setLevel(level);
            beans.add(b);
        }
        CustomAdapter adapter = new CustomAdapter(app, titles, images, beans);
        ListView parent = new ListView(app);

        int[] expected = {5, 5, 4, 1, 0, 0};
        for (int i = 0; i < levels.length; i++) {
            assertEquals("level " + levels[i], images[expected[i]],
                    iconOf(adapter.getView(i, null, parent)));
        }
    }
}
