/*
 * Checks RsaCrypto against one RSA key pair made for the class. Text sealed with the PEM-wrapped
 * public key must open with the private key under RSA/ECB/PKCS1Padding. A signature made from the
 * hex-encoded private key must verify as MD5withRSA with the public key.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.util2.AesUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import javax.crypto.Cipher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RSA as the card payment uses it: the PIN sealed with the payment server's public key, and signing. */
@RunWith(RobolectricTestRunner.class)
public class RsaCryptoTest {

    private static KeyPair server;

    @BeforeClass
    public static void keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit pair, made once and shared by both tests.
        generator.initialize(1024);
        server = generator.generateKeyPair();
    }

    @Test
    public void aPinSealedWithThePemPublicKeyOpensOnlyWithItsPrivateKey() throws Exception {
        // Base64.DEFAULT breaks the body with newlines, and the markers have none around them, so
        // RsaCrypto must read that form.
        String pem = "-----BEGIN PUBLIC KEY-----" + Base64.encodeToString(server.getPublic().getEncoded(), Base64.DEFAULT)
                + "-----END PUBLIC KEY-----";

        String sealed = RsaCrypto.encryptTextWithKeyString(pem, "123456");

        // The sealed result must be one Base64 string with no newline.
        assertTrue(!sealed.isEmpty() && !sealed.contains("\n"));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        rsa.init(Cipher.DECRYPT_MODE, server.getPrivate());
        assertEquals("123456", new String(rsa.doFinal(Base64.decode(sealed, Base64.DEFAULT)), StandardCharsets.UTF_8));
    }

    @Test
    public void aSignatureFromTheHexPrivateKeyVerifiesWithThePublicKey() throws Exception {
        byte[] order = "orderId=1001&amount=200".getBytes(StandardCharsets.UTF_8);

        String signed = RsaCrypto.sign(order, AesUtil.bytesToHex(server.getPrivate().getEncoded()));

        Signature check = Signature.getInstance("MD5withRSA");
        check.initVerify(server.getPublic());
        check.update(order);
        // The signature comes back as hex text and is turned into bytes before the check.
        assertTrue(check.verify(AesUtil.hexToBytes(signed.getBytes(StandardCharsets.US_ASCII))));
    }
}
