package common.android.kit.text;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a value kept for fingerprint sign-in: AES-GCM under a key made from the seed (SHA-256),
 * a random 12-byte IV before the cipher text, all in Base64. Null when the input is empty or the
 * encryption fails.
 */
public class SignatureHelper {
    @Nullable
    public static String encryptString(Context context, @Nullable String text, String seed) {
        return text == null ? null : encryptBytes(context, text.getBytes(StandardCharsets.UTF_8), seed);
    }

    @Nullable
    public static String encryptBytes(Context context, @Nullable byte[] data, String seed) {
        if (data == null || data.length == 0 || seed == null) {
            return null;
        }
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
