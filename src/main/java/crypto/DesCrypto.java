/*
 * Encrypts and decrypts byte arrays with Triple DES in ECB mode with PKCS5 padding, building the
 * key from raw bytes on every call. Both methods catch every exception, print it and return null
 * instead of throwing, so callers must check for null.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesCrypto {


    private static final String algorithm = "DESede";
    public static final String transformation = "DESede/ECB/PKCS5Padding";

    public static byte[] encrypt(byte[] desKey, byte[] plainData) {
        byte[] result = null;
        try {

            // DESedeKeySpec uses the first 24 bytes of desKey and throws if fewer are given, which
            // ends in a null result.
            DESedeKeySpec key = new DESedeKeySpec(desKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
            SecretKey secretKey = keyFactory.generateSecret(key);

            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.ENCRYPT_MODE, secretKey);
            result = c.doFinal(plainData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] decrypt(byte[] desKey, byte[] encryptedData) {
        byte[] result = null;
        try {

            DESedeKeySpec key = new DESedeKeySpec(desKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
            SecretKey secretKey = keyFactory.generateSecret(key);

            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.DECRYPT_MODE, secretKey);
            // Input that is not a multiple of the 8-byte block, or has bad padding, throws here
            // and yields null.
            result = c.doFinal(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
