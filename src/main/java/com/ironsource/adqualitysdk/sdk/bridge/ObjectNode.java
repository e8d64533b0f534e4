package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a syntax tree node for Object literal declarations.
 *
 */
public final class ObjectNode extends Expression {
	private static char[] cipherTable = {};
	private Map<String, Expression> entries = new HashMap<String, Expression>();

	/**
	 * Constructor for this type of SyntaxTreeNode.
	 *
	 * @param entries a collection of name to value mappings that will go into this object.
	 * @param lineInfo debug information.
	 */
	public ObjectNode(Map<String, Expression> entries, LabeledCode lineInfo) {
		super(lineInfo);
		for (String name : entries.keySet()) {
			this.entries.put(StringPool.intern(name), entries.get(name));
		}
	}

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	@Override
	public final boolean equals(Object obj) {
		boolean z = false;
		try {
			if (this == obj) {
				return true;
			}
			if (obj != null) {
				try {
					if (getClass() == obj.getClass()) {
						ObjectNode node = (ObjectNode) obj;
						if (this.entries != null) {
							return this.entries.equals(node.entries);
						}
						if (node.entries == null) {
							z = true;
						}
						return z;
					}
				} catch (Throwable th) {
					throw th;
				}
			}
			return false;
		} catch (Throwable th2) {
			throw th2;
		}
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		return this.entries != null ? this.entries.hashCode() : 0;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		StringBuilder output = new StringBuilder();
		output.append(decryptString("", false, new int[] {}).intern());
		boolean first = true;
		for (String key : this.entries.keySet()) {
			if (!first) {
				output.append(decryptString("", false, new int[] {}).intern());
			}
			output.append(decryptString("", true, new int[] {}).intern());
			output.append(key);
			output.append(decryptString("", false, new int[] {}).intern());
			output.append(this.entries.get(key));
			first = false;
		}
		output.append(decryptString("", false, new int[] {}).intern());
		return output.toString();
	}

	private static String decryptString(String src, boolean isNumeric, int[] args) {
		byte[] numbersSrc = null;
		if (src != null) {
			try {
				numbersSrc = src.getBytes("");
			} catch (Throwable th) {
				throw rethrow(th);
			}
		}
		synchronized (SharedLocks.lock) {
			int startOffset = args[0];
			int length = args[1];
			int shiftVal = args[2];
			int rollVal = args[3];
			char[] cipher = cipherTable;
			char[] cSrc = new char[length];
			System.arraycopy(cipher, startOffset, cSrc, 0, length);
			if (numbersSrc != null) {
				char[] dst = new char[length];
				SharedLocks.counter = 0;
				char previous = '\u0000';
				while (SharedLocks.counter < length) {
					if (numbersSrc[SharedLocks.counter] == (byte) 1) {
						dst[SharedLocks.counter] = (char) (((cSrc[SharedLocks.counter] << 1) + 1) - previous);
					} else {
						dst[SharedLocks.counter] = (char) ((cSrc[SharedLocks.counter] << 1) - previous);
					}
					previous = dst[SharedLocks.counter];
					SharedLocks.counter++;
				}
				cSrc = dst;
			}
			char[] output;
			if (rollVal > 0) {
				output = new char[length];
				System.arraycopy(cSrc, 0, output, 0, length);
				System.arraycopy(output, 0, cSrc, length - rollVal, rollVal);
				System.arraycopy(output, rollVal, cSrc, 0, length - rollVal);
			}
			if (isNumeric) {
				output = new char[length];
				SharedLocks.counter = 0;
				while (SharedLocks.counter < length) {
					output[SharedLocks.counter] = cSrc[(length - SharedLocks.counter) - 1];
					SharedLocks.counter++;
				}
				cSrc = output;
			}
			if (shiftVal > 0) {
				SharedLocks.counter = 0;
				while (SharedLocks.counter < length) {
					cSrc[SharedLocks.counter] = (char) (cSrc[SharedLocks.counter] - args[2]);
					SharedLocks.counter++;
				}
			}
			String str = new String(cSrc);
			return str;
		}
	}

	/**
	 * Evaluates the expression on the given context and environment.
	 *
	 * @param context the interpreter context.
	 * @param env the environment used to evaluate the entries.
	 * @return the result.
	 */
	@Override
	public final ScriptValue evaluate(Scope context, Environment env) {
		JSONObject json = new JSONObject();
		for (String key : this.entries.keySet()) {
			ScriptValue value = this.entries.get(key).resolve(context, env);
			try {
				json.put(key, value.getValue());
			} catch (JSONException e) {
				Logger.error(env.getTag(), decryptString("", false, new int[] {}).intern() + describe(), e);
			}
		}
		return new ScriptValue(json);
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
