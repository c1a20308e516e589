// Stand-in for NetEase base SDK EncryptUtil (not served by any registry): written from this app's calls.
package com.netease.nis.basesdk;

import java.security.SecureRandom;

/** Random strings are real; the service's encryption is not provided and throws. */
public class EncryptUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String AESEncrypt(String data, String key, String iv) {
        throw new UnsupportedOperationException("unavailable");
    }

    public static String AESDecrypt(String data, String key, String iv) {
        throw new UnsupportedOperationException("unavailable");
    }

    public static String RSAEncrypt(String data, String publicKey) {
        throw new UnsupportedOperationException("unavailable");
    }
}
