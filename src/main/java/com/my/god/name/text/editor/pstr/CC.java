package com.my.god.name.text.editor.pstr;

import java.util.Random;

/**
 * Counters for interstitial ads. counter is 0 until the startup interstitial has been asked for;
 * startAd counts editing actions since the last interstitial, of which at most maxBig may pass.
 */
public class CC {
    public static int counter = 0;
    public static int startAd = 0;
    public static int minBig = 3;
    public static int maxBig = 7;

    private static final Random random = new Random();

    // A uniformly random int from min to max, both included.
    public static int randInt(int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }
}
