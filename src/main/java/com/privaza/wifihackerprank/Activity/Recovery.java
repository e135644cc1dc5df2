package com.privaza.wifihackerprank.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.privaza.wifihackerprank.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Lists saved network names and passwords from the static wifiEntries table, which this screen
 * fills through root, then compacts.
 */
public class Recovery extends Activity {

    private static final String startActivityName = StartActivity.class.getName();
    public static int rootStatus = 0;
    /**
     * Raw rows, at most 20 before compaction. Column 0 holds a line containing ssid="...", and
     * column 1 holds a line containing psk="..." or null.
     */
    public static String[][] wifiEntries = new String[20][2];
    public static boolean collecting = false;
    /** The wifiEntries array that loadWifiPasswords last compacted; its values have no markers. */
    private static String[][] compactedEntries;
    // Dialog
    Dialog passwordDialog;
    TextView ssidText, passwordText;
    Button copyButton;
    String password = "";
    private InterstitialAd mInterstitialAd;
    private Handler dismissHandler;
    private ProgressDialog loadingDialog;
    private StartActivity startScreen;
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        public final void onClick(View v) {
            switch (v.getId()) {
                case R.id.showpswd:
                    // rootStatus 0 means no root. In that case the list is rebuilt from whatever
                    // wifiEntries already holds.
                    if (rootStatus == 0) {
                        Toast.makeText(getApplication(), R.string.need_root, Toast.LENGTH_SHORT)
                                .show();
                        onRootMissing();
                        loadWifiPasswords();
                    } else {
                        loadingDialog =
                                ProgressDialog.show(Recovery.this, getString(R.string.loadingpswd),
                                        getString(R.string.collectingpswd));
                        collecting = true;
                        // After 7000 ms the handler dismisses loadingDialog and shows the
                        // interstitial. The next line also tries to show one right away.
                        dismissHandler.sendMessageDelayed(new Message(), 7000);
                        showIntrestialAd();
                    }
                    break;
                case R.id.copypswd:
                    ClipboardManager cm = (ClipboardManager) getApplicationContext()
                            .getSystemService(CLIPBOARD_SERVICE);
                    // Copies the password of the network last tapped in the list.
                    cm.setText(password);
                    Toast.makeText(getApplication(), R.string.copy, Toast.LENGTH_SHORT).show();
                    passwordDialog.dismiss();

                    showIntrestialAd();


            }
        }
    };
    private Button showPasswordButton;
    private int maxEntries = 20;
    // View for the dialog
    private View dialogView;
    private ListView wifiListView;

    private void loadIntrestialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override public void onAdClosed() {
                super.onAdClosed();
            }

            @Override public void onAdClicked() {
                super.onAdClicked();
            }

            @Override public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override public void onAdOpened() {
                super.onAdOpened();
            }
        });


    }

    /**
     * Shows the ad only if it is already loaded. Unlike PasswordActivity this never navigates, so
     * a missing ad does nothing.
     */
    private void showIntrestialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @SuppressLint("HandlerLeak") @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recovery_main);
        loadIntrestialAd();
        showPasswordButton = findViewById(R.id.showpswd);
        showPasswordButton.setOnClickListener(buttonClickListener);
        wifiListView = findViewById(R.id.listview_wifi);
        // Runs on the main looper. Its only message is the delayed one sent by the show-password
        // button.
        dismissHandler = new Handler() {
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                loadingDialog.dismiss();
                showIntrestialAd();

            }
        };
        passwordDialog = new Dialog(this, R.style.ddialog);
        dialogView = getLayoutInflater()
                .inflate(R.layout.showpswd_dialog, findViewById(R.id.dialogLayout));
        passwordDialog.setContentView(dialogView);
        passwordDialog.setCanceledOnTouchOutside(true);
        ssidText = dialogView.findViewById(R.id.ssid);
        passwordText = dialogView.findViewById(R.id.pswd);
        copyButton = dialogView.findViewById(R.id.copypswd);
        copyButton.setOnClickListener(buttonClickListener);
        readSavedNetworks();
        loadWifiPasswords();
        final String[][] networks = wifiEntries;
        String[] names = new String[networks.length];
        for (int i = 0; i < networks.length; i++) {
            names[i] = networks[i][0];
        }
        wifiListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        wifiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ssidText.setText(networks[position][0]);
                password = networks[position][1];
                passwordText.setText(password);
                passwordDialog.show();
            }
        });
    }

    /**
     * Reads the saved networks through su into a fresh wifiEntries of maxEntries raw rows. Without
     * root, su fails, and rootStatus and wifiEntries stay as they are.
     */
    private void readSavedNetworks() {
        try {
            Process su = Runtime.getRuntime()
                    .exec(new String[] {"su", "-c", "cat /data/misc/wifi/wpa_supplicant.conf"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(su.getInputStream()));
            String[][] entries = new String[maxEntries][2];
            int row = -1;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("ssid=\"") && ++row < maxEntries) {
                    entries[row][0] = line;
                } else if (line.startsWith("psk=\"") && row >= 0 && row < maxEntries) {
                    entries[row][1] = line;
                }
            }
            if (su.waitFor() == 0) {
                wifiEntries = entries;
                rootStatus = 1;
            }
        } catch (Exception ignore) {
        }
    }

    private void onRootMissing() {
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        // Leaving within the 7 s drops the pending dismiss and closes the loading dialog now.
        dismissHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    // Extracts ssid/psk values from the raw entries and compacts the array
    private static void loadWifiPasswords() {
        if (wifiEntries == compactedEntries) {
            return;
        }
        // Each kept value is the text after the opening quote with the last character dropped, so
        // ssid="Home" gives Home. Rows without ssid=" fail the [1] index and the catch drops them.
        // A null psk keeps just the name.
        String[][] tmp = new String[wifiEntries.length][2];
        int index = 0;
        for (int i = 0; i < wifiEntries.length; i++) {
            if (wifiEntries[i][0] != null) {
                try {
                    String ssid = wifiEntries[i][0].split("ssid=\"")[1];
                    ssid = ssid.substring(0, ssid.length() - 1);
                    String psk;
                    if (wifiEntries[i][1] == null) {
                        tmp[index][0] = ssid;
                    } else {
                        psk = wifiEntries[i][1].split("psk=\"")[1];
                        psk = psk.substring(0, psk.length() - 1);
                        tmp[index][0] = ssid;
                        tmp[index][1] = psk;
                    }
                    index++;
                } catch (Exception ignore) {
                }
            }
        }
        // Replaces the shared array with one of exactly index rows; for example, 3 parsed out of
        // 20 gives length 3. A later call leaves that compacted array as it is.
        wifiEntries = new String[index][2];
        System.arraycopy(tmp, 0, wifiEntries, 0, wifiEntries.length);
        compactedEntries = wifiEntries;
    }
}
