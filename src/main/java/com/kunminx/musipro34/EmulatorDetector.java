/*
 * isEmulator tests the static Build fields against emulator markers, and getDeviceInfo joins the
 * same fields into one string. Neither method reads the Context, which the constructor does not
 * keep.
 */
package com.kunminx.musipro34;

import android.content.Context;
import android.os.Build;

/**
 * Tells from the Build fields whether the app runs on an emulator. The check runs through
 * EmulatorCheckRunnable on a thread of its own and reports to the listener there.
 */
public class EmulatorDetector {

    public static EmulatorDetector mEmulatorDetector;

    public EmulatorDetector(Context context) {
    }

    public interface OnEmulatorDetectorListener {
        /**
         * The default is empty, so an implementer that has no use for the result need not override
         * anything.
         */
        default void onResult(boolean isEmulator, String info) {
        }
    }

    public final boolean isEmulator() {
        // A single match is enough. The last test needs both values: a device with brand "generic"
        // but a different device name is not flagged by it.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    public final String getDeviceInfo() {
        // Gives space-separated KEY=value pairs in a fixed order; this is the string the runnable
        // hands to the listener as info.
        return "FINGERPRINT=" + Build.FINGERPRINT + " MODEL=" + Build.MODEL + " MANUFACTURER="
                + Build.MANUFACTURER + " BRAND=" + Build.BRAND + " DEVICE=" + Build.DEVICE
                + " PRODUCT=" + Build.PRODUCT + " HARDWARE=" + Build.HARDWARE;
    }
}
