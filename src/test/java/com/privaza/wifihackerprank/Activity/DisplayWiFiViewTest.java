package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DisplayWiFiViewTest {

    @Test
    public void samplesEvery500MsOnlyOnceItHasASize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DisplayWiFiView view = new DisplayWiFiView(context);
        view.ssidText = new TextView(context);
        view.macText = new TextView(context);
        view.ipText = new TextView(context);
        view.percentText = new TextView(context);
        StartActivityTest.connect(-55);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", view.percentText.getText().toString());

        view.layout(0, 0, 1080, 1600);
        ShadowLooper.idleMainLooper();
        assertEquals(" 45%", view.percentText.getText().toString());

        StartActivityTest.connect(-30);
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(" 45%", view.percentText.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(" 70%", view.percentText.getText().toString());
        assertEquals(" \"HomeNet\"", view.ssidText.getText().toString());

        // More than the 80 samples it keeps, then a full draw of grid, labels and trace.
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
    }
}
