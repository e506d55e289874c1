// Stand-in for the camera SDK: protocol settings and the SDK's RSA key.
package com.stream;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class TsSdkProtocol {
    /** how long a LAN search waits for answers, ms */
    public static int searchTimeout = 3000;

    private static KeyPair keyPair;

    private TsSdkProtocol() {
    }

    /** The Base64 (X.509) public key of this installation's RSA key pair, made once per process. */
    public static synchronized String GetRsaPublicKey() {
        return Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded());
    }

    /** The key pair behind GetRsaPublicKey (the cloud stand-in may use its private half). */
    public static synchronized KeyPair keyPair() {
        if (keyPair == null) {
            try {
                KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
                gen.initialize(2048);
                keyPair = gen.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }
}
