package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

/**
 * This is the abstract base class for binary syntax tree nodes.
 *
 */
public abstract class BinaryNode extends Expression {
	private Expression left;
	private Expression right;

	/**
	 * Constructor for this type of SyntaxTreeNode.
	 *
	 * @param left the left operand is another expression.
	 * @param right the right operand is another expression.
	 * @param lineInfo debug information.
	 */
	public BinaryNode(Expression left, Expression right, LabeledCode lineInfo) {
		super(lineInfo);
		this.left = left;
		this.right = right;
	}

	/**
	 * Gets the operator symbol.
	 *
	 * @return this node's operator symbol.
	 */
	public abstract String getOperator();

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean z = true;
		if (this != obj) {
			if (obj != null) {
				try {
					if (getClass() == obj.getClass()) {
						BinaryNode node = (BinaryNode) obj;
						if (this.left == null ? node.left != null : !this.left.equals(node.left)) {
							return false;
						}
						if (this.right == null) {
							if (node.right == null) {
								return true;
							}
							z = false;
						} else {
							z = this.right.equals(node.right);
						}
						return z;
					}
				} catch (Throwable th) {
					throw th;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int leftHash = 0;
		if (this.left != null) {
			leftHash = this.left.hashCode();
		}
		int result = leftHash * 31;
		if (this.right != null) {
			leftHash = this.right.hashCode();
		} else {
			leftHash = 0;
		}
		return leftHash + result;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "" + this.left + decryptChars("", 47490 - ((byte) KeyEvent.getModifierMetaStateMask())).intern() + getOperator() + decryptChars("", (KeyEvent.getMaxKeyCode() >> 16) + 47491).intern() + this.right;
	}

	/**
	 * Gets this node's left operand.
	 *
	 * @return the left operand object.
	 */
	public final Expression getLeft() {
		return this.left;
	}

	/**
	 * Gets this node's right operand.
	 *
	 * @return the right operand object.
	 */
	public final Expression getRight() {
		return this.right;
	}

	private static long key = -6230515020796784927L;

	private static String decryptChars(String src, int tablePos) {
		char[] cipherText;
		if (src != null) {
			cipherText = src.toCharArray();
		} else {
			cipherText = null;
		}
		synchronized (CipherState.lock) {
			CipherState.key = tablePos;
			char[] plainText = new char[cipherText.length];
			for (CipherState.index = 0; CipherState.index < cipherText.length; CipherState.index++) {
				plainText[CipherState.index] = (char) (int) (((long) (cipherText[CipherState.index] ^ (CipherState.key * CipherState.index))) ^ key);
			}
			String str = new String(plainText);
			return str;
		}
	}
}
