package com.privaza.wifihackerprank.Activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.privaza.wifihackerprank.R;
import com.privaza.wifihackerprank.home.CustomProgressDialog;

/**
 * Shows the network name and password passed in the launching intent, then moves on to
 * SecondActivity, going through an interstitial ad when one is ready.
 */
public class PasswordActivity extends AppCompatActivity {


    public static CustomProgressDialog custprogressDialog;
    public static InterstitialAd fbinterestial;
    TextView pass, Name;
    private String ssid, password;
    Button cancle, copy;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    private FrameLayout adContainerView;
    AdView adView;
    private boolean checkad = false;

    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();

        // Set the adSize on the banner.
        adView.setAdSize(adSize);


        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392 dp after the int cast truncates.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password);

        // The completion callback is empty, and the ad loading below does not wait for it.
        MobileAds.initialize(PasswordActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        loadIntrestialAd();

        adContainerView = findViewById(R.id.banner_container);

        adView = new AdView(this);


        adView.setAdUnitId(getString(R.string.banner));

        // The banner view has to be in the container before loadBanner sizes and loads it.
        adContainerView.addView(adView);

        // Load the adView.
        loadBanner();

        custprogressDialog = new CustomProgressDialog();
        Name = findViewById(R.id.name);
        pass = findViewById(R.id.pass);
        cancle = findViewById(R.id.cancle);
        copy = findViewById(R.id.copy);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Extras "key" and "pass" hold the SSID and the password. Without extras both stay
            // null and the text views keep their layout text.
            ssid = (String) extras.get("key");
            password = (String) extras.get("pass");


            Name.setText(ssid);


            pass.setText(password);
            Name.setTextColor(Color.parseColor("#41f04c"));
            pass.setTextColor(Color.parseColor("#41f04c"));


        }


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showIntrestialAd();

            }
        });



        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(password);

                showIntrestialAd();




            }
        });
    }


    /**
     * Loads one interstitial per activity instance. After it is shown and closed, onAdClosed opens
     * SecondActivity and finishes this screen.
     */
    private void loadIntrestialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent intent = new Intent(PasswordActivity.this, SecondActivity.class);
                startActivity(intent);
                finish();
            }
        });



    }


    /**
     * Both paths end on SecondActivity. A loaded ad defers the move to onAdClosed; otherwise it
     * happens at once.
     */
    private void showIntrestialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent intent = new Intent(this, SecondActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back goes forward to SecondActivity like the two buttons do, instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        showIntrestialAd();
    }

}
