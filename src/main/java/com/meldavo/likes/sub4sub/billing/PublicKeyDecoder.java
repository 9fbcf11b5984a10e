/*
 * Turns a Base64 text public key into an RSA PublicKey by decoding it to bytes and reading them as
 * an X.509 key structure. A malformed key spec becomes an IOException, and a missing RSA algorithm
 * becomes an unchecked RuntimeException.
 */
package com.meldavo.likes.sub4sub.billing;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyDecoder {

  public static PublicKey decodePublicKey(String encodedPublicKey) throws IOException {
    try {
      // Invalid Base64 input is not caught here, so it reaches the caller as an unchecked
      // exception.
      byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException e) {
      String msg = "Invalid key specification: " + e;
      throw new IOException(msg);
    }
  }
}
