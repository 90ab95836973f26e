package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The AES codec of every server request: lowercase hex on the way out, and a failed decryption reads as null. */
public class AesUtilTest {

    private static final String KEY = "0123456789abcdef";

    @Test
    public void aRequestEncryptsToLowercaseHexThatDecryptsBack() throws Exception {
        String request = "{\"command\":\"login\",\"userName\":\"张三\"}";

        String sent = AesUtil.encryptHex(request, KEY);

        assertTrue(sent.matches("[0-9a-f]+") && sent.length() % 32 == 0);
        assertEquals(request, AesUtil.decryptHex(sent, KEY));
    }

    @Test
    public void anAnswerUnderAnotherKeyReadsAsNull() throws Exception {
        assertNull(AesUtil.decryptHex(AesUtil.encryptHex("{\"errorCode\":\"0000\"}", KEY), "fedcba9876543210"));
    }
}
