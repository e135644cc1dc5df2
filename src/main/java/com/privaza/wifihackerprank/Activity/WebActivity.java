package com.privaza.wifihackerprank.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.privaza.wifihackerprank.R;

/**
 * Shows the privacy policy. Accepting stores isAccept=true, which SplashActivity reads on later
 * launches.
 */
public class WebActivity extends AppCompatActivity {

    private WebView webPrivacyPolicy;
    private ProgressBar progressBar;
    private Button btnAccept;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);


        webPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);

        progressBar = findViewById(R.id.progressBar);
        btnAccept = findViewById(R.id.btnAccept);

        WebSettings settings = webPrivacyPolicy.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webPrivacyPolicy.loadUrl("https://policy.example/privacy");
        // Keeps every link inside this WebView, and the spinner hides when any page finishes
        // loading.
        webPrivacyPolicy.setWebViewClient(new WebViewClient());

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit writes synchronously and returns whether the write succeeded. The app
                // moves to StartActivity only in that case.
                if(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("isAccept",true).commit()) {
                    Intent i = new Intent(WebActivity.this , StartActivity.class);
                    startActivity(i);
                    finish();
                }

            }
        });
    }

    /**
     * Leaving without accepting stores nothing, so the next launch shows this page again.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    public class WebViewClient extends android.webkit.WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);




        }
    }




}
