/*
 * Computes time-based one-time passcodes from a Base32 shared secret. The public method turns the
 * current time into a 30-second step counter. The overload decodes the secret, signs the counter
 * as 8 big-endian bytes with HmacSHA1, and truncates the hash to six digits.
 */
package com.talrevex.huiyun.utils.totp;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Function:TOTP（RFC 6238）：HmacSHA1，30 秒一步，6 位数字
 */
public class PasscodeGenerator {

    private static final int PASS_CODE_LENGTH = 6;
    private static final long INTERVAL_SECONDS = 30;
    private static final String ALGORITHM = "HmacSHA1";
    private static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /**
     * The current 6-digit code, zero-padded (e.g. "012345"), for the user's otp_token, which is
     * the shared secret in Base32 (RFC 4648; case, spaces and '=' padding ignored).
     */
    public static String generateTotpNum(String secret) {
        // For example, at 59 seconds past the epoch the counter is 59 / 30 = 1; it goes up by one
        // every 30 seconds.
        return generateTotpNum(secret, System.currentTimeMillis() / 1000 / INTERVAL_SECONDS);
    }

    static String generateTotpNum(String secret, long counter) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(decodeBase32(secret), ALGORITHM));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // RFC 4226 dynamic truncation
            int offset = hash[hash.length - 1] & 0xf;
            // Masking the first byte with 0x7f clears the sign bit, so binary is a non-negative
            // 31-bit number.
            int binary = ((hash[offset] & 0x7f) << 24)
                    | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8)
                    | (hash[offset + 3] & 0xff);
            // This keeps the last six decimal digits, and the format restores leading zeros, so
            // 12345 becomes 012345.
            int otp = binary % 1000000;
            return String.format(Locale.US, "%0" + PASS_CODE_LENGTH + "d", otp);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] decodeBase32(String encoded) {
        String text = encoded.trim().replace(" ", "").replace("-", "").replace("=", "").toUpperCase(Locale.US);
        // Each character carries 5 bits, so 16 characters give 80 bits, or 10 bytes. Fewer than 8
        // bits left over at the end are dropped.
        ByteBuffer out = ByteBuffer.allocate(text.length() * 5 / 8);
        int buffer = 0;
        int bitsLeft = 0;
        for (int i = 0; i < text.length(); i++) {
            int value = BASE32_ALPHABET.indexOf(text.charAt(i));
            if (value < 0) {
                throw new IllegalArgumentException("otp_token is not Base32: " + text.charAt(i));
            }
            // New bits enter at the bottom of buffer, and whenever 8 or more are held, the highest
            // 8 of them become the next byte.
            buffer = (buffer << 5) | value;
            bitsLeft += 5;
            if (bitsLeft >= 8) {
                out.put((byte) (buffer >> (bitsLeft - 8)));
                bitsLeft -= 8;
            }
        }
        return out.array();
    }
}
