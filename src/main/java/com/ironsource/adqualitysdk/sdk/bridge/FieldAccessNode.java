package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * This class represents an syntax tree node for field access ({@code .something}).
 *
 */
public final class FieldAccessNode extends Expression {
	private static int[] lut = {};
	private Expression 		operand;
	private String			  fieldName;

	/**
	 * Constructor for this type of SyntaxTreeNode.
	 *
	 * @param operand the operand to the left of the '.'.
	 * @param fieldName the field name.
	 * @param lineInfo debug information.
	 */
	public FieldAccessNode(Expression operand, String fieldName, LabeledCode lineInfo) {
		super(lineInfo);
		this.operand = operand;
		this.fieldName = fieldName;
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
						FieldAccessNode node = (FieldAccessNode) obj;
						if (this.operand == null ? node.operand != null : !this.operand.equals(node.operand)) {
							return false;
						}
						if (this.fieldName != null) {
							z = this.fieldName.equals(node.fieldName);
						} else if (node.fieldName == null) {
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
		int operandHash = 0;
		if (this.operand != null) {
			operandHash = this.operand.hashCode();
		}
		int i = operandHash * 31;
		if (this.fieldName != null) {
			operandHash = this.fieldName.hashCode();
		} else {
			operandHash = 0;
		}
		return operandHash + i;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		return "" + this.operand.toString() + decryptString(new int[] { -876759025, 1752264937 }, TextUtils.indexOf("", "", 0) + 1).intern() + this.fieldName;
	}

	private static String decryptString(int[] src, int dstLen) {
		char[] dst = new char[(src.length << 1)];
		synchronized (SBoxUtil.lock) {
			char[] chars = new char[4];
			final int[] keyWords = (int[]) lut.clone();
			// each pass decodes one block of two ints into four chars
			for (SBoxUtil.tableIndexA = 0; SBoxUtil.tableIndexA < src.length; SBoxUtil.tableIndexA++) {
				chars[0] = (char) (src[SBoxUtil.tableIndexA] >> 16);
				chars[1] = (char) src[SBoxUtil.tableIndexA];
				chars[2] = (char) (src[SBoxUtil.tableIndexA + 1] >> 16);
				chars[3] = (char) src[SBoxUtil.tableIndexA + 1];
				SBoxUtil.tableIndexC = (chars[0] << 16) + chars[1];
				SBoxUtil.tableIndexB = (chars[2] << 16) + chars[3];
				SBoxUtil.reverseArray(keyWords);
				for (int i = 0; i < 16; i++) {
					SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= keyWords[i]) ^ SBoxUtil.tableIndexB;
					int swap = SBoxUtil.tableIndexC;
					SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
					SBoxUtil.tableIndexB = swap;
				}
				int swap = SBoxUtil.tableIndexC;
				SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
				SBoxUtil.tableIndexB = swap ^ keyWords[16];
				SBoxUtil.tableIndexC ^= keyWords[17];
				chars[0] = (char) (SBoxUtil.tableIndexC >>> 16);
				chars[1] = (char) SBoxUtil.tableIndexC;
				chars[2] = (char) (SBoxUtil.tableIndexB >>> 16);
				chars[3] = (char) SBoxUtil.tableIndexB;
				SBoxUtil.reverseArray(keyWords);
				dst[SBoxUtil.tableIndexA << 1] = chars[0];
				dst[(SBoxUtil.tableIndexA << 1) + 1] = chars[1];
				dst[(SBoxUtil.tableIndexA << 1) + 2] = chars[2];
				dst[(SBoxUtil.tableIndexA << 1) + 3] = chars[3];
				SBoxUtil.tableIndexA++;
			}
		}
		return new String(dst, 0, dstLen);
	}

	/**
	 * Evaluates the expression on the given context and environment.
	 *
	 * @param context the interpreter context.
	 * @param env the environment on which to resolve the identifier.
	 * @return the result.
	 */
	@Override
	public final ScriptValue evaluate(Scope context, Environment env) {
		Object operand = this.operand.resolve(context, env).getValue();
		if (operand instanceof Environment) {
			return new ScriptValue(((Environment) operand).lookup(this.fieldName));
		}
		try {
			return new ScriptValue(operand.getClass().getDeclaredField(this.fieldName).get(operand));
		} catch (Exception nfe) {
			return new ScriptValue(null);
		}
	}
}
