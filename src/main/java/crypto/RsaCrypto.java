/*
 * Encrypts data with an RSA public key using PKCS#1 v1.5 padding and returns Base64 text, and
 * signs data with an RSA private key given as hex. Public keys come from an X.509 certificate
 * file, a bare Base64 key string, or a PEM-style string whose markers parsePublicKey strips. The
 * encrypt methods catch every exception and return an empty string, whereas parsePublicKey and
 * sign let exceptions reach the caller.
 */
package crypto;

import android.util.Base64;
import app.util2.AesUtil;

import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {

    private static final String RSA_ALGORITHM = "RSA";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1PADDING";

    /**
     * The stream is closed in finally even when parsing fails; the cast throws ClassCastException
     * if the certificate holds a non-RSA key.
     */
    private static RSAPublicKey loadPublicKeyFromCert(String certFile) throws Exception {
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        FileInputStream in = new FileInputStream(certFile);
        try {
            Certificate cert = certFactory.generateCertificate(in);
            return (RSAPublicKey) cert.getPublicKey();
        } finally {
            in.close();
        }
    }


    public static String encryptWithCertFile(byte[] data, String certFile) {
        String base64Result = "";
        try {
            PublicKey pubKey = loadPublicKeyFromCert(certFile);
            Cipher c = Cipher.getInstance(RSA_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, pubKey);
            // PKCS#1 padding limits input to the key size in bytes minus 11, e.g. 245 bytes for a
            // 2048-bit key; longer data throws and an empty string is returned.
            byte[] result = c.doFinal(data);
            // Base64.DEFAULT wraps lines and ends with a newline, and this method leaves those
            // breaks in.
            base64Result = Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Result;
    }

    public static String encryptWithKeyString(byte[] data, String pubKeyStr) {
        String base64Result = "";
        try {
            // Unlike parsePublicKey, no PEM header or footer is removed before decoding.
            byte[] pubKeyBytes = Base64.decode(pubKeyStr, Base64.DEFAULT);

            KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKeyBytes);

            RSAPublicKey pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            Cipher c = Cipher.getInstance(RSA_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] result = c.doFinal(data);
            base64Result = Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Result;
    }


    public static PublicKey parsePublicKey(String pubKeyBase64Str) throws Exception {
        // Strips the PEM markers so only the Base64 body is decoded; a string without them passes
        // through unchanged.
        pubKeyBase64Str = pubKeyBase64Str.replace("-----BEGIN PUBLIC KEY-----", "");
        pubKeyBase64Str = pubKeyBase64Str.replace("-----END PUBLIC KEY-----", "");
        byte[] decoded = Base64.decode(pubKeyBase64Str, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Throws InvalidKeySpecException if the bytes are not an X.509-encoded RSA public key.
        return keyFactory.generatePublic(spec);
    }

    public static String encryptText(String data, String pubKeyBase64Str) {
        String base64Result = "";
        try {
            PublicKey publicKey = parsePublicKey(pubKeyBase64Str);
            Cipher c = Cipher.getInstance(RSA_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset, so the receiver must decode with the
            // same one.
            byte[] result = c.doFinal(data.getBytes());
            base64Result = Base64.encodeToString(result, Base64.DEFAULT);
            // Removing tabs, carriage returns and newlines turns the wrapped Base64 into a single
            // line.
            base64Result = base64Result.replaceAll("\t|\r|\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Result;
    }

    /**
     * Same as encryptText with the two parameters in the opposite order.
     */
    public static String encryptTextWithKeyString(String pubKeyBase64Str, String data) {
        String base64Result = "";
        try {
            PublicKey publicKey = parsePublicKey(pubKeyBase64Str);
            Cipher c = Cipher.getInstance(RSA_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] result = c.doFinal(data.getBytes());
            base64Result = Base64.encodeToString(result, Base64.DEFAULT);
            base64Result = base64Result.replaceAll("\t|\r|\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Result;
    }

    /**
     * Same as encryptText but takes raw bytes, so no charset conversion happens.
     */
    public static String encryptBytes(byte[] data, String pubKeyBase64Str) {
        String base64Result = "";
        try {
            PublicKey publicKey = parsePublicKey(pubKeyBase64Str);
            Cipher c = Cipher.getInstance(RSA_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] result = c.doFinal(data);
            base64Result = Base64.encodeToString(result, Base64.DEFAULT);
            base64Result = base64Result.replaceAll("\t|\r|\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Result;
    }


    /**
     * Decodes the hex string into PKCS#8 key bytes and signs data with MD5WithRSA; the signature
     * is returned hex-encoded, not Base64, and failures propagate as exceptions.
     */
    public static String sign(byte[] data, String privKeyHexStr) throws Exception {
        String base64Result = "";
        byte[] signAppKey = AesUtil.hexToBytes(privKeyHexStr.getBytes());
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(signAppKey);
        RSAPrivateKey signKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);

        Signature signature = Signature.getInstance("MD5WithRSA");
        signature.initSign(signKey);
        signature.update(data);
        byte[] result = signature.sign();
        base64Result = AesUtil.bytesToHex(result);
        return base64Result;
    }
}
