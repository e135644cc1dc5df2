package com.privaza.wifihackerprank.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.privaza.wifihackerprank.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists nearby network names from the cached scan and from a fresh scan. Tapping one opens
 * Animation with that name.
 */
public class SecondActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {





    public List<String> etWifiList;
    WifiManager wifi;
    ListView listView;
    CustomAdapter adapter;
    ImageView ic_back;
    /**
     * Six signal icons, handed to CustomAdapter together with the name and level lists.
     */
    int[] images = {R.drawable.icon0, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5};
    List<bean> levels;
    ImageView background;
    private FrameLayout adContainerView;
    AdView adView;
    int level;
    private InterstitialAd mInterstitialAd;


    List<ScanResult> results;
    int size = 0;


    /**
     * Registered in scanWifiNetworks for a single result broadcast. It unregisters itself on first
     * delivery, so later scans add no rows.
     */
    BroadcastReceiver wifi_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("WifScanner", "onReceive");
            results = wifi.getScanResults();

            size = results.size();
            unregisterReceiver(this);

            // Walks the results from last to first, appending each SSID and its level to the
            // lists the adapter already holds.
            try {
                while (size >= 0) {
                    size--;
                    etWifiList.add(results.get(size).SSID);
                    bean b = new bean();
                    b.setLevel(results.get(size).level);
                    levels.add(b);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Log.w("WifScanner", "Exception: " + e);
            }

            System.out.println("etWifiList size==" + etWifiList.size());

        }
    };


    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("767DFA4434CD4F6E3A004BC19873C374").build();

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();

        // Set the adSize on the banner.
        adView.setAdSize(adSize);


        // Start loading the ad.
        adView.loadAd(adRequest);
    }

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
        setContentView(R.layout.activity_second);


        MobileAds.initialize(SecondActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.banner_container);

        adView = new AdView(this);


        adView.setAdUnitId(getString(R.string.banner));

        adContainerView.addView(adView);

        // Load the adView.
        loadBanner();


        // Turns Wi-Fi on if it is off so a scan can run, and the toast tells the user.
        wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (!wifi.isWifiEnabled()) {
            Toast.makeText(getApplicationContext(), "wifi is disabled..making it enabled", Toast.LENGTH_LONG).show();
            wifi.setWifiEnabled(true);
        }

        listView = findViewById(R.id.listView1);
        etWifiList = new ArrayList<>();
        levels = new ArrayList<>();
        listView.setOnItemClickListener(this);


        // The lists must exist before getCurrentSsid fills them. The adapter is built afterwards
        // and shares the same list instances.
        getCurrentSsid(this);

        // The receiver is registered before the adapter exists. Its broadcast is delivered on the
        // main thread after onCreate returns, so adapter is set by then.
        scanWifiNetworks();


        adapter = new CustomAdapter(this, etWifiList, images, levels);
        listView.setAdapter(adapter);


    }



    private void scanWifiNetworks() {
        // Also clears the names and levels getCurrentSsid just added.
        etWifiList.clear();
        levels.clear();

        registerReceiver(wifi_receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifi.startScan();
        Log.d("WifScanner", "scanWifiNetworks");
        Toast.makeText(this, "Scanning....", Toast.LENGTH_SHORT).show();


    }







    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        String ssid = etWifiList.get(i);
        Intent intent = new Intent(this, Animation.class);
        intent.putExtra("Value", ssid);
        startActivity(intent);


    }

    /**
     * Copies the cached scan results into etWifiList and levels, one bean per SSID. The connected
     * and not-connected branches add the same data, and the context argument is unused.
     */
    public void getCurrentSsid(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        try {
            if (info.isConnected()) {
                List<ScanResult> results = wm.getScanResults();
                for (ScanResult result : results) {
                    etWifiList.add(result.SSID);
                    level = result.level;
                    bean b = new bean();
                    b.setLevel(level);
                    levels.add(b);

                }

            } else {
                List<ScanResult> results = wm.getScanResults();
                for (ScanResult result : results) {
                    etWifiList.add(result.SSID);
                    level = result.level;
                    bean b = new bean();
                    b.setLevel(level);
                    levels.add(b);


                }

            }
        } catch (Exception e) {
            // On any failure, copies the cached results only if Wi-Fi is connected. Otherwise it
            // asks the user to turn Wi-Fi on.
            if (info.isConnected()) {
                List<ScanResult> results = wm.getScanResults();
                for (ScanResult result : results) {
                    etWifiList.add(result.SSID);
                    level = result.level;
                    bean b = new bean();
                    b.setLevel(level);
                    levels.add(b);

                }

            } else {
                Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
            }


        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving before the scan result arrives unregisters the receiver; after it, it is gone.
        try {
            unregisterReceiver(wifi_receiver);
        } catch (IllegalArgumentException alreadyUnregistered) {
        }
    }

    /**
     * Back always returns to StartActivity and closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(SecondActivity.this, StartActivity.class);
        startActivity(in);
        finish();
    }


    @Override
    public void onClick(View view) {


    }
}
