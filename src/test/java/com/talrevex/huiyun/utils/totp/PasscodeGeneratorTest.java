package com.talrevex.huiyun.utils.totp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PasscodeGeneratorTest {

    /** RFC 6238 appendix B key "12345678901234567890" in Base32 */
    private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    @Test
    public void rfc6238VectorsGiveTheirLastSixDigits() {
        // T = 59 s, 1111111109 s, 1234567890 s, 2000000000 s with a 30 s step
        assertEquals("287082", PasscodeGenerator.generateTotpNum(SECRET, 59 / 30));
        assertEquals("081804", PasscodeGenerator.generateTotpNum(SECRET, 1111111109L / 30));
        assertEquals("005924", PasscodeGenerator.generateTotpNum(SECRET, 1234567890L / 30));
        assertEquals("279037", PasscodeGenerator.generateTotpNum(SECRET, 2000000000L / 30));
    }

    @Test
    public void lowerCaseAndPaddedSecretIsTheSameKey() {
        assertEquals("287082", PasscodeGenerator.generateTotpNum("gezdgnbvgy3tqojqgezdgnbvgy3tqojq====", 1));
    }

    @Test
    public void currentCodeIsSixDigits() {
        String code = PasscodeGenerator.generateTotpNum(SECRET);
        assertEquals(6, code.length());
        assertTrue(Integer.valueOf(code) >= 0);
    }
}
