package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.privaza.wifihackerprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Connects the shadow Wi-Fi to HomeNet at 192.168.1.7 with the given rssi. */
    static void connect(int rssi) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.7"));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void graphShowsTheConnectionAndButtonsOpenBothTools() throws Exception {
        connect(-55);
        ActivityController<StartActivity> controller =
                Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(" \"HomeNet\"", text(start, R.id.ssidText));
        assertEquals(" 192.168.1.7", text(start, R.id.ipText));
        assertEquals(" 45%", text(start, R.id.percentText));

        start.findViewById(R.id.hackButton).performClick();
        assertEquals(SecondActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.recoveryButton).performClick();
        assertEquals(Recovery.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Closing the screen stops the sampling.
        controller.pause().stop().destroy();
        connect(-30);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(" 45%", text(start, R.id.percentText));
    }

    private static String text(StartActivity start, int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }
}
