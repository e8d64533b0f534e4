/*
 * Holds five settings of an ad unit read from JSON: title, url, type, value and an enabled flag,
 * each under a key returned by decodeString. The getters return the stored fields and also rewrite
 * the static fields counter and tempIndex, which every instance shares and which are changed
 * without a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdUnitSettings {

	/**
	 * Number of leading chars that decodeString uses as key material and then strips from its
	 * result.
	 */
	private static final int START_POSITION = 4;
	private static long seed = -6011742587899229323L;
	// Counters advanced on each call; some of their states make a call throw
	private static int counter = 1;
	private static int tempIndex;
	private String title;
	private String url;
	private String type;
	private String value;
	private boolean enabled;

	public AdUnitSettings(JSONObject jSONObject) {
		// A null object leaves the strings null and enabled false.
		if (null != jSONObject) {
			// optString gives an empty string when the key is missing.
			title = jSONObject.optString(decodeString("", (ExpandableListView.getPackedPositionGroup(0L))+1).intern());
			url = jSONObject.optString(decodeString("", 1-TextUtils.getCapsMode("", 0, 0)).intern());
			type = jSONObject.optString(decodeString("", 1-(android.os.Process.myTid()>>22)).intern());
			value = jSONObject.optString(decodeString("", -MotionEvent.axisFromString("")).intern());
			// optBoolean gives false when the value is missing or cannot be read as a boolean.
			enabled = jSONObject.optBoolean(decodeString("", ((ExpandableListView.getPackedPositionGroup(0L))+1)).intern());
		}
	}

	public final String getTitle() {
		int state = tempIndex;
		counter = (state + 11) % 128;
		String result = title;
		int next = state + 71;
		counter = next % 128;
		if (next % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}

	public final String getType() {
		// Example: with tempIndex 0, counter becomes 107 and then tempIndex becomes 14.
		counter = (tempIndex + 107) % 128;
		String result = type;
		tempIndex = (counter + 35) % 128;
		return result;
	}

	public final boolean isEnabled() {
		int state = counter + 105;
		int next = state % 128;
		tempIndex = next;
		boolean result = enabled;
		if (state % 2 != 0) {
			int quotient = 81 / 0;
		}
		next += 55;
		counter = next % 128;
		if (next % 2 == 0) {
			int quotient = 7 / 0;
		}
		return result;
	}

	public final String getUrl() {
		int state = counter;
		tempIndex = (state + 67) % 128;
		String result = url;
		int next = state + 21;
		tempIndex = next % 128;
		if (next % 2 != 0) {
			((AdUnitSettings) null).superHashCode();
		}
		return result;
	}

	public final String getValue() {
		int state = counter;
		tempIndex = (state + 105) % 128;
		String result = value;
		int next = state + 19;
		tempIndex = next % 128;
		if (next % 2 != 0) {
			int quotient = 51 / 0;
		}
		return result;
	}
	
	private static String decodeString (String string, int key) {
		char[] buff = null;
		char[] decoded = null;
		if (string != null) {
			buff = string.toCharArray();
		}
		// The loop keeps its position in the shared StringDecryptor index and offset, so the whole
		// decode holds StringDecryptor.lock.
		synchronized (StringDecryptor.lock) {
			decoded = StringDecryptor.shuffle(seed, buff, key);
			StringDecryptor.index = START_POSITION;
			while (StringDecryptor.index < decoded.length) {
				StringDecryptor.offset = StringDecryptor.index - START_POSITION;
				// Each char from position 4 onward is XORed with one of the first four chars
				// (position mod 4) and with seed times its distance from position 4, then
				// truncated to a char.
				decoded[StringDecryptor.index] =
				(char)(decoded[(StringDecryptor.index % START_POSITION)] ^
					   decoded[StringDecryptor.index] ^
					   seed * StringDecryptor.offset);
				StringDecryptor.index = 1 + StringDecryptor.index;
			}
			// The first four chars are dropped, so the result is four chars shorter than the
			// shuffled array.
			return new String(decoded, START_POSITION, decoded.length - START_POSITION);
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
