/*
 * Shows five blocks of console-style text one after another on a timed schedule, then opens
 * PasswordActivity. onCreate reads the network name from the "Value" extra and posts six Runnables
 * to one Handler. Each of the first five writes one TextView and scrolls the ScrollView to the
 * bottom. The last passes the name and a string from SessionIdentifierGenerator to the next
 * screen. onDestroy clears whatever is still queued on that Handler, and Back leaves for
 * SecondActivity instead.
 */
package com.privaza.wifihackerprank.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privaza.wifihackerprank.R;

public class Animation extends AppCompatActivity {

    ImageView ic_back;
    ScrollView scrollView;
    TextView animation1, animation2, animation3, animation4, animation5;
    String wifiName;
    /**
     * Replaced in onCreate. onDestroy must reach the same instance the steps were posted to, or
     * its clear would miss them.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation);
        // Null if the extra is absent; string concatenation then prints "null" in the text.
        wifiName =getIntent().getStringExtra("Value");
        scrollView=findViewById(R.id.scrollview1);
        animation1 = findViewById(R.id.animation1);
        animation2 = findViewById(R.id.textView1);
        animation3 = findViewById(R.id.textView2);
        animation4 = findViewById(R.id.textView3);
        animation5 = findViewById(R.id.textView4);

        // Lets the first block scroll inside its own TextView when the text is taller than the
        // view.
        animation1.setMovementMethod(new ScrollingMovementMethod());
        handler = new Handler();
        // Every delay counts from onCreate, not from the previous step, giving 1 s, 2 s, 3.5 s,
        // 5.5 s, 8 s and 9.5 s. Changing one delay never shifts the others, so keep them in rising
        // order to keep the text in sequence.
        handler.postDelayed(new ProcessingStep(), 1*1000L);
        handler.postDelayed(new IntroStep(), 2*1000L);
        handler.postDelayed(new DispatchStep(), 3500L);
        handler.postDelayed(new SpeedStep(), 5500L);
        handler.postDelayed(new CongratsStep(), 8*1000L);
        handler.postDelayed(new LaunchPasswordStep(), 9500L);
    }

    @Override
    public void onDestroy() {
        // Leaving or recreating the screen drops the steps still pending.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * False when there is no active network. True while one is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }




    /**
     * finish() ends this screen, and onDestroy then removes any steps not yet run, so
     * PasswordActivity is not opened after leaving.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Animation.this, SecondActivity.class);
        startActivity(intent);
        finish();
    }


    class ProcessingStep implements Runnable {
        public void run() {
            animation1.setTextColor(Color.GREEN);
            // wifiName comes first so the user sees the name taken from the previous screen.
            animation1.setText("Processing  "+wifiName+". . . . \n initializing. . . \n ");
            animation1.setTextColor(Color.parseColor("#41f04c"));
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    class IntroStep implements Runnable {
        public void run() {
            animation2.setText("Introduction:Aircracking is on 802.11 WEP and WPA-PSK keys cracking program that can recover keys once enough data packets have been captured. \n There are so many people out there who are using WiFi at there home and at offices.Wifi Hacker Plus works with any line  controller whose driver supports interface monitering wifi and can make 002.131a 402.15ff and c02.11dd traffics speed. The code runs under Linux and MAc also win: the Linux packed is for Open cart and has also ported in the kkdd and RRtt Versions and a proof of concept ports  have been created to the iphone. It implements the standard FMS attck along with some optimizations like Korek." +"\n  ifconfig wlan0 up aireplay-10 -e network -a 00:13:10:30:24:9C -h \n 00:11:22:33:44:55" +" \n Sending Authentication Request \n Authentication successful \n Association successful... \n Process Completed... \n Generating Password...");
            scrollView.fullScroll(View.FOCUS_DOWN);
            animation2.setTextColor(Color.parseColor("#41f04c"));
        }
    }

    class DispatchStep implements Runnable {
        public void run() {
            animation3.setTextColor(Color.parseColor("#41f04c"));
            animation3.setText("Dispatching Network Pack \n Analyzing singal. . . . \n ff3-cc707 off t5 -f  \n \n Specifing Network strength. . . . \n  signal-c/data/wifi/dictionary get out.cav /n st-k started getting signal \n reply -0 0 -a rb0 /n reply +1 0 -f "+wifiName+"\n Sending Authentication Request on server ");
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    class SpeedStep implements Runnable {
        public void run() {
            animation4.setText("Appling wifi Speed \n getting Authentication response on server \n Association Successfull Cracking \n Analyzing Data . . .  ");
            scrollView.fullScroll(View.FOCUS_DOWN);
            animation4.setTextColor(Color.parseColor("#41f04c"));
        }
    }

    class CongratsStep implements Runnable {
        public void run() {
            animation5.setText("Congratulations. . .!! \n ipconfig Wklan0hwgh internet working \n ifconfigf wlanf0 up plus \n Congratulation !! Hack successfully !! enjoy :-) ");
            scrollView.fullScroll(View.FOCUS_DOWN);
            animation5.setTextColor(Color.parseColor("#41f04c"));
        }
    }

    class LaunchPasswordStep implements Runnable {
        public void run() {
            // The string from nextSessionId becomes the "pass" extra, with the network name as
            // "key". This screen is not finished here, so it stays below PasswordActivity on the
            // back stack.
            SessionIdentifierGenerator sessionIdentifierGenerator = new SessionIdentifierGenerator();
            String password = sessionIdentifierGenerator.nextSessionId();
            Intent intent = new Intent(Animation.this, PasswordActivity.class);
            intent.putExtra("key", wifiName);
            intent.putExtra("pass", password);
            startActivity(intent);
        }
    }
}
