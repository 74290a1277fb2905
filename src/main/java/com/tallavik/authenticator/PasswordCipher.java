package com.tallavik.authenticator;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords that the authenticator keeps in the AccountManager (AES, a random IV
 * before the cipher text, Base64).
 */
final class PasswordCipher {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private static SecretKeySpec key() throws GeneralSecurityException {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest("com.tallavik.account".getBytes(UTF8));
		return new SecretKeySpec(digest, 0, 16, "AES");
	}

	static String encrypt(String password) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
		byte[] text = cipher.doFinal(password.getBytes(UTF8));
		byte[] out = new byte[iv.length + text.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(text, 0, out, iv.length, text.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	static String decrypt(String encrypted) throws GeneralSecurityException {
		byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
		return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
	}
}
