/*
 * Gives each install one device id, shared through a process-wide singleton. The first getInstance
 * call reads the stored id from private preferences. If none exists, loadOrCreate hashes the
 * Android id or makes a random UUID-based id, then saves it for later launches.
 */
package io.belriza;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import io.belriza.prefs.SharedPrefsKt;

/**
 * Device id created once and kept in the "belriza-device-id" preferences, so it stays the same
 * across launches.
 */
class DeviceIdentifier {

  private static final char[] hexDigits = "0123456789abcdef".toCharArray();

  private static DeviceIdentifier instance = null;

  private final String deviceId;

  private static DeviceIdentifier loadInstance(Context context, DeviceInfoProvider deviceInfo) {
    return (DeviceIdentifier) SharedPrefsKt.useSharedPreferences(context, "belriza-device-id", Context.MODE_PRIVATE, preferences -> loadOrCreate(deviceInfo, context, preferences));
  }

  String getDeviceId() {
    return this.deviceId;
  }

  /**
   * Synchronized so racing first calls build only one instance. The null provider makes
   * loadOrCreate fall back to DeviceInfoProvider.getInstance().
   */
  static synchronized DeviceIdentifier getInstance(Context context) {
    if (instance == null) {
      instance = loadInstance(context, null);
    }
    return instance;
  }

  // Salted SHA-256 of the source id, hex encoded with an "ah_" prefix.
  private static String hashDeviceId(String value) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      messageDigest.reset();
      messageDigest.update("belriZaDeviceId:SALT_PLACEHOLDER:".getBytes(StandardCharsets.UTF_8));
      byte[] digest = messageDigest.digest(value.getBytes(StandardCharsets.UTF_8));
      // Capacity is 67: the 32 digest bytes give 64 hex digits, plus the 3-character prefix.
      StringBuilder sb = new StringBuilder((digest.length * 2) + 3);
      sb.append("ah_");
      for (byte b : digest) {
        // Masking widens the byte to 0..255 first, so negative bytes still index correctly; byte
        // 0xAB yields 'a' and then 'b'.
        sb.append(hexDigits[(b & 240) >> 4]);
        sb.append(hexDigits[b & 15]);
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      return generateRandomId();
    }
  }

  private static DeviceIdentifier loadOrCreate(DeviceInfoProvider deviceInfo, Context context, SharedPreferences sharedPreferences) {
    String storedId = sharedPreferences.getString("deviceId", null);
    if (storedId != null) {
      return new DeviceIdentifier(storedId);
    }
    if (deviceInfo == null) {
      deviceInfo = DeviceInfoProvider.getInstance();
    }
    String androidId = deviceInfo.getAndroidId(context);
    // A null Android id, or one of 8 characters or fewer, gets a random "ar_" id instead of a
    // hash.
    String newId = ((androidId == null) || (androidId.length() <= 8)) ? generateRandomId() : hashDeviceId(androidId);
    sharedPreferences.edit().putString("deviceId", newId).apply();
    return new DeviceIdentifier(newId);
  }

  private DeviceIdentifier(String deviceId) {
    this.deviceId = deviceId;
  }

  private static String generateRandomId() {
    // Yields "ar_" plus 32 hex digits, because the 36-character UUID string loses its four
    // hyphens.
    return "ar_" + UUID.randomUUID().toString().replaceAll("-", "");
  }
}
