/*
 * Part of the stand-in for Firebase Realtime Database (not served): keys for push(), made like
 * the real client's: 8 characters of write time, then 12 random characters, increasing within
 * the same millisecond, so that key order is creation order.
 */
package com.google.firebase.database;

import java.util.Random;

final class PushIds {

    private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastTime;
    private static final int[] lastRandom = new int[12];

    private PushIds() {
    }

    static synchronized String next() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastTime;
        lastTime = now;
        char[] timeChars = new char[8];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        StringBuilder id = new StringBuilder(20).append(timeChars);
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id.append(CHARS.charAt(lastRandom[i]));
        }
        return id.toString();
    }
}
