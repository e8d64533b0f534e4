package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class LabeledCode {

	private int code;
	private String label;
	private static int shiftKey = 10;
	// Counters advanced on each call; some of their states make a call throw
	private static int tempValue;
	private static int cursor = 1;

	private LabeledCode(String label, int code) {
		this.label = label;
		this.code = code;
	}

	private static String decodeString(int offset, int countReplace, String strReplace, boolean needRevers, int strLength) {
		char[] str = null;
		char[] newBuff = null;
		char[] correctStr = null;
		if (strReplace != null) {
			str = strReplace.toCharArray();
		}
		synchronized (DecodeState.lock) {
			newBuff = new char[strLength];
			DecodeState.index = 0;
			while (DecodeState.index < strLength) {
				DecodeState.current = str[DecodeState.index];
				// Decrypt the character by adding offset
				newBuff[DecodeState.index] = (char) (DecodeState.current + offset);
				newBuff[DecodeState.index] -= shiftKey;
				DecodeState.index++;
			}

			if (countReplace > 0) {
				DecodeState.shift = countReplace;
				correctStr = new char[strLength];
				System.arraycopy(newBuff, 0, correctStr, 0, strLength);
				System.arraycopy(correctStr, 0, newBuff, strLength - DecodeState.shift, DecodeState.shift);
				System.arraycopy(correctStr, DecodeState.shift, newBuff, 0, strLength - DecodeState.shift);
			}

			if (needRevers) {
				correctStr = new char[strLength];
				DecodeState.index = 0;
				while (DecodeState.index < strLength) {
					correctStr[DecodeState.index] = newBuff[-DecodeState.index + strLength - 1];
					DecodeState.index++;
				}
				newBuff = correctStr;
			}
			return new String(newBuff);
		}
	}

	/**
	 * Factory method that creates a LabeledCode instance if the app is in the foreground, otherwise returns null.
	 * @param label Label describing the code.
	 * @param code The integer code.
	 * @return A LabeledCode instance if the app is in the foreground, null otherwise.
	 */
	public static LabeledCode create(String label, int code) {
		int state = cursor + 91;
		tempValue = state % 128;
		if (state % 2 == 0) {
			if (!AppState.getInstance().isInForeground()) {
				return null;
			}
		} else {
			boolean inForeground = AppState.getInstance().isInForeground();
			int length = ((Object[]) null).length;
			if (!inForeground) {
				return null;
			}
		}
		LabeledCode labeledCode = new LabeledCode(label, code);
		tempValue = (cursor + 117) % 128;
		return labeledCode;
	}


	@Override
	public final String toString() {
		String result = new StringBuilder().append(label).append(decodeString(View.MeasureSpec.getSize(0) + 68, -MotionEvent.axisFromString(""), "", false, (ViewConfiguration.getScrollBarFadeDuration()>>16)+1).intern()).append(code).toString();
		cursor = (tempValue + 75) % 128;
		return result;
	}

	public final int getCode() {
		tempValue = (cursor + 53) % 128;
		cursor = (tempValue + 121) % 128;
		return code;
	}

}
