/*
 * Decides whether the device has a connected network that counts as fast. It reads the active
 * NetworkInfo from ConnectivityManager and classifies its type and subtype. isConnectedFast
 * combines the null check, the connected state and isFastNetwork. isFastNetwork looks only at its
 * two integers, so any caller can pass them.
 */
package com.renvirel.MediaPlayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * Returns null when the system reports no active network, so callers must check for it, as
     * isConnectedFast does.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isConnectedFast(Context context){
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet connected counts as not fast.
        return (info != null && info.isConnected() && isFastNetwork(info.getType(), info.getSubtype()));
    }

    // Only the slow mobile subtypes report false; Wi-Fi and every other connection type count as fast.
    public static boolean isFastNetwork(int networkType, int networkSubType){
        boolean fastNetwork = true;
        if (networkType == ConnectivityManager.TYPE_WIFI) {
        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
            // Only the eight subtypes that break without assigning (HSDPA, EHRPD, EVDO_B, UMTS,
            // HSPA, HSPAP, HSUPA, LTE) keep true. The other listed ones and every unlisted value,
            // such as NETWORK_TYPE_UNKNOWN, end as false.
            switch (networkSubType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    fastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    break;
                default:
                    fastNetwork = false;
            }
        }
        return fastNetwork;
    }
}
