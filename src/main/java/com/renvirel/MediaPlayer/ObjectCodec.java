/*
 * Turns Serializable objects into strings and back. It uses Java serialization and writes each
 * byte as two letters from 'a' to 'p', high nibble first. null and the empty string map to each
 * other, and every failure surfaces as a bare IOException without the original cause.
 */
package com.renvirel.MediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectCodec {
    public static String serialize(final Serializable obj) throws IOException {
        String serStr;
        if (obj == null) {
            serStr = "";
        } else {
            try {
                ByteArrayOutputStream streamer = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(streamer);
                oos.writeObject(obj);
                oos.close();
                serStr = toHexString(streamer.toByteArray());
            } catch (Exception e) {
                throw new IOException();
            }

        }

        return serStr;
    }

    public static Object deserialize(final String serStr) throws IOException {
        Object obj;
        if (serStr == null || serStr.length() == 0) {
            obj = null;
        } else {
            try {
                ByteArrayInputStream streamer = new ByteArrayInputStream(fromHexString(serStr));
                ObjectInputStream ois = new ObjectInputStream(streamer);
                obj = ois.readObject();
            } catch (Exception e) {
                throw new IOException();
            }

        }

        return obj;
    }

    public static String toHexString(byte[] bytes) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends, so the mask is needed. For byte -1, the value >> 4 is -1 and
            // the mask gives 15, so 'p', and the low nibble is also 'p', giving "pp". Byte 0x3C
            // gives "dm".
            buff.append((char) ('a' + (bytes[i] >> 4 & 0xf)));
            buff.append((char) ('a' + (bytes[i] & 0xf)));
        }

        return buff.toString();
    }

    public static byte[] fromHexString(String str) {
        // An odd-length string throws StringIndexOutOfBoundsException at the last pair. Letters
        // outside 'a' to 'p' yield wrong bytes without an error.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            // For "pp" the high part is (byte) 240 = -16, and adding 15 gives -1, which matches
            // the encoder.
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }
}
