/*
 * Stand-in for LibVLC's engine (org.videolan.libvlc), which loads native libraries built for Android and
 * cannot run on this JVM. It plays nothing: it keeps the options it is given, so that the app's code runs.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {

    private final List<String> options;

    public LibVLC(Context context, ArrayList<String> options) {
        this.options = options == null ? new ArrayList<String>() : new ArrayList<>(options);
    }

    public List<String> getOptions() {
        return options;
    }

    public void release() {
    }
}
