package com.renvirel.MediaPlayer;

import android.content.Context;

import com.ua.obvalin.tv_client.proto.DevicesProto;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * The device's identity for the provider's server: its MAC address, read from the Wi-Fi or Ethernet
 * interface or from sysfs, and the Android id.
 */
public class DeviceInfo {

    private Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** The MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or null when there is none. */
    public static String getWifiMac() {
        return getInterfaceMac("wlan0");
    }

    /** The MAC address of eth0, or null when there is none. */
    public String getEthernetMac() {
        return getInterfaceMac("eth0");
    }

    /** The address the kernel gives for eth0, else wlan0; null when neither can be read. */
    public static String getMacFromSysfs() {
        for (String name : new String[]{"eth0", "wlan0"}) {
            try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/" + name + "/address"))) {
                String mac = reader.readLine();
                if (mac != null && !mac.trim().isEmpty())
                    return mac.trim();
            } catch (IOException e) {
                // no such interface
            }
        }
        return null;
    }

    public DevicesProto.DeviceInfo buildDeviceInfo(String mac, String uuid) {
        DevicesProto.DeviceInfo.Builder builder = DevicesProto.DeviceInfo.newBuilder()
                .setType(DevicesProto.DeviceType.DT_AndroidTV);
        if (mac != null)
            builder.setMac(mac);
        if (uuid != null && !uuid.isEmpty())
            builder.setUuid(uuid);
        return builder.build();
    }

    private static String getInterfaceMac(String name) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (address == null || address.length == 0)
                return null;
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0)
                    mac.append(':');
                mac.append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (SocketException e) {
            return null;
        }
    }
}
