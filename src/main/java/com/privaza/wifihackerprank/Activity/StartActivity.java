package com.privaza.wifihackerprank.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privaza.wifihackerprank.R;

/**
 * Start screen: the live signal graph with the current connection's texts, and the way to the
 * network list and to the saved passwords.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The graph writes these texts from its first sample on, which runs once it has a size.
        DisplayWiFiView wifiView = findViewById(R.id.wifiView);
        wifiView.ssidText = findViewById(R.id.ssidText);
        wifiView.macText = findViewById(R.id.macText);
        wifiView.ipText = findViewById(R.id.ipText);
        wifiView.percentText = findViewById(R.id.percentText);

        findViewById(R.id.hackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, SecondActivity.class));
            }
        });
        findViewById(R.id.recoveryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, Recovery.class));
            }
        });
    }
}
