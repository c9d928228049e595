/*
 * Stand-in for LibVLC's Media: it keeps the address it is given; it reads nothing.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {

    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Ignores both flags in this stub, whereas LibVLC's Media uses them to choose the decoder for
     * this media.
     */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void release() {
    }

    /** A video track as the engine describes it. */
    public static class VideoTrack {

        public static final class Orientation {
            public static final int TopLeft = 0;
            public static final int TopRight = 1;
            public static final int BottomLeft = 2;
            public static final int BottomRight = 3;
            public static final int LeftTop = 4;
            public static final int LeftBottom = 5;
            public static final int RightTop = 6;
            public static final int RightBottom = 7;
        }

        public int width;
        public int height;
        public int orientation = Orientation.TopLeft;

        public VideoTrack(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
