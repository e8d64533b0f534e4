/*
 * Collects options for a FilterRule and a TypeMatcher from a chain of named calls, then yields a
 * MethodRouter that holds the built matcher and can create rules. Dispatcher resolves each call
 * name to an action code by hash and then by a decoded name, and applies it to its
 * FilterRule.Builder or TypeMatcher.Builder. Option calls return the dispatcher for chaining, the
 * finishing call returns the router, and unknown names return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.List;

public class MethodRouter
{
	private FilterRule.Builder builder;
	private List<String> names;
	private int index;
	private TypeMatcher matcher;

	/**
	 * Combines the builder's collected options with the given condition and the names and index
	 * set when the dispatcher was constructed.
	 */
	public final FilterRule create(Condition condition)
	{
		return builder.create(condition, names, index);
	}

	public final TypeMatcher getMatcher()
	{
		return matcher;
	}

	public static final class Dispatcher extends ArgReader implements Caller
	{
		/**
		 * Static counters shared by every dispatcher; several name matches and action 9 advance
		 * them modulo 128, and some action choices depend on their parity.
		 */
		private static int sessionCounter = 1;
		private static int sessionIndex;
		private static char[] keyChars = {
		};
		private static int[] keyInts = {
		};

		private MethodRouter router;
		private TypeMatcher.Builder matcherBuilder;

		/**
		 * Each dispatcher owns a fresh router and builders, so separate call chains never share
		 * options; names and index go straight to the router for later create calls.
		 */
		public Dispatcher(List<String> names, int index)
		{
			router = new MethodRouter();
			router.builder = new FilterRule.Builder();
			router.names = names;
			router.index = index;
			matcherBuilder = new TypeMatcher.Builder();
		}

		private MethodRouter finish()
		{
			int selector = sessionCounter + 123;
			sessionIndex = selector % 128;
			MethodRouter result;
			if (selector % 2 != 0)
			{
				router.matcher = matcherBuilder.build();
				result = router;
				// this path deliberately raises a NullPointerException
				try
				{
					Object[] empty = null;
					int length = empty.length;
				}
				catch (Throwable throwable)
				{
					throw throwable;
				}
			}
			else
			{
				router.matcher = matcherBuilder.build();
				result = router;
			}
			return result;
		}

		/**
		 * Builds text from a slice of keyChars described by four ints: offset, length, a value
		 * subtracted from every char, and a rotation count; the input bits, when given, and the
		 * reverse flag add further steps applied in this order.
		 */
		private static String decodeText(String input, boolean reverse, int[] bytes)
		{
			try
			{
				byte[] inputBytes = input != null ? input.getBytes("") : null;

				// SharedLocks.counter is a static loop variable, so the whole transform runs under
				// its lock to keep concurrent callers from corrupting each other's loops.
				synchronized (SharedLocks.lock)
				{
					int keyOffset = bytes[0];
					int keyLength = bytes[1];
					int keyIndex = bytes[2];
					int keyRotation = bytes[3];

					char[] chars = new char[keyLength];
					System.arraycopy(keyChars, keyOffset, chars, 0, keyLength);

					if (inputBytes != null)
					{
						char[] buffer = new char[keyLength];
						char prev = '\0';
						for (SharedLocks.counter = 0; SharedLocks.counter < keyLength; prev = buffer[SharedLocks.counter++])
						{
							// Each output char is the table char doubled plus the input bit, minus
							// the previous output char; for example, table char 0x30 with bit 1
							// and previous char 0 gives 0x61.
							buffer[SharedLocks.counter] = inputBytes[SharedLocks.counter] == 1
								? (char) ((chars[SharedLocks.counter] << 1 | 1) - prev)
								: (char) ((chars[SharedLocks.counter] << 1) - prev);
						}
						chars = buffer;
					}

					if (keyRotation > 0)
					{
						char[] buffer = new char[keyLength];
						System.arraycopy(chars, 0, buffer, 0, keyLength);
						// Rotates left by keyRotation: with length 5 and rotation 2, abcde becomes
						// cdeab.
						System.arraycopy(buffer, 0, chars, keyLength - keyRotation, keyRotation);
						System.arraycopy(buffer, keyRotation, chars, 0, keyLength - keyRotation);
					}

					if (reverse)
					{
						char[] buffer = new char[keyLength];
						for (SharedLocks.counter = 0; SharedLocks.counter < keyLength; SharedLocks.counter++)
						{
							buffer[SharedLocks.counter] = chars[keyLength - SharedLocks.counter - 1];
						}
						chars = buffer;
					}

					if (keyIndex > 0)
					{
						for (SharedLocks.counter = 0; SharedLocks.counter < keyLength; SharedLocks.counter++)
						{
							chars[SharedLocks.counter] -= bytes[2];
						}
					}

					return new String(chars);
				}
			}
			catch (Throwable throwable)
			{
				throw Dispatcher.sneakyThrow(throwable);
			}
		}

		@Override
		public final Object call(String name, List<Object> args, CommandHandler handler)
		{
			int action = 4;
			switch (name.hashCode())
			{
				case -1930334554:
					action = name.equals(decodeText("", false, new int[]{}).intern()) ? 7 : -1;
					break;
				case -1826216039:
					action = name.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getPressedStateDuration() >> 16) + 10).intern()) ? 12 : -1;
					break;
				case -994397843:
				{
					int[] source = {};
					float minVolume = AudioTrack.getMinVolume();
					// The decoded length depends on the sign of the minimum volume: 17 if it is
					// positive, 18 if zero, 19 if negative.
					if (name.equals(decodeBlocks(source, 18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()))
					{
						int next = sessionCounter + 53;
						sessionIndex = next % 128;
						action = next % 2 != 0 ? 25 : 6;
						break;
					}
					action = -1;
					break;
				}
				case -941967812:
					action = name.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getWindowTouchSlop() >> 8) + 18).intern()) ? 3 : -1;
					break;
				case -770599694:
					if (name.equals(decodeText("", true, new int[]{}).intern()))
					{
						int next = sessionIndex + 121;
						sessionCounter = next % 128;
						action = 0;
						break;
					}
					action = -1;
					break;
				case -235079533:
					action = name.equals(decodeText(null, true, new int[]{}).intern()) ? 10 : -1;
					break;
				case -213689933:
					action = name.equals(decodeBlocks(new int[]{},
						23 - KeyEvent.keyCodeFromString("")).intern()) ? 5 : -1;
					break;
				case 94094958:
					if (name.equals(decodeText("", false, new int[]{}).intern()))
					{
						int next = sessionCounter + 101;
						sessionIndex = next % 128;
						action = next % 2 != 0 ? 92 : 15;
						break;
					}
					action = -1;
					break;
				case 841006591:
					if (name.equals(decodeText("", false, new int[]{}).intern()))
					{
						int next = sessionIndex + 87;
						sessionCounter = next % 128;
						action = next % 2 == 0 ? 65 : 8;
						break;
					}
					action = -1;
					break;
				case 902024524:
					action = name.equals(decodeText("", true, new int[]{}).intern()) ? 13 : -1;
					break;
				case 923334616:
					action = name.equals(decodeBlocks(new int[]{},
						TextUtils.getTrimmedLength("") + 17).intern()) ? 14 : -1;
					break;
				case 1080975014:
					if (name.equals(decodeText("", false, new int[]{}).intern()))
					{
						int next = sessionCounter + 17;
						sessionIndex = next % 128;
						action = 9;
						break;
					}
					action = -1;
					break;
				case 1083215325:
					action = name.equals(decodeText("", true, new int[]{}).intern()) ? 11 : -1;
					break;
				case 1202614773:
					if (name.equals(decodeBlocks(new int[]{}, Color.argb(0, 0, 0, 0) + 21).intern()))
					{
						// Action is 3 when counter plus 13 is odd and 2 otherwise; sessionIndex
						// ends as counter plus 27 modulo 128, overwriting the first value. With
						// counter 1 this gives action 2 and index 28.
						int current = sessionCounter;
						int next = current + 13;
						sessionIndex = next % 128;
						action = next % 2 != 0 ? 3 : 2;
						current += 27;
						sessionIndex = current % 128;
						break;
					}
					action = -1;
					break;
				case 1689765750:
					if (name.equals(decodeBlocks(new int[]{}, 27 - MotionEvent.axisFromString("")).intern()))
					{
						// A match leaves the initial action 4, which routes to setMaxLength.
						break;
					}
					action = -1;
					break;
				case 1766229249:
					action = name.equals(decodeBlocks(new int[]{},
						26 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 1 : -1;
					break;
				default:
					action = -1;
					break;
			}

			// Actions 0 to 10 each set one FilterRule.Builder option from the first argument,
			// unboxed as Integer or Boolean, and return this for chaining.
			switch (action)
			{
				case 0:
					router.builder.setMinCount(getArg(args, 0, Integer.class).intValue());
					return this;
				case 1:
					router.builder.setMaxCount(getArg(args, 0, Integer.class).intValue());
					return this;
				case 2:
					router.builder.setEnabled(getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 3:
					router.builder.setMinRank(getArg(args, 0, Integer.class).intValue());
					return this;
				case 4:
					router.builder.setMaxLength(getArg(args, 0, Integer.class).intValue());
					return this;
				case 5:
					router.builder.setUnlimitedMinLength(getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 6:
					router.builder.setMinLength(getArg(args, 0, Integer.class).intValue());
					return this;
				case 7:
					router.builder.setUnlimitedMaxCount(getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 8:
					router.builder.setScore(getArg(args, 0, Integer.class).intValue());
					return this;
				case 9:
				{
					router.builder.setUnlimitedMinRank(getArg(args, 0, Boolean.class).booleanValue());
					int next = sessionIndex + 85;
					sessionCounter = next % 128;
					return this;
				}
				case 10:
					router.builder.setUnlimitedMaxLength(getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 11:
					// Actions 11 to 13 choose the matcher's class check; the builder holds only
					// one, so the last of these calls wins.
					matcherBuilder.assignableTo(getArg(args, 0, Class.class));
					return this;
				case 12:
					matcherBuilder.exactType(getArg(args, 0, Class.class));
					return this;
				case 13:
					matcherBuilder.instanceOf(getArg(args, 0, Class.class));
					return this;
				case 14:
				{
					ScriptFunction config = getArg(args, 0, ScriptFunction.class);
					matcherBuilder.withConfig(config);
					router.builder.setExtra(config);
					return this;
				}
				case 15:
					return finish();
				default:
					// Reached for -1 and for any code without a case here, so the caller gets
					// null.
					return null;
			}
		}

		// block-cipher style decoding of the packed string tables
		private static String decodeBlocks(int[] source, int length)
		{
			// Each pair of ints is one 64-bit block split into two 32-bit halves, run through 16
			// swapping rounds with one subkey each plus two final subkeys, then written out as
			// four chars. The source length must be even, and length at most twice it.
			synchronized (SBoxUtil.lock)
			{
				char[] block = new char[4];
				char[] output = new char[source.length << 1];
				// Works on a copy that is reversed before and after each block, so subkeys are
				// used in reverse order while decoding and keyInts itself never changes.
				int[] subKeysCopy = keyInts.clone();
				for (SBoxUtil.tableIndexA = 0; SBoxUtil.tableIndexA < source.length; SBoxUtil.tableIndexA += 2)
				{
					int position = SBoxUtil.tableIndexA;
					block[0] = (char) (source[position] >> 16);
					block[1] = (char) source[position];
					block[2] = (char) (source[position + 1] >> 16);
					block[3] = (char) source[position + 1];
					SBoxUtil.tableIndexC = block[0] << 16 | block[1];
					SBoxUtil.tableIndexB = block[2] << 16 | block[3];
					SBoxUtil.reverseArray(subKeysCopy);
					for (int round = 0; round < 16; round++)
					{
						SBoxUtil.tableIndexC ^= subKeysCopy[round];
						SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;
						int temp = SBoxUtil.tableIndexC;
						SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
						SBoxUtil.tableIndexB = temp;
					}
					// Undoes the last round's swap and XORs subkeys 16 and 17 into the halves.
					int swap = SBoxUtil.tableIndexC;
					SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
					SBoxUtil.tableIndexB = swap ^ subKeysCopy[16];
					SBoxUtil.tableIndexC ^= subKeysCopy[17];
					block[0] = (char) (SBoxUtil.tableIndexC >>> 16);
					block[1] = (char) SBoxUtil.tableIndexC;
					block[2] = (char) (SBoxUtil.tableIndexB >>> 16);
					block[3] = (char) SBoxUtil.tableIndexB;
					SBoxUtil.reverseArray(subKeysCopy);
					int outputIndex = SBoxUtil.tableIndexA;
					output[outputIndex << 1] = block[0];
					output[(outputIndex << 1) + 1] = block[1];
					output[(outputIndex << 1) + 2] = block[2];
					output[(outputIndex << 1) + 3] = block[3];
				}
				// Each int yields two chars and length trims the tail, so four ints give eight
				// chars and length 7 keeps the first seven.
				return new String(output, 0, length);
			}
		}

		/**
		 * Casting to an inferred unchecked type parameter lets checked throwables escape
		 * undeclared; the RuntimeException return type only lets callers write throw.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
		{
			throw (T) throwable;
		}
	}
}
