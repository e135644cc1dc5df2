package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.privaza.wifihackerprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    @Test
    public void blocksAppearOnTimeThenPasswordScreenOpens() {
        Intent first = runAnimation();
        assertEquals(PasswordActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("HomeNet", first.getStringExtra("key"));
        assertFalse(first.getStringExtra("pass").isEmpty());
        assertNotEquals(first.getStringExtra("pass"), runAnimation().getStringExtra("pass"));
    }

    @Test
    public void leavingBeforeTheEndOpensNoPasswordScreen() {
        ActivityController<Animation> controller = Robolectric.buildActivity(Animation.class,
                new Intent().putExtra("Value", "HomeNet")).setup();
        controller.get().onBackPressed();
        assertEquals(SecondActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    private static Intent runAnimation() {
        long start = SystemClock.uptimeMillis();
        Animation animation = Robolectric.buildActivity(Animation.class,
                new Intent().putExtra("Value", "HomeNet")).setup().get();
        int[] blocks = {R.id.animation1, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        long[] at = {1000, 2000, 3500, 5500, 8000};
        for (int i = 0; i < blocks.length; i++) {
            TextView block = animation.findViewById(blocks[i]);
            ShadowLooper.idleMainLooper(start + at[i] - 1 - SystemClock.uptimeMillis(),
                    TimeUnit.MILLISECONDS);
            assertEquals("", block.getText().toString());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertFalse(block.getText().toString().isEmpty());
            if (i == 0 || i == 2) {
                assertTrue(block.getText().toString().contains("HomeNet"));
            }
        }
        ShadowLooper.idleMainLooper(start + 9499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(animation).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        return shadowOf(animation).getNextStartedActivity();
    }
}
