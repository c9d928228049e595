package com.renvirel.MediaPlayer;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * The application: starts ACRA, whose error reporter the screens use from their first onCreate.
 */
@ReportsCrashes
public class PlayerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ACRA.init(this);
    }
}
