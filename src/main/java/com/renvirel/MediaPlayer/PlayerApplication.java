package com.renvirel.MediaPlayer;

import android.app.Application;

import org.acra.ACRA;

/**
 * The application: starts ACRA, whose error reporter the screens use from their first onCreate.
 */
public class PlayerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ACRA.init(this);
    }
}
