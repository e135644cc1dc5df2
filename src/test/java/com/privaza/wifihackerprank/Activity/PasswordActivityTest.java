package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.privaza.wifihackerprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    @Test
    public void showsNameAndPasswordAndCopyGoesOnToNetworkList() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("key", "HomeNet").putExtra("pass", "k3y")).setup().get();
        TextView pass = screen.findViewById(R.id.pass);
        assertEquals("HomeNet", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals("k3y", pass.getText().toString());
        assertEquals(Color.parseColor("#41f04c"), pass.getCurrentTextColor());

        screen.findViewById(R.id.copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("k3y", clipboard.getText().toString());
        assertEquals(SecondActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutExtrasTheLayoutTextStays() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        TextView pass = screen.findViewById(R.id.pass);
        assertEquals("", pass.getText().toString());
        assertNotEquals(Color.parseColor("#41f04c"), pass.getCurrentTextColor());
    }
}
