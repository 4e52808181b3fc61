package com.drabetro.imsilkroad.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpAddressUtils {
    public static String getIpAddress() {

        String ip = getLocalIpAddress();
        if (StringUtils.isEmpty(ip)) {
            return "100.100.100.100";
        }
        String[] txt;
        try {
            txt = ip.split("\\.");
            if (isEmpty(txt)) {
                return "100.100.100.100";
            }
            // A colon-separated IPv6 result splits into one part, so it also gets the fallback.
            if (txt.length != 4) {
                return "100.100.100.100";
            }
            if (isEqual("0", txt[0])
                && isEqual("0", txt[1])
                && isEqual("0", txt[2])
                && isEqual("0", txt[3])) {
                return "100.100.100.100";
            }
        } catch (Exception e) {
            return "100.100.100.100";
        }
        return ip;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en =
                         NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr =
                     intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Takes the first address, in enumeration order, that is neither loopback nor
                    // link-local; it may be IPv6, and the method returns null when none qualifies.
                    if (!inetAddress.isLoopbackAddress()
                            && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            return "100.100.100.100";
        }
        return null;
    }

    /**
     * True for null or the empty string; any other object, including an array, gives false.
     */
    public static boolean isEmpty(Object content) {
        return "".equals(content) || content == null;
    }

    public static boolean isEqual(String str1, String str2) {
        if (str1.equals(str2)) {
            return true;
        }
        return false;
    }
}
