package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.privaza.wifihackerprank.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @After
    public void resetSavedNetworks() {
        Recovery.wifiEntries = new String[20][2];
        Recovery.rootStatus = 0;
    }

    @Test
    public void listsSavedNetworksAndRevealsAndCopiesAPassword() {
        Recovery.wifiEntries[0][0] = "\tssid=\"OpenCafe\"";
        Recovery.wifiEntries[1][0] = "\tssid=\"HomeNet\"";
        Recovery.wifiEntries[1][1] = "\tpsk=\"s3cret\"";
        Recovery recovery = Robolectric.buildActivity(Recovery.class).setup().get();
        ListView list = recovery.findViewById(R.id.listview_wifi);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("OpenCafe", list.getAdapter().getItem(0));
        assertEquals("HomeNet", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("HomeNet", ((TextView) dialog.findViewById(R.id.ssid)).getText().toString());
        assertEquals("s3cret", ((TextView) dialog.findViewById(R.id.pswd)).getText().toString());

        dialog.findViewById(R.id.copypswd).performClick();
        ClipboardManager clipboard = (ClipboardManager) recovery.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("s3cret", clipboard.getText().toString());
        assertEquals(recovery.getString(R.string.copy), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        recovery.findViewById(R.id.showpswd).performClick();
        assertEquals("HomeNet", Recovery.wifiEntries[1][0]);
        assertEquals("s3cret", Recovery.wifiEntries[1][1]);
    }

    @Test
    public void showPasswordsNeedsRootElseShowsLoadingFor7Seconds() {
        ActivityController<Recovery> controller = Robolectric.buildActivity(Recovery.class).setup();
        Recovery recovery = controller.get();
        recovery.findViewById(R.id.showpswd).performClick();
        assertEquals(recovery.getString(R.string.need_root), ShadowToast.getTextOfLatestToast());

        Recovery.rootStatus = 1;
        recovery.findViewById(R.id.showpswd).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(6999, TimeUnit.MILLISECONDS);
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());

        recovery.findViewById(R.id.showpswd).performClick();
        loading = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
    }
}
