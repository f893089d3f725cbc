/*
 * Lets the emulator check run away from the caller's thread: run asks the detector for its verdict
 * and its device string, then passes both to the listener on that same thread.
 */
package com.kunminx.musipro34;

/**
 * The emulator check, run on its own thread; hands the result to the listener.
 */
class EmulatorCheckRunnable implements Runnable {
    public final EmulatorDetector detector;
    public final EmulatorDetector.OnEmulatorDetectorListener listener;

    public EmulatorCheckRunnable(EmulatorDetector detector, EmulatorDetector.OnEmulatorDetectorListener listener) {
        this.detector = detector;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onResult(detector.isEmulator(), detector.getDeviceInfo());
    }
}
