/*
 * Holds one configuration entry built from a JSONObject. The constructor reads a name, an active
 * flag, a tag list, a list of ad descriptors and two keyed maps, each under a key string from
 * decodeText, and hands the arrays and objects to JsonUtils with a mapper per type. The host and
 * group come from the caller, and group reaches only the script-function mapper. Missing lists and
 * maps become empty mutable collections, and the getters return the stored objects rather than
 * copies.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfigEntry {
	private String host;
	private boolean active;
	private String name;
	private List<String> tags;
	private List<AdDescriptor> items;
	private Map<String, EventSubscription> campaigns;
	private Map<String, ScriptFunction> functions;
	// Counters advanced on each call; some of their states make a call throw
	private static int tempIndex;
	private static int shift;
	private static int counter = 1;
	private static long seed = 7523766465601603923L;
	private static char mask;

	/**
	 * Fields are read in a fixed order; j must be non-null since its opt methods are called
	 * directly, and optBoolean yields false when the key is absent or not a boolean.
	 */
	public AdConfigEntry(String group, String host, JSONObject j) {
		this.host = StringPool.intern(host);
		name = StringPool.intern(j.optString(decodeText("", 845047193-((android.os.Process.getThreadPriority(0)+20)>>6), "", "", (char)(1365-Color.argb(0, 0, 0, 0))).intern()));
		active = j.optBoolean(decodeText("", ((byte) KeyEvent.getModifierMetaStateMask())+1, "", "", (char)(TextUtils.indexOf("", "", 0))).intern());

		// StringNormalizerArrayMapper turns each array element into an interned string, and a null
		// parse result becomes an empty list.
		tags = orEmptyList(JsonUtils.parseList(j.optJSONArray(decodeText(""
		, 1998164953 + Long.signum(ExpandableListView.getPackedPositionForGroup(0))
		, "", "", (char)(Drawable.resolveOpacity(0, 0))).intern()), new StringNormalizerArrayMapper()));
		items = orEmptyList(JsonUtils.parseList(j.optJSONArray(decodeText("", Color.green(0)-423711893, "", "", (char)(10942+(ViewConfiguration.getKeyRepeatTimeout()>>16))).intern()), new AdDescriptorArrayMapper()));
		campaigns = orEmptyMap(JsonUtils.parseObjects(j.optJSONObject(decodeText("", TypedValue.complexToFloat(0)>0? 1 : TypedValue.complexToFloat(0)==0? 0 : -1, "", "", (char)(45241+(ViewConfiguration.getMaximumDrawingCacheSize()>>24))).intern()), new EventSubscriptionObjectMapper()));
		functions = orEmptyMap(JsonUtils.parseObjects(j.optJSONObject(decodeText("", 699978402-TextUtils.getCapsMode("", 0, 0), "", "", (char)(ViewConfiguration.getMaximumDrawingCacheSize()>>24)).intern()), new ScriptFunctionObjectMapper(group)));
	}

	/**
	 * Returns the same map when it is non-null, otherwise a new empty HashMap that callers may
	 * modify.
	 */
	private static <K, V> Map<K, V> orEmptyMap(Map<K, V> input) {
		if (null != input) {
			tempIndex = (counter + 121) % 128;
			return input;
		}
		HashMap<K, V> result = new HashMap<>();
		counter = (tempIndex + 29) % 128;
		return result;
	}

	/**
	 * Replace null (missing) input list with an empty list
	 */
	private static <T> List<T> orEmptyList(List<T> input) {
		int state = (tempIndex + 117) % 128;
		counter = state;
		// A null input yields a new ArrayList rather than a shared empty list, so it can be
		// modified later.
		if (null == input) {
			return new ArrayList<>();
		}
		tempIndex = (state + 7) % 128;
		return input;
	}

	public final List<AdDescriptor> getItems() {
		int state = counter;
		int next = state + 95;
		tempIndex = next % 128;
		// The stored list itself is returned, so changes made by the caller alter this entry.
		List<AdDescriptor> result = this.items;
		if (next % 2 != 0) {
			int quotient = 89 / 0;
		}
		state += 45;
		tempIndex = state % 128;
		if (state % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}

	public final Map<String, EventSubscription> getCampaigns() {
		int state = counter;
		tempIndex = (state + 27) % 128;
		Map<String, EventSubscription> result = this.campaigns;
		tempIndex = (state + 15) % 128;
		return result;
	}

	public final List<String> getTags() {
		int state = tempIndex + 125;
		counter = state % 128;
		List<String> result = this.tags;
		if (state % 2 == 0) {
			((AdConfigEntry) null).superHashCode();
		}
		counter = (tempIndex + 79) % 128;
		return result;
	}

	public final String getHost() {
		int state = counter;
		tempIndex = (state + 15) % 128;
		String result = host;
		tempIndex = (state + 115) % 128;
		return result;
	}

	public final String getName() {
		int state = tempIndex + 103;
		counter = state % 128;
		String result = name;
		if (state % 2 == 0) {
			((AdConfigEntry) null).superHashCode();
		}
		return result;
	}

	public final boolean isActive() {
		int state = counter;
		int next = state + 117;
		tempIndex = next % 128;
		boolean result = this.active;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		state += 89;
		tempIndex = state % 128;
		if (state % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}

	/**
	 * @return functions
	 */
	public final Map<String, ScriptFunction> getFunctions() {
		int state = counter;
		tempIndex = (state + 19) % 128;
		Map<String, ScriptFunction> result = functions;
		int next = state + 83;
		tempIndex = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}

	/**
	 * Output has the same length as ciphertext; key and text must each supply at least four chars,
	 * because indices up to 3 are read and written in both arrays.
	 */
	private static String decodeText(String key, int shift, String ciphertext, String text, char seed) {
		char[] keyChar = null;
		char[] ciphertextChar = null;
		char[] stateChar = null;
		if (text != null) {
			keyChar = text.toCharArray();
		}

		if (ciphertext != null) {
			ciphertextChar = ciphertext.toCharArray();
		}

		if (key != null) {
			stateChar = key.toCharArray();
		}

		// The loop index and running marker are static fields of SharedState, so the whole
		// transform holds its lock to keep concurrent calls from sharing them.
		synchronized (SharedState.lock) {
			stateChar = (char[]) stateChar.clone();
			keyChar = (char[]) keyChar.clone();
			stateChar[0] = (char) (stateChar[0] ^ seed);
			keyChar[2] = ((char) (keyChar[2] + shift));
			int textLength = ciphertextChar.length;

			char[] newText = new char[textLength];
			SharedState.counter = 0;
			while (SharedState.counter < textLength) {
				int buff1Position = (2 + SharedState.counter) % 4;
				int buff2Position = (3 + SharedState.counter) % 4;
				// Each step combines state slot counter%4 with key slot (counter+2)%4 and stores
				// the results in slot (counter+3)%4 of both arrays; at counter 0 it reads slots 0
				// and 2 and writes slot 3.
				SharedState.marker = ((char) ((stateChar[(SharedState.counter % 4)] * 32718 + keyChar[buff1Position]) % 65535));
				keyChar[buff2Position] = ((char) ((stateChar[buff2Position] * 32718 + keyChar[buff1Position]) / 65535));
				stateChar[buff2Position] = SharedState.marker;
				// The qualified names select the static fields, which the parameters of the same
				// names would otherwise hide; the static mask is XORed in as well.
				newText[SharedState.counter] = ((char) (ciphertextChar[SharedState.counter] ^ stateChar[buff2Position] ^ AdConfigEntry.seed ^ AdConfigEntry.shift ^ mask));
				SharedState.counter++;
			}
			String result = new String(newText);
			return result;
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
