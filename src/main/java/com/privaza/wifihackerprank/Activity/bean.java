package com.privaza.wifihackerprank.Activity;

/**
 * Holds one scan result's signal level, taken from ScanResult.level in dBm.
 */
public class bean {
    int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
