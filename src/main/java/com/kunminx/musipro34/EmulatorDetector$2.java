package com.kunminx.musipro34;

/**
 * The emulator check, run on its own thread; hands the result to the listener.
 */
class EmulatorDetector$2 implements Runnable {
    public final EmulatorDetector detector;
    public final EmulatorDetector.OnEmulatorDetectorListener listener;

    public EmulatorDetector$2(EmulatorDetector emulatorDetector, EmulatorDetector.OnEmulatorDetectorListener listener) {
        this.detector = emulatorDetector;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onResult(detector.isEmulator(), detector.getDeviceInfo());
    }
}
