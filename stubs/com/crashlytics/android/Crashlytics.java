// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics), this project's own code:
// nothing is reported anywhere, the exception is only written to System.err.
package com.crashlytics.android;

public class Crashlytics {

    private Crashlytics() { }

    public static void logException(Throwable throwable) {
        System.err.println("Crashlytics.logException: " + throwable);
    }
}
