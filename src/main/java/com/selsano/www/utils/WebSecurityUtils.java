/*
 * Encrypts a string into Base64 text and decrypts such text back, building a fresh cipher from the
 * token on every call.
 */
package com.selsano.www.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request/response body encoding of release builds: AES (ECB, PKCS5 padding) keyed with the
 * MD5 of the token, carried as Base64.
 */
public class WebSecurityUtils {

    public static String encrypt(String data, String token) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, token);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data, String token) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, token);
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure comes out as an unchecked IllegalStateException that wraps the cause.
            // This includes a null token or null data, and text that was not made with the same
            // token, which usually fails the padding check.
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String token) throws Exception {
        // An MD5 digest is always 16 bytes, so the key is AES-128 whatever the token's length.
        byte[] key = MessageDigest.getInstance("MD5").digest(token.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
