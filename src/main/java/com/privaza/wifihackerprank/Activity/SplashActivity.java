package com.privaza.wifihackerprank.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.privaza.wifihackerprank.R;

/**
 * Waits five seconds, then opens StartActivity if the policy was accepted, otherwise WebActivity.
 */
public class SplashActivity extends AppCompatActivity {
    private static int SPLASH_TIME_OUT = 5000;
    boolean isAccept = false;
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // A missing key leaves isAccept false, so the first launch always goes to WebActivity.
        if (sh.contains("isAccept")) {
            isAccept = sh.getBoolean("isAccept", false);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAccept) {
                    Intent i = new Intent(SplashActivity.this, StartActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(SplashActivity.this, WebActivity.class);
                    startActivity(i);
                    finish();
                }


            }
        }, SPLASH_TIME_OUT);


    }

    @Override
    public void onDestroy() {
        // Back before the timeout opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
