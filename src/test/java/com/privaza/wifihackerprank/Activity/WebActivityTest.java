package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.privaza.wifihackerprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private final WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void acceptStoresItAndOpensStartScreen() {
        web.findViewById(R.id.btnAccept).performClick();

        assertTrue(prefs.getBoolean("isAccept", false));
        assertEquals(StartActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void backClosesAndStoresNothing() {
        web.onBackPressed();

        assertTrue(web.isFinishing());
        assertFalse(prefs.contains("isAccept"));
    }

    @Test
    public void policyLoadsWithJavaScriptKeepsLinksAndHidesSpinner() {
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://policy.example/privacy", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        assertTrue(shadowOf(view).getWebViewClient()
                .shouldOverrideUrlLoading(view, "https://policy.example/terms"));
        assertEquals("https://policy.example/terms", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebViewClient().onPageFinished(view, "https://policy.example/terms");
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());
    }
}
