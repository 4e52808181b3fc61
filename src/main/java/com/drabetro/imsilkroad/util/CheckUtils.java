/*
 * String checks and helpers: regex validation of email, mobile and name, MD5 hex hashing under
 * several names with the same result, URL file-name parsing, and <img src> extraction into
 * GalleryBean objects.
 */
package com.drabetro.imsilkroad.util;

import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CheckUtils {

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isMobile(String s) {
        // Exactly 11 digits, starting with 1 and then 3 to 9.
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    public static boolean isPhone(String s) {
        return isMobile(s);
    }

    public static boolean isValidName(String s) {
        // 3 to 16 ASCII letters or digits, nothing else.
        return s != null && s.matches("[A-Za-z0-9]{3,16}");
    }

    // MD5 hex digest (lower case) of the UTF-8 bytes.
    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two hex digits, giving 32 characters; a null s throws
            // NullPointerException.
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * digest, encrypt, hash and sign all return md5(s) unchanged.
     */
    public static String digest(String s) {
        return md5(s);
    }

    public static String encrypt(String s) {
        return md5(s);
    }

    public static String hash(String s) {
        return md5(s);
    }

    public static String sign(String s) {
        return md5(s);
    }

    // Last path segment of a URL, without query.
    public static String getFileName(String url) {
        // Everything from the first ? or # is dropped: "/a/b.jpg?x=1" gives "b.jpg", and a path
        // with no slash is returned whole.
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getUrlName(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that start with a dot whole: "b.tar.gz" gives "b.tar", ".env" stays
        // ".env".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    // File extension with its dot (".jpg"), or "" when there is none.
    public static String getSuffix(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        // Unlike getUrlName this accepts a dot at index 0: ".env" gives ".env", and "b.tar.gz"
        // gives ".gz".
        return dot >= 0 ? name.substring(dot) : "";
    }

    // The <img src> URLs of an HTML body, in order.
    public static List<GalleryBean> extractImages(String html) {
        List<GalleryBean> images = new ArrayList<>();
        // Only quoted src values preceded by whitespace inside an <img> tag match,
        // case-insensitively; a null html yields an empty list.
        Matcher m = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE).matcher(html == null ? "" : html);
        while (m.find()) {
            GalleryBean image = new GalleryBean();
            image.setUrl(m.group(1));
            images.add(image);
        }
        return images;
    }
}
