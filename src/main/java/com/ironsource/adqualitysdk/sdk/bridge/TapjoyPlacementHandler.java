/*
 * Maps string keys to com.tapjoy ad-unit, web-view and listener classes and to accessor functions
 * over its placement objects, so AdapterBase can look them up by name. resolveClass narrows a key
 * by its hashCode, confirms it with equals against a key built by decodeLookup or decryptString,
 * and turns the match into an index that picks the Class. getMappings returns a fresh map from
 * decoded command names to FunctionHandler objects, each of which casts its list arguments and
 * delegates to one static accessor. The lookup and accessor methods step two shared static
 * counters, and both decoders serialize on shared locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rawtypes suppression covers resolveClass, which returns a plain Class rather than a
 * parameterized one.
 */
@SuppressWarnings("rawtypes")
public final class TapjoyPlacementHandler extends AdapterBase {
	/**
	 * Passes the SDK name straight to AdapterBase; the constructor sets no state of its own.
	 */
	public TapjoyPlacementHandler(String sdkName) {
		super(sdkName);
	}

	/**
	 * Returns null for any key that matches none of the cases, so callers must handle a missing
	 * class.
	 */
	@Override
	final Class resolveClass(String string) {
		// Counter step: dispatchCounter becomes (stateCounter + 105) % 128, for example 106 while
		// stateCounter still holds its seed of 1.
		int i = stateCounter + 105;
		dispatchCounter = i % 128;
		// index starts at 2 because one case confirms its key without assigning an index; that key
		// falls through to 2, which maps to TJContentActivity, while every mismatch sets -1.
		int index = 2;
		// The hashCode switch only narrows the candidates; each case then compares the whole
		// string with equals, because different strings can share a hash. A hash hit whose text
		// differs sets -1.
		switch (string.hashCode()) {
			case -1983375197:
				// The length argument is folded from a platform call: Color.rgb(0, 0, 0) returns
				// 0xFF000000, which is -16777216, so the argument is -16777216 + 16777231 = 15.
				if (string.equals(decryptString("", Color.rgb(0, 0, 0) + 16777231).intern())) {
					index = 22;
					break;
				}
				index = -1;
				break;
			case -1687314074:
				// decodeLookup takes its offset second; Gravity.getAbsoluteGravity(0, 0) returns 0
				// for gravity 0, so the offset here is 127.
				if (string.equals(decodeLookup(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "").intern())) {
					index = 8;
					break;
				}
				index = -1;
				break;
			case -1640254126:
				if (string.equals(decodeLookup(null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, "").intern())) {
					break;
				}
				index = -1;
				break;
			case -1628534628:
				if (string.equals(decodeLookup(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, "").intern())) {
					index = 9;
					break;
				}
				index = -1;
				break;
			case -1429063965:
				if (string.equals(decodeLookup(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern())) {
					dispatchCounter = (stateCounter + 35) % 128;
					index = 14;
					break;
				}
				index = -1;
				break;
			case -1414965228:
				if (string.equals(decodeLookup(null, 127 - (android.os.Process.myTid() >> 22), null, "").intern())) {
					index = 5;
					break;
				}
				index = -1;
				break;
			case -1147119309:
				if (string.equals(decryptString("", 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
					int i4 = dispatchCounter + 87;
					stateCounter = i4 % 128;
					index = i4 % 2 == 0 ? 40 : 12;
					break;
				}
				index = -1;
				break;
			case -872754855:
				if (string.equals(decodeLookup(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern())) {
					index = 4;
					break;
				}
				index = -1;
				break;
			case -721136035: {
				float complexToFloat = TypedValue.complexToFloat(0);
				if (string.equals(decodeLookup(null, 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, "").intern())) {
					index = 13;
					break;
				}
				index = -1;
				break;
			}
			case -668579974:
				if (string.equals(decryptString("", Color.blue(0) + 31).intern())) {
					int i4 = stateCounter + 75;
					dispatchCounter = i4 % 128;
					index = i4 % 2 != 0 ? 103 : 10;
					break;
				}
				index = -1;
				break;
			case -593336436: {
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				if (string.equals(decryptString("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22).intern())) {
					stateCounter = (dispatchCounter + 123) % 128;
					index = 23;
					break;
				}
				index = -1;
				break;
			}
			case -217417742: {
				float scrollFriction = ViewConfiguration.getScrollFriction();
				if (string.equals(decryptString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 34).intern())) {
					index = 6;
					break;
				}
				index = -1;
				break;
			}
			case 178410181:
				if (string.equals(decryptString("", KeyEvent.getDeadChar(0, 0) + 25).intern())) {
					index = 25;
					break;
				}
				index = -1;
				break;
			case 206635148:
				if (string.equals(decryptString("", ImageFormat.getBitsPerPixel(0) + 17).intern())) {
					stateCounter = (dispatchCounter + 117) % 128;
					index = 0;
					break;
				}
				index = -1;
				break;
			case 268330895:
				if (string.equals(decodeLookup(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, "").intern())) {
					index = 19;
					break;
				}
				index = -1;
				break;
			case 327820672:
				if (string.equals(decodeLookup(null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), null, "").intern())) {
					int i4 = dispatchCounter + 83;
					stateCounter = i4 % 128;
					index = i4 % 2 == 0 ? 87 : 18;
					break;
				}
				index = -1;
				break;
			case 705136807:
				if (string.equals(decryptString("", 10 - TextUtils.getCapsMode("", 0, 0)).intern())) {
					index = 20;
					break;
				}
				index = -1;
				break;
			case 741045788:
				if (string.equals(decodeLookup(null, 127 - Color.blue(0), null, "").intern())) {
					index = 1;
					break;
				}
				index = -1;
				break;
			case 832039888:
				if (string.equals(decodeLookup(null, (ViewConfiguration.getTouchSlop() >> 8) + 127, null, "").intern())) {
					dispatchCounter = (stateCounter + 55) % 128;
					index = 16;
					break;
				}
				index = -1;
				break;
			case 906946425: {
				float complexToFloat = TypedValue.complexToFloat(0);
				if (string.equals(decodeLookup(null, 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, "").intern())) {
					dispatchCounter = (stateCounter + 47) % 128;
					index = 15;
					break;
				}
				index = -1;
				break;
			}
			case 1317517621: {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				if (string.equals(decodeLookup(null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, null, "").intern())) {
					index = 24;
					break;
				}
				index = -1;
				break;
			}
			case 1504750787:
				if (string.equals(decryptString("", 9 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
					int i4 = dispatchCounter + 91;
					stateCounter = i4 % 128;
					index = i4 % 2 == 0 ? 86 : 11;
					break;
				}
				index = -1;
				break;
			case 1519750415: {
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				if (string.equals(decodeLookup(null, 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), null, "").intern())) {
					index = 21;
					break;
				}
				index = -1;
				break;
			}
			case 1815593736:
				if (string.equals(decodeLookup(null, TextUtils.lastIndexOf("", '0') + 128, null, "").intern())) {
					index = 7;
					break;
				}
				index = -1;
				break;
			case 1891461874:
				if (string.equals(decryptString("", TextUtils.getOffsetAfter("", 0) + 21).intern())) {
					index = 17;
					break;
				}
				index = -1;
				break;
			case 2041573826:
				if (string.equals(decodeLookup(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, "").intern())) {
					index = 3;
					break;
				}
				index = -1;
				break;
			default:
				index = -1;
				break;
		}
		// Several indices share a class, so distinct keys such as those yielding 0 and 1 both
		// resolve to TJAdUnitActivity; -1 and any index without a case return null.
		switch (index) {
			case 0:
			case 1:
				return TJAdUnitActivity.class;
			case 2:
			case 3:
				return TJContentActivity.class;
			case 4:
				return TJPlacementData.class;
			case 5:
			case 6:
				return ActionHandler.class;
			case 7:
			case 8:
				return Browser.class;
			case 9:
			case 10:
				return MraidView.class;
			case 11:
			case 12:
				return TJWebView.class;
			case 13:
				return TJAdUnit.class;
			case 14:
				return TJPlacementListener.class;
			case 15:
				return TJVideoListener.class;
			case 16:
				return TJAdUnit.TJAdUnitWebViewListener.class;
			case 17:
				return TJAdUnit.TJAdUnitVideoListener.class;
			case 18:
				return TJPlacementVideoListener.class;
			case 19:
				return TJAdUnitJSBridge.class;
			case 20:
				return TJCurrency.class;
			case 21:
				return TJPlacement.class;
			case 22:
				return TJActionRequest.class;
			case 23:
				return TJAwardCurrencyListener.class;
			case 24:
			case 25:
				return TJSplitWebView.class;
			default:
				return null;
		}
	}

	@Override
	public final String getSdkVersion() {
		int i = stateCounter + 91;
		dispatchCounter = i % 128;
		// The result is whatever Tapjoy.getVersion() reports at call time, unchanged. Starting
		// from stateCounter = 1, dispatchCounter ends at (1 + 81) % 128 = 82.
		String integralID = Tapjoy.getVersion();
		int i2 = stateCounter + 81;
		dispatchCounter = i2 % 128;
		return integralID;
	}

	@Override
	final Map<String, AdapterBase.FunctionHandler> getMappings() {
		// A new HashMap is built on each call, so every caller gets its own map; a put under a key
		// equal to an earlier one would replace that handler.
		Map<String, AdapterBase.FunctionHandler> mAp = new HashMap<>();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		// The first handler expects list.get(0) to be a TJPlacementData and returns its placement
		// name. A wrong element type fails with ClassCastException, and an empty list with
		// IndexOutOfBoundsException.
		mAp.put(decodeLookup(null, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, null, "").intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.dispatchCounter + 85;
				TapjoyPlacementHandler.stateCounter = i % 128;
				String extractPlacementName = TapjoyPlacementHandler.extractPlacementName((TJPlacementData) list.get(0));
				int i2 = TapjoyPlacementHandler.dispatchCounter + 53;
				TapjoyPlacementHandler.stateCounter = i2 % 128;
				if (i2 % 2 == 0) {
					((TapjoyPlacementHandler) null).superHashCode();
				}
				return extractPlacementName;
			}
		});
		// Returns the URL of a TJPlacementData through extractUrl; none of these handlers reads
		// the CommandHandler argument.
		mAp.put(decryptString("", KeyEvent.normalizeMetaState(0) + 6).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.stateCounter + 81;
				TapjoyPlacementHandler.dispatchCounter = i % 128;
				String extractUrl = TapjoyPlacementHandler.extractUrl((TJPlacementData) list.get(0));
				int i2 = TapjoyPlacementHandler.dispatchCounter + 119;
				TapjoyPlacementHandler.stateCounter = i2 % 128;
				if (i2 % 2 == 0) {
					int i3 = 35 / 0;
				}
				return extractUrl;
			}
		});
		// Returns the HTTP response text of a TJPlacementData through extractHttpResponse.
		mAp.put(decryptString("", KeyEvent.keyCodeFromString("") + 15).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.dispatchCounter + 47;
				TapjoyPlacementHandler.stateCounter = i % 128;
				String extractHttpResponse = TapjoyPlacementHandler.extractHttpResponse((TJPlacementData) list.get(0));
				int i2 = TapjoyPlacementHandler.dispatchCounter + 115;
				TapjoyPlacementHandler.stateCounter = i2 % 128;
				return extractHttpResponse;
			}
		});
		// Unlike the first three handlers, this one expects a TJPlacement rather than
		// TJPlacementData, and returns the placement's own name.
		mAp.put(decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 7).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.stateCounter + 71;
				TapjoyPlacementHandler.dispatchCounter = i % 128;
				boolean z = i % 2 != 0;
				String extractName = TapjoyPlacementHandler.extractName((TJPlacement) list.get(0));
				if (z) {
					int length = ((Object[]) null).length;
				}
				int i2 = TapjoyPlacementHandler.stateCounter + 25;
				TapjoyPlacementHandler.dispatchCounter = i2 % 128;
				if (i2 % 2 == 0) {
					return extractName;
				}
				int length = ((Object[]) null).length;
				return extractName;
			}
		});
		// The sign of AudioTrack.getMinVolume() (-1, 0 or 1) is subtracted from 11 to form the
		// length; the handler returns the placement's TJPlacementListener.
		float minVolume = AudioTrack.getMinVolume();
		mAp.put(decryptString("", 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.stateCounter + 89;
				TapjoyPlacementHandler.dispatchCounter = i % 128;
				TJPlacementListener extractListener = TapjoyPlacementHandler.extractListener((TJPlacement) list.get(0));
				int i2 = TapjoyPlacementHandler.dispatchCounter + 3;
				TapjoyPlacementHandler.stateCounter = i2 % 128;
				return extractListener;
			}
		});
		long uptimeMillis = SystemClock.uptimeMillis();
		// Returns the placement's TJPlacementVideoListener, the value the next handler writes.
		mAp.put(decryptString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.dispatchCounter + 103;
				TapjoyPlacementHandler.stateCounter = i % 128;
				boolean z = i % 2 == 0;
				TJPlacementVideoListener extractVideoListener = TapjoyPlacementHandler.extractVideoListener((TJPlacement) list.get(0));
				if (z) {
					int i2 = 57 / 0;
				}
				return extractVideoListener;
			}
		});
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		// This is the only handler that takes two arguments and changes state: it installs
		// list.get(1) as the video listener of the placement in list.get(0) and returns null, so
		// the list needs at least two elements.
		mAp.put(decodeLookup(null, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null, "").intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.dispatchCounter + 61;
				TapjoyPlacementHandler.stateCounter = i % 128;
				TapjoyPlacementHandler.setVideoListenerOf((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
				int i2 = TapjoyPlacementHandler.dispatchCounter + 63;
				TapjoyPlacementHandler.stateCounter = i2 % 128;
				return null;
			}
		});
		// Takes a TJSplitWebView instead of a placement and returns its last URL.
		mAp.put(decryptString("", View.resolveSizeAndState(0, 0, 0) + 10).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler handler) {
				int i = TapjoyPlacementHandler.stateCounter + 85;
				TapjoyPlacementHandler.dispatchCounter = i % 128;
				String extractLastUrl = TapjoyPlacementHandler.extractLastUrl((TJSplitWebView) list.get(0));
				int i2 = TapjoyPlacementHandler.dispatchCounter + 93;
				TapjoyPlacementHandler.stateCounter = i2 % 128;
				if (i2 % 2 == 0) {
					int i3 = 1 / 0;
				}
				return extractLastUrl;
			}
		});
		int i2 = dispatchCounter + 113;
		stateCounter = i2 % 128;
		if (i2 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		// The map holds up to eight handlers, fewer if two decoded keys coincide.
		return mAp;
	}

	// Decodes a string by reading the source back to front and mapping each unit through the lookup table.
	private static String decodeLookup(int[] codes, int offset, String charSource, String byteSource) {
		// Any throwable, checked exceptions from getBytes included, is rethrown unchanged through
		// sneakyThrow, so the method declares no checked exceptions.
		try {
			// The byte and char sources are converted up front when non-null; the flags below
			// decide which of the three sources is actually decoded.
			byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
			char[] charArray = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
			String result;
			// SharedCounters.counterA and counterB are static and hold the length and the loop
			// position. The lock keeps concurrent decodes from overwriting each other's progress.
			synchronized (SharedCounters.lock) {
				char[] table = lookupTable;
				int shift = cipherShift;
				// useFirstTable takes priority and decodes the bytes; useSecondTable is consulted
				// only when it is clear, and codes is used only when both flags are clear.
				if (useFirstTable) {
					char[] decoded = new char[SharedCounters.counterA = bytes.length];
					SharedCounters.counterB = 0;
					while (SharedCounters.counterB < SharedCounters.counterA) {
						int position = SharedCounters.counterB;
						// Output position p reads input position length-1-p, so the text comes out
						// reversed; with length 3, p = 0 reads bytes[2]. Java bytes are signed, so
						// a byte of -1 with offset 127 indexes table slot 126 before cipherShift
						// is subtracted.
						decoded[position] = (char) (table[bytes[(SharedCounters.counterA - 1) - position] + offset] - shift);
						SharedCounters.counterB = position + 1;
					}
					return new String(decoded);
				}
				if (useSecondTable) {
					char[] decoded = new char[SharedCounters.counterA = charArray.length];
					SharedCounters.counterB = 0;
					while (SharedCounters.counterB < SharedCounters.counterA) {
						int position = SharedCounters.counterB;
						// Here the offset is subtracted from the char instead of added to it.
						decoded[position] = (char) (table[charArray[(SharedCounters.counterA - 1) - position] - offset] - shift);
						SharedCounters.counterB = position + 1;
					}
					return new String(decoded);
				}
				char[] decoded = new char[SharedCounters.counterA = codes.length];
				SharedCounters.counterB = 0;
				while (SharedCounters.counterB < SharedCounters.counterA) {
					int position = SharedCounters.counterB;
					// Same reversed walk over the int codes array, again subtracting the offset
					// before the table lookup.
					decoded[position] = (char) (table[codes[(SharedCounters.counterA - 1) - position] - offset] - shift);
					SharedCounters.counterB = position + 1;
				}
				result = new String(decoded);
			}
			return result;
		} catch (Throwable thrown) {
			// sneakyThrow's return type lets the call sit after throw, although it never returns
			// normally.
			throw sneakyThrow(thrown);
		}
	}

	// Obfuscation counters updated on every call.
	private static int stateCounter;
	/**
	 * Both counters are static, so every instance and every handler shares them; each update
	 * reduces modulo 128 and adds to non-negative values, keeping both in 0..127.
	 */
	private static int dispatchCounter;

	static {
		// These seeds fix the values the first calls produce, for example dispatchCounter = 92
		// after a first getSdkVersion step.
		stateCounter = 1;
		dispatchCounter = 0;
	}

	// Decrypts pairs of chars in 16 rounds with the key chars and keeps the first length chars.
	private static String decryptString(String str, int length) {
		// Input is consumed two chars at a time, so it needs an even length. The length argument
		// then truncates the result, and new String throws if it exceeds the input length.
		char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
		// SharedLocks.counter holds the loop position in a static field, so the whole decode runs
		// under SharedLocks.lock.
		synchronized (SharedLocks.lock) {
			char[] decoded = new char[charArray.length];
			SharedLocks.counter = 0;
			char[] block = new char[2];
			while (true) {
				int index = SharedLocks.counter;
				if (index >= charArray.length) {
					// Exits only when the counter passes the end, returning the first length
					// decoded chars.
					return new String(decoded, 0, length);
				}
				block[0] = charArray[index];
				index++;
				block[1] = charArray[index];
				// Each pair runs 16 rounds; sum starts at 58224 and drops by 40503 per round, so
				// it is 17721 after round one and -22782 after round two. Storing into char wraps
				// every result modulo 65536, so negative sums are harmless.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					// block[1] is updated first from block[0] with keys B and D. block[0] is then
					// updated from the new block[1] with keys A and C, so swapping the two lines
					// changes the output.
					block[1] -= block[0] + sum ^ (block[0] << 4) + keyCharB ^ (block[0] >>> 5) + keyCharD;
					block[0] -= block[1] + sum ^ (block[1] << 4) + keyCharA ^ (block[1] >>> 5) + keyCharC;
					sum -= 40503;
				}
				int position = SharedLocks.counter;
				decoded[position] = block[0];
				decoded[position + 1] = block[1];
				// The decoded pair goes back to the positions it was read from, then the counter
				// advances by two.
				SharedLocks.counter = position + 2;
			}
		}
	}

	/**
	 * keyCharA and keyCharC feed the update of a pair's first char, keyCharB and keyCharD the
	 * second.
	 */
	private static char keyCharA = '\u7a97';
	private static char keyCharB = '\uc69e';
	private static char keyCharC = '\uad56';
	private static char keyCharD = '\u29c4';

	/**
	 * lookupTable, cipherShift and the two flags steer decodeLookup; every computed index must
	 * fall inside this table.
	 */
	private static char[] lookupTable = {};
	private static int cipherShift = 85;
	private static boolean useFirstTable = true;
	private static boolean useSecondTable = true;

	private static String extractPlacementName(TJPlacementData data) {
		int i = stateCounter + 93;
		dispatchCounter = i % 128;
		boolean z = i % 2 != 0;
		// Reads the name carried by TJPlacementData; data must be non-null.
		String placementName = data.getPlacementName();
		if (z) {
			int i2 = 64 / 0;
		}
		return placementName;
	}

	private static String extractUrl(TJPlacementData data) {
		int i = stateCounter + 99;
		dispatchCounter = i % 128;
		// Returns the URL recorded in the placement data as is.
		String url = data.getUrl();
		int i2 = stateCounter + 35;
		dispatchCounter = i2 % 128;
		if (i2 % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return url;
	}

	/**
	 * This accessor steps stateCounter from dispatchCounter: from dispatchCounter 0, stateCounter
	 * becomes 41 and then 123.
	 */
	private static String extractHttpResponse(TJPlacementData data) {
		int i = dispatchCounter + 41;
		stateCounter = i % 128;
		String httpResponse = data.getHttpResponse();
		int i2 = dispatchCounter + 123;
		stateCounter = i2 % 128;
		return httpResponse;
	}

	private static String extractName(TJPlacement placement) {
		int i = stateCounter + 5;
		dispatchCounter = i % 128;
		// Returns the TJPlacement's own name, not the one carried in TJPlacementData.
		String name = placement.getName();
		int i2 = stateCounter + 117;
		dispatchCounter = i2 % 128;
		if (i2 % 2 == 0) {
			return name;
		}
		((TapjoyPlacementHandler) null).superHashCode();
		return name;
	}

	private static void setVideoListenerOf(TJPlacement placement, TJPlacementVideoListener listener) {
		int i = stateCounter + 51;
		dispatchCounter = i % 128;
		// Forwards the listener unchanged, null included; extractVideoListener reads back the same
		// property.
		placement.setVideoListener(listener);
		int i2 = dispatchCounter + 69;
		stateCounter = i2 % 128;
	}

	private static TJPlacementVideoListener extractVideoListener(TJPlacement placement) {
		int i = stateCounter + 107;
		dispatchCounter = i % 128;
		// Reads the value that setVideoListenerOf writes through setVideoListener.
		TJPlacementVideoListener videoListener = placement.getVideoListener();
		int i2 = stateCounter + 83;
		dispatchCounter = i2 % 128;
		if (i2 % 2 == 0) {
			return videoListener;
		}
		((TapjoyPlacementHandler) null).superHashCode();
		return videoListener;
	}

	private static TJPlacementListener extractListener(TJPlacement placement) {
		int i = dispatchCounter + 61;
		stateCounter = i % 128;
		// Returns the placement's general listener, separate from its video listener.
		TJPlacementListener listener = placement.getListener();
		int i2 = dispatchCounter + 75;
		stateCounter = i2 % 128;
		if (i2 % 2 == 0) {
			((TapjoyPlacementHandler) null).superHashCode();
		}
		return listener;
	}

	private static String extractLastUrl(TJSplitWebView view) {
		int i = stateCounter + 25;
		dispatchCounter = i % 128;
		boolean z = i % 2 != 0;
		// Reads the last URL recorded by the split web view.
		String lastUrl = view.getLastUrl();
		if (z) {
			int length = ((Object[]) null).length;
		}
		return lastUrl;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown as is. Callers
		// infer T as RuntimeException, which lets checked exceptions escape without a throws
		// clause.
		throw (T) thrown;
	}

	/**
	 * Returns the hash code from the superclass implementation, since this class defines no
	 * hashCode of its own.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
