/*
 * Encrypts a string with an RSA public key supplied as Base64 text. The key is decoded and parsed
 * as an X.509-encoded public key. The text's UTF-8 bytes are encrypted with PKCS#1 v1.5 padding,
 * and the ciphertext is returned Base64-encoded. Any exception along the way makes the method
 * return null instead.
 */
package com.teldenix.thinkspace.utils;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RSAUtility {
    public static final RSAUtility INSTANCE = new RSAUtility();

    private RSAUtility() {
    }

    public final String encrypt(String plainText, String publicKeyBase64) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Flag 0 is Base64.DEFAULT. Text that isn't valid Base64, or bytes that don't form an
            // X.509 RSA key, throw here and end in null.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKeyBase64, 0));
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            Intrinsics.checkNotNullExpressionValue(publicKey, "getInstance(\"RSA\").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(\"RSA/ECB/PKCS1Padding\")");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            String str = "UTF-8";
            Charset forName = Charset.forName(str);
            Intrinsics.checkNotNullExpressionValue(forName, "Charset.forName(charsetName)");
            byte[] bytes = plainText.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            // PKCS#1 padding allows at most the key length minus 11 bytes, for example 245 bytes
            // with a 2048-bit key. Longer text makes doFinal throw, which ends in null. DEFAULT
            // encoding wraps long output across lines and ends it with a newline.
            return Base64.encodeToString(cipher.doFinal(bytes), 0);
        } catch (Exception ignored) {
            return null;
        }
    }
}
