/*
 * Returns an identifier for the device. getDeviceId first asks Settings.Secure for a value whose
 * name comes from decodeString. If that gives null, it passes a decoded key and message to Logger
 * and then reads, or creates, a random UUID kept in SharedPreferences. decodeString turns int
 * arrays into strings with a block cipher built from SBoxUtil helpers and the key table
 * UpperCamelCase. It holds SBoxUtil.lock because its working values are static fields of SBoxUtil.
 * branchSeed and branchState only choose which of two paired branches runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIds {
	// Counters that only steer between equivalent branches.
	private static int branchSeed = 1;
	private static int branchState;
	/**
	 * Eighteen key words: entries 0 to 15 are the round keys and entries 16 and 17 are XORed in
	 * after the last round; each decodeString call clones this array, so SBoxUtil.reverseArray
	 * only ever gets the copy.
	 */
	private static int[] UpperCamelCase = {-759536788, -685357859, -1090595846, 1910353369, -995489729, -539576890, -1063812503, -322687618, -882116932, -1918248434, -1925798158, -431575079, 1207840069, -1454781396, 815231895, -655456045, 60624123, -1851822302};

	public DeviceIds() {
	}

	public static String getDeviceId(Context context) {
		int step = branchSeed + 9;
		branchState = step % 128;
		String deviceId;
		// The parity of branchSeed + 9 picks which branch reads the setting, and both branches
		// return at once on a non-null value.
		if (step % 2 != 0) {
			deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(new int[]{-617797480, -2087853040, 1269217916, -1845818405, -1506685059, -259698587}, 42 >> View.MeasureSpec.makeMeasureSpec(1, 0)).intern());
			if (deviceId != null) {
				int next = branchSeed + 77;
				branchState = next % 128;
				return deviceId;
			}
		} else {
			deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(new int[]{-617797480, -2087853040, 1269217916, -1845818405, -1506685059, -259698587}, 10 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
			if (deviceId != null) {
				int next = branchSeed + 77;
				branchState = next % 128;
				return deviceId;
			}
		}

		// No system id available: record it and fall back to a stored random id.
		int fallbackStep = branchSeed + 13;
		branchState = fallbackStep % 128;
		String key;
		String value;
		// The parity of branchSeed + 13 picks the length argument used to decode the key and
		// message passed to storePair.
		if (fallbackStep % 2 != 0) {
			key = decodeString(new int[]{2025717497, 588473240, -1594634667, -1810501587, 112881357, -2107001735, -184878389, -317176367, -658406813, -1600916677, -1804029096, -1958866843, -110322205, 830309022, -2043512042, 2136257121, 2136139079, -860509862}, 7 >>> View.MeasureSpec.getSize(1)).intern();
			value = decodeString(new int[]{-1249535624, -250050425, 949458397, -391429971, -422866731, -1038578724, 1660200625, -877742714, -1713437706, -1573637600, -1310182786, 1061832627, 107127880, -867821030, 1819695315, -1472172341, -816460960, 357539821, -1631075990, 903260883, 1519646143, 1243168486, 2018067806, 1032712074}, 117 >> KeyEvent.getMaxKeyCode() + 78);
		} else {
			key = decodeString(new int[]{2025717497, 588473240, -1594634667, -1810501587, 112881357, -2107001735, -184878389, -317176367, -658406813, -1600916677, -1804029096, -1958866843, -110322205, 830309022, -2043512042, 2136257121, 2136139079, -860509862}, 33 - View.MeasureSpec.getSize(0)).intern();
			value = decodeString(new int[]{-1249535624, -250050425, 949458397, -391429971, -422866731, -1038578724, 1660200625, -877742714, -1713437706, -1573637600, -1310182786, 1061832627, 107127880, -867821030, 1819695315, -1472172341, -816460960, 357539821, -1631075990, 903260883, 1519646143, 1243168486, 2018067806, 1032712074}, (KeyEvent.getMaxKeyCode() >> 16) + 46);
		}
		// The pair is logged before the stored id is looked up, so it is logged again on every
		// call that finds no system value.
		storePair(key, value.intern());
		deviceId = getOrCreateUuid(context);
		int exitStep = branchSeed + 77;
		branchState = exitStep % 128;
		return deviceId;
	}

	/**
	 * Forwards the pair to Logger.log unchanged; the only other work is updating branchState
	 * before and after.
	 */
	public static void storePair(String key, String str) {
		int step = branchSeed + 105;
		branchState = step % 128;
		Logger.log(key, str);
		int exitStep = branchSeed + 11;
		branchState = exitStep % 128;
	}

	private static String getOrCreateUuid(Context context) {
		int step = branchSeed + 121;
		branchState = step % 128;
		// Mode 0 is Context.MODE_PRIVATE; the file name and entry key are decoded, and a missing
		// entry reads as null.
		SharedPreferences preferences = context.getSharedPreferences(decodeString(new int[]{-1903547508, -1211133170, -1238080358, 253708413, 454434941, 1088135210}, Color.argb(0, 0, 0, 0) + 11).intern(), 0);
		String uuid = preferences.getString(decodeString(new int[]{-146370059, -1703269020, 617242211, -614713979, 1410990447, 255161680, 2102157793, -1066060132, -1506685059, -259698587}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18).intern(), null);
		// TextUtils.isEmpty is true for both a missing entry and an empty stored string, so either
		// case creates a fresh UUID.
		if (TextUtils.isEmpty(uuid)) {
			int createStep = branchSeed + 5;
			branchState = createStep % 128;
			SharedPreferences.Editor editor;
			String prefKey;
			if (createStep % 2 == 0) {
				uuid = UUID.randomUUID().toString();
				editor = preferences.edit();
				int[] encodedKey = {-146370059, -1703269020, 617242211, -614713979, 1410990447, 255161680, 2102157793, -1066060132, -1506685059, -259698587};
				float scrollFriction = ViewConfiguration.getScrollFriction();
				prefKey = decodeString(encodedKey, 19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
			} else {
				uuid = UUID.randomUUID().toString();
				editor = preferences.edit();
				int[] encodedKey = {-146370059, -1703269020, 617242211, -614713979, 1410990447, 255161680, 2102157793, -1066060132, -1506685059, -259698587};
				float scrollFriction = ViewConfiguration.getScrollFriction();
				prefKey = decodeString(encodedKey, 10 % (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1));
			}
			// commit() writes before returning, and its result is not checked, so the UUID just
			// generated is returned either way.
			editor.putString(prefKey.intern(), uuid).commit();
		}
		return uuid;
	}

	public static void logPair(String key, String str) {
		int step = branchSeed + 121;
		branchState = step % 128;
		Logger.log(key, str);
		int exitStep = branchSeed + 93;
		branchState = exitStep % 128;
		if (exitStep % 2 != 0) {
			((DeviceIds) null).superHashCode();
		}
	}

	// Decodes an obfuscated string: each pair of ints is one 64-bit block run through a 16-round Feistel network.
	private static String decodeString(int[] data, int length) {
		// The lock serializes callers because tableIndexA, tableIndexB and tableIndexC are shared
		// statics that a second call would overwrite in the middle of a block.
		synchronized (SBoxUtil.lock) {
			char[] block = new char[4];
			// Two chars per int: the 6-int arrays give 12 chars, and new String keeps only the
			// first length of them.
			char[] output = new char[data.length << 1];
			int[] key = (int[]) UpperCamelCase.clone();
			SBoxUtil.tableIndexA = 0;
			while (true) {
				int index = SBoxUtil.tableIndexA;
				if (index >= data.length) {
					return new String(output, 0, length);
				}
				// Each pair data[index], data[index + 1] becomes four 16-bit chars and then two
				// 32-bit halves, C on the left and B on the right, so data must have an even
				// length.
				block[0] = (char) (data[index] >> 16);
				block[1] = (char) data[index];
				block[2] = (char) (data[index + 1] >> 16);
				index++;
				block[3] = (char) data[index];
				SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
				SBoxUtil.tableIndexB = (block[2] << 16) + block[3];
				SBoxUtil.reverseArray(key);
				// Each round XORs the round key into C, passes C through substitute, XORs the
				// result into B, and then swaps the halves.
				for (int round = 0; round < 16; round++) {
					SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= key[round]) ^ SBoxUtil.tableIndexB;
					int swap = SBoxUtil.tableIndexC;
					SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
					SBoxUtil.tableIndexB = swap;
				}
				// This swap undoes the swap from the last round, so the final key words are
				// applied to the halves in their end-of-round places.
				int swap = SBoxUtil.tableIndexC;
				SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
				SBoxUtil.tableIndexB = swap;
				SBoxUtil.tableIndexB = swap ^ key[16];
				SBoxUtil.tableIndexC ^= key[17];
				int left = SBoxUtil.tableIndexC;
				block[0] = (char) (left >>> 16);
				block[1] = (char) left;
				int right = SBoxUtil.tableIndexB;
				block[2] = (char) (right >>> 16);
				block[3] = (char) right;
				SBoxUtil.reverseArray(key);
				int position = SBoxUtil.tableIndexA;
				output[position << 1] = block[0];
				output[(position << 1) + 1] = block[1];
				output[(position << 1) + 2] = block[2];
				output[(position << 1) + 3] = block[3];
				// The index moves on by two ints per block, which matches the four chars written
				// from position * 2.
				SBoxUtil.tableIndexA = position + 2;
			}
		}
	}

	/**
	 * Object.hashCode, since DeviceIds does not override it.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
