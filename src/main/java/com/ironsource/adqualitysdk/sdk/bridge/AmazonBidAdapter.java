/*
 * Bridges an ad SDK's registration, bid-response and ad-size objects to a command layer that looks
 * functions up by name. getMappings builds a map from decoded name strings to FunctionHandler
 * objects. Each handler takes its arguments from a List and calls a package-level relay method,
 * which calls a private getter that reads the SDK object. resolveClass turns a decoded class-name
 * key into an SDK class or one of the two inner proxies. Those proxies send each put or execute
 * through the base class's reportCall before doing the real work. Name strings come from
 * decodeBlocks and decodeChars, and most methods also advance the shared static counters nextIndex
 * and recentIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonBidAdapter extends AdapterBase {
	
	
	/**
	 * Round keys for decodeBlocks, which reads indices 0 through 17. It clones this array before
	 * reversing it, so the static order is the same at the start of every call.
	 */
	private static int[] keyWords = new int[]{};
	/**
	 * Character table that decodeChars indexes at offset plus position; the offset and length
	 * passed in must stay inside it, or the read throws ArrayIndexOutOfBoundsException.
	 */
	private static char[] keyChars = new char[]{};
	/**
	 * Multiplied by the character position in decodeChars; the long product is XOR-ed in and then
	 * cut to its low 16 bits by the char cast.
	 */
	private static long keyMultiplier = 7203441407086695650L;
	
	
	
	/**
	 * Shared counters that most static methods update. Each step adds a constant to one counter
	 * and stores the sum modulo 128 in the other, so both stay in 0 to 127, and the parity of the
	 * sum picks a branch.
	 */
	private static int nextIndex = 1, recentIndex = 0;
	
	
	/**
	 * The name goes to AdapterBase; no SDK object is touched here.
	 */
	public AmazonBidAdapter(String adapterName) {
		super(adapterName);
	}

	/**
	 * Returns the fetch-factory singleton from DTBFetchFactory.getInstance; relayFetchFactory is
	 * its only caller.
	 */
	private static DTBFetchFactory getFetchFactory() {
		int sum = nextIndex + 109;
		recentIndex = sum % 128;
		int parity = sum % 2;
		DTBFetchFactory instance = DTBFetchFactory.getInstance();
		// Worked trace from the starting counters: nextIndex 1 gives sum 110 and recentIndex 110.
		// Then sum2 is 179 and nextIndex becomes 51, and since 179 is odd the method returns at
		// its final statement.
		int sum2 = recentIndex + 69;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 1 : 0) != 0) {
			try {
				int length = ((Object[]) null).length;
				return instance;
			} catch (Throwable e) {
				throw e;
			}
		}
		return instance;
	}

	/**
	 * Passes through the response's rendering bundle; the counter steps around the call do not
	 * alter it.
	 */
	private static Bundle getRenderingBundle(DTBAdResponse response) {
		int sum = nextIndex + 87;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 90 : 84;
		Bundle renderingBundle = response.getRenderingBundle();
		if (branch == 90) {
			try {
				((AmazonBidAdapter) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 5;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 1 : 0) != 1) {
			return renderingBundle;
		}
		try {
			int quotient = 22 / 0;
			return renderingBundle;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Returns the response's default video-request custom parameters as given, typing the raw Map
	 * as String to String without any check.
	 */
	private static Map<String, String> getVideoCustomParams(DTBAdResponse response) {
		int sum = nextIndex + 49;
		recentIndex = sum % 128;
		int parity = sum % 2;
		Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
		int sum2 = nextIndex + 73;
		recentIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 10 : 84) != 84) {
			try {
				int quotient = 34 / 0;
				return defaultVideoAdsRequestCustomParams;
			} catch (Throwable e) {
				throw e;
			}
		}
		return defaultVideoAdsRequestCustomParams;
	}

	/**
	 * Hands back the response's rendering map unchanged; relayRenderingMap is the entry point that
	 * the handler table uses.
	 */
	private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
		int sum = nextIndex + 37;
		recentIndex = sum % 128;
		int parity = sum % 2;
		HashMap renderingMap = response.getRenderingMap();
		int sum2 = recentIndex + 17;
		nextIndex = sum2 % 128;
		int parity2 = sum2 % 2;
		return renderingMap;
	}

	/**
	 * Returns the response's bid id; relayBidId is its only caller.
	 */
	private static String getBidId(DTBAdResponse response) {
		int sum = recentIndex + 5;
		nextIndex = sum % 128;
		int branch = sum % 2 == 0 ? 0 : 1;
		String bidId = response.getBidId();
		if (branch != 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 63;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 14 : 67) != 14) {
			return bidId;
		}
		try {
			((AmazonBidAdapter) null).superHashCode();
			return bidId;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Relay methods like this one are package-level so the anonymous handlers in getMappings can
	 * reach them. This one returns the response's list of DTBAdSize entries from getAds.
	 */
	static List relayAds(DTBAdResponse response) {
		int sum = nextIndex + 119;
		recentIndex = sum % 128;
		int parity = sum % 2;
		List<DTBAdSize> list = getAds(response);
		int sum2 = nextIndex + 5;
		recentIndex = sum2 % 128;
		int parity2 = sum2 % 2;
		return list;
	}

	/**
	 * Returns the response's creative id string as given; it is reached through relayCrid.
	 */
	private static String getCrid(DTBAdResponse response) {
		int sum = recentIndex + 115;
		nextIndex = sum % 128;
		int branch = sum % 2 == 0 ? 0 : 1;
		String crid = response.getCrid();
		if (branch != 1) {
			try {
				int quotient = 21 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 21;
		nextIndex = sum2 % 128;
		int parity = sum2 % 2;
		return crid;
	}

	/**
	 * Returns the response's impression URL string; relayImpressionUrl calls it for the handler
	 * table.
	 */
	private static String getImpressionUrl(DTBAdResponse response) {
		int sum = nextIndex + 25;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 5 : 99;
		String impressionUrl = response.getImpressionUrl();
		if (branch != 99) {
			try {
				((AmazonBidAdapter) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = nextIndex + 5;
		recentIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 0 : 1) != 0) {
			return impressionUrl;
		}
		try {
			((AmazonBidAdapter) null).superHashCode();
			return impressionUrl;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Relays getVideoCustomParams for the handler table and returns a raw Map.
	 */
	static Map relayVideoCustomParams(DTBAdResponse response) {
		int sum = recentIndex + 43;
		nextIndex = sum % 128;
		int parity = sum % 2;
		Map<String, String> map = getVideoCustomParams(response);
		int sum2 = recentIndex + 83;
		nextIndex = sum2 % 128;
		int parity2 = sum2 % 2;
		return map;
	}

	/**
	 * Relays getRenderingBundle; the caller gets the same Bundle object that the response's getter
	 * returned.
	 */
	static Bundle relayRenderingBundle(DTBAdResponse response) {
		int sum = nextIndex + 45;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 44 : 2;
		Bundle bundle = getRenderingBundle(response);
		if (branch != 2) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return bundle;
	}

	/**
	 * Entry point for the executor handler. It wraps the given pool in an ExecutorProxy bound to
	 * adapter and to the caller's CommandHandler, so later submissions are reported to that
	 * context.
	 */
	static ExecutorProxy relayWrapExecutor(AmazonBidAdapter adapter, ThreadPoolExecutor executor, CommandHandler context) {
		int sum = recentIndex + 33;
		nextIndex = sum % 128;
		int parity = sum % 2;
		ExecutorProxy proxy = adapter.wrapExecutor(executor, context);
		int sum2 = recentIndex + 87;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 99 : 84) != 99) {
			return proxy;
		}
		try {
			((AmazonBidAdapter) null).superHashCode();
			return proxy;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Relays getAdType, which reads the size's DTB ad type.
	 */
	static AdType relayAdType(DTBAdSize size) {
		int sum = nextIndex + 3;
		recentIndex = sum % 128;
		int parity = sum % 2;
		AdType type = getAdType(size);
		int sum2 = nextIndex + 101;
		recentIndex = sum2 % 128;
		int parity2 = sum2 % 2;
		return type;
	}

	/**
	 * Relays getBidId for the handler that takes a DTBAdResponse as its first argument.
	 */
	static String relayBidId(DTBAdResponse response) {
		int sum = recentIndex + 9;
		nextIndex = sum % 128;
		int parity = sum % 2;
		String bidId = getBidId(response);
		int sum2 = nextIndex + 81;
		recentIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 37 : 23) != 37) {
			return bidId;
		}
		try {
			((AmazonBidAdapter) null).superHashCode();
			return bidId;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Relays getImpressionUrl for the handler table.
	 */
	static String relayImpressionUrl(DTBAdResponse response) {
		int sum = nextIndex + 103;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 0 : 1;
		String impressionUrl = getImpressionUrl(response);
		if (branch == 0) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return impressionUrl;
	}

	/**
	 * Returns the ad sizes carried by the response; the raw List is typed as DTBAdSize without
	 * checking its elements.
	 */
	private static List<DTBAdSize> getAds(DTBAdResponse response) {
		int sum = recentIndex + 5;
		nextIndex = sum % 128;
		int branch = sum % 2 == 0 ? 72 : 67;
		List dtbAds = response.getDTBAds();
		if (branch == 72) {
			try {
				int quotient = 38 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return dtbAds;
	}

	/**
	 * Reads the ad type from the size object.
	 */
	private static AdType getAdType(DTBAdSize size) {
		int sum = nextIndex + 25;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 93 : 58;
		AdType dtbAdType = size.getDTBAdType();
		if (branch == 93) {
			try {
				int quotient = 77 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return dtbAdType;
	}

	/**
	 * Returns the size's interstitial flag. It is read before any counter branch, so the flag
	 * itself is unaffected by them.
	 */
	private static boolean isInterstitial(DTBAdSize size) {
		int sum = nextIndex + 69;
		recentIndex = sum % 128;
		int parity = sum % 2;
		int one = 1;
		int branch = parity != 0 ? 1 : 0;
		boolean interstitialAd = size.isInterstitialAd();
		if (branch == 1) {
			try {
				int quotient = 79 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 27;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 0 : one) != 0) {
			return interstitialAd;
		}
		try {
			int quotient = 4 / 0;
			return interstitialAd;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Returns the size's publisher-settings JSONObject as given; it is reached through
	 * relayPubSettings.
	 */
	private static JSONObject getPubSettings(DTBAdSize size) {
		int sum = nextIndex + 15;
		recentIndex = sum % 128;
		int parity = sum % 2;
		JSONObject pubSettings = size.getPubSettings();
		int sum2 = nextIndex + 19;
		recentIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 0 : 1) != 1) {
			try {
				((AmazonBidAdapter) null).superHashCode();
				return pubSettings;
			} catch (Throwable e) {
				throw e;
			}
		}
		return pubSettings;
	}

	/**
	 * Relays getAppKey; its handler ignores both the argument list and the context.
	 */
	static String relayAppKey() {
		int sum = recentIndex + 15;
		nextIndex = sum % 128;
		int parity = sum % 2;
		String appKey = getAppKey();
		int sum2 = recentIndex + 125;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 1 : 0) != 0) {
			try {
				((AmazonBidAdapter) null).superHashCode();
				return appKey;
			} catch (Throwable e) {
				throw e;
			}
		}
		return appKey;
	}

	/**
	 * Relays getPricePoints. The price points depend on both the response and one specific size,
	 * so its handler passes two arguments.
	 */
	static String relayPricePoints(DTBAdResponse response, DTBAdSize size) {
		int sum = nextIndex + 1;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 66 : 23;
		String pricePoints = getPricePoints(response, size);
		if (branch == 66) {
			try {
				((AmazonBidAdapter) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return pricePoints;
	}

	/**
	 * Both parity branches obtain the factory from getFetchFactory, so the returned object does
	 * not depend on the counters.
	 */
	static DTBFetchFactory relayFetchFactory() {
		int sum = recentIndex + 77;
		nextIndex = sum % 128;
		int parity = sum % 2;
		int one = 1;
		DTBFetchFactory factory;
		if ((parity == 0 ? 1 : 0) != 0) {
			factory = getFetchFactory();
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			factory = getFetchFactory();
		}
		int sum2 = recentIndex + 105;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 0 : one) != 0) {
			try {
				((AmazonBidAdapter) null).superHashCode();
				return factory;
			} catch (Throwable e) {
				throw e;
			}
		}
		return factory;
	}

	/**
	 * Relays getSlotUuid for the handler that takes a DTBAdSize.
	 */
	static String relaySlotUuid(DTBAdSize size) {
		int sum = nextIndex + 65;
		recentIndex = sum % 128;
		int parity = sum % 2;
		String slotUuid = getSlotUuid(size);
		int sum2 = recentIndex + 1;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 0 : 1) != 0) {
			try {
				((AmazonBidAdapter) null).superHashCode();
				return slotUuid;
			} catch (Throwable e) {
				throw e;
			}
		}
		return slotUuid;
	}

	/**
	 * Relays getPubSettings for the handler that takes a DTBAdSize.
	 */
	static JSONObject relayPubSettings(DTBAdSize size) {
		int sum = recentIndex + 73;
		nextIndex = sum % 128;
		int branch = sum % 2 == 0 ? 77 : 52;
		JSONObject settings = getPubSettings(size);
		if (branch == 77) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 53;
		nextIndex = sum2 % 128;
		int parity = sum2 % 2;
		return settings;
	}

	/**
	 * Reports the ad SDK's version string from AdRegistration.getVersion. Both branches make the
	 * same call, so the result does not depend on the counters; getShortSdkVersion parses this
	 * value.
	 */
	@Override
	public final String getSdkVersion() {
		int sum = recentIndex + 15;
		nextIndex = sum % 128;
		String version;
		if ((sum % 2 == 0 ? 45 : 12) != 12) {
			version = AdRegistration.getVersion();
			try {
				int quotient = 48 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			version = AdRegistration.getVersion();
		}
		return version;
	}

	/**
	 * Relays isInterstitial; through the handler the boolean is returned boxed as an Object.
	 */
	static boolean relayIsInterstitial(DTBAdSize size) {
		int sum = recentIndex + 55;
		nextIndex = sum % 128;
		int parity = sum % 2;
		boolean interstitial = isInterstitial(size);
		int sum2 = recentIndex + 11;
		nextIndex = sum2 % 128;
		int parity2 = sum2 % 2;
		return interstitial;
	}

	/**
	 * Relays getRenderingMap; the caller receives whatever map the response supplies, as a raw
	 * HashMap.
	 */
	static HashMap relayRenderingMap(DTBAdResponse response) {
		int sum = nextIndex + 111;
		recentIndex = sum % 128;
		int parity = sum % 2;
		HashMap<String, Object> map = getRenderingMap(response);
		int sum2 = nextIndex + 3;
		recentIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				((AmazonBidAdapter) null).superHashCode();
				return map;
			} catch (Throwable e) {
				throw e;
			}
		}
		return map;
	}

	/**
	 * Entry point for the fetch-manager handler. It copies the given map into a
	 * FetchManagerMapProxy bound to adapter and the caller's context, so later puts into the proxy
	 * are reported.
	 */
	static FetchManagerMapProxy relayWrapFetchManagers(AmazonBidAdapter adapter, HashMap map, CommandHandler context) {
		int sum = nextIndex + 11;
		recentIndex = sum % 128;
		int branch = sum % 2 != 0 ? 55 : 33;
		FetchManagerMapProxy proxy = adapter.wrapFetchManagers(map, context);
		if (branch != 33) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 1;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 != 0 ? 0 : 1) != 0) {
			try {
				((AmazonBidAdapter) null).superHashCode();
				return proxy;
			} catch (Throwable e) {
				throw e;
			}
		}
		return proxy;
	}

	/**
	 * Returns the registered app key from AdRegistration.getAppKey; as in getSdkVersion, both
	 * branches call it the same way.
	 */
	private static String getAppKey() {
		int sum = recentIndex + 57;
		nextIndex = sum % 128;
		int parity = sum % 2;
		int zero = 0;
		String appKey;
		if ((parity == 0 ? 0 : 1) != 1) {
			appKey = AdRegistration.getAppKey();
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			appKey = AdRegistration.getAppKey();
		}
		int sum2 = nextIndex + 89;
		recentIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 1 : zero) != 0) {
			return appKey;
		}
		try {
			((AmazonBidAdapter) null).superHashCode();
			return appKey;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Maps an encoded class name to the Amazon SDK class or proxy it stands for.
	@Override
	final Class resolveClass(String name) {
		// The hash code only narrows the search to one case. Each case then compares name with a
		// decoded string, so a different name with the same hash still ends at -1 and then null.
		int hashCode = name.hashCode();
		int fourteen = 14;
		int one = 1;
		// The default result is index 8, DTBAdLoader. The first case breaks on a match without
		// assigning index, so that match relies on this starting value.
		int index = 8;
		int zero = 0;
		switch (hashCode) {
			case -2137858584:
				// The length comes from a platform call plus a constant; name must equal the first
				// length characters that decodeBlocks produces.
				if (name.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getKeyRepeatDelay() >> 16) + 11).intern())) {
					break;
				}
				index = -1;
				break;
			case -1987686071:
				// The ternary maps a match to 69 and a miss to 36, so comparing against 36 is
				// simply the match test.
				if ((name.equals(decodeBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 13).intern()) ? 69 : 36) != 36) {
					int sum = recentIndex + 45;
					nextIndex = sum % 128;
					if (sum % 2 == 0) {
						index = 16;
						break;
					}
					index = 24;
					break;
				}
				index = -1;
				break;
			case -1885106463:
				{
					// The offset argument below is the sign (-1, 0 or 1) of the packed group
					// position, computed with a nested ternary. The same sign idiom builds keys,
					// lengths and offsets throughout this method.
					char key = (char) Color.blue(0);
					int length = 10 - (byte) KeyEvent.getModifierMetaStateMask();
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					if (name.equals(decodeChars(key, length, packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
							.intern())) {
						index = 1;
						break;
					}
					index = -1;
					break;
				}
			case -1879113962:
				{
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					if (name.equals(decodeChars((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
							- 1), View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
							54 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
						int sum = recentIndex + 93;
						nextIndex = sum % 128;
						int parity = sum % 2;
						index = 13;
						break;
					}
					index = -1;
					break;
				}
			case -1879025222:
				if (name.equals(decodeBlocks(new int[]{},
						9 - TextUtils.getOffsetAfter("", 0)).intern())) {
					index = 11;
					break;
				}
				index = -1;
				break;
			case -1554728876:
				if (name.equals(decodeBlocks(new int[]{}, (android.os.Process.myTid() >> 22) + 45).intern())) {
					int sum = recentIndex + 17;
					nextIndex = sum % 128;
					int parity = sum % 2;
					index = 4;
					break;
				}
				index = -1;
				break;
			case -1464660218:
				{
					char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54298);
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					if (name.equals(decodeChars(key,
							30 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
							123 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
						index = 20;
						break;
					}
					index = -1;
					break;
				}
			case -1358954558:
				if (name.equals(decodeChars((char) View.resolveSizeAndState(0, 0, 0), 15 - TextUtils.getTrimmedLength(""),
						63 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
					index = 15;
					break;
				}
				index = -1;
				break;
			case -1293925587:
				// This test is inverted: a match yields 0, so index becomes 3
				// (DTBInterstitialActivity), while a miss yields one and sets -1.
				if ((name.equals(decodeBlocks(new int[]{},
						23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 0 : one) != 0) {
					index = -1;
					break;
				}
				index = 3;
				break;
			case -1092884085:
				// Negated comparison: a match makes the ternary yield fourteen, which differs from
				// 42, so index 6 (DTBAdActivity) is chosen.
				if ((!name.equals(decodeBlocks(new int[]{},
						35 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()) ? 42 : fourteen) != 42) {
					index = 6;
					break;
				}
				index = -1;
				break;
			case -1090060454:
				if (name.equals(decodeChars((char) ((ViewConfiguration.getTouchSlop() >> 8) + 25663),
						ExpandableListView.getPackedPositionType(0L) + 12, KeyEvent.normalizeMetaState(0) + 11).intern())) {
					index = 9;
					break;
				}
				index = -1;
				break;
			case -832298225:
				{
					float length = PointF.length(0.0F, 0.0F);
					char key = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
					int count = 16 - Color.green(0);
					float minVolume = AudioTrack.getMinVolume();
					// A match yields 63, which differs from 92, so index 25 selects
					// FetchManagerMapProxy.
					if ((name.equals(decodeChars(key, count, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 198).intern()) ? 63
							: 92) != 92) {
						index = 25;
						break;
					}
					index = -1;
					break;
				}
			case -723985259:
				{
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					if ((name.equals(decodeChars((char) (57199
							- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
							View.MeasureSpec.getSize(0) + 11, 93 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))
							.intern()) ? 58 : 83) != 83) {
						index = 17;
						break;
					}
					index = -1;
					break;
				}
			case -696695160:
				// The negation and the one constant cancel out: a match gives one, which is
				// nonzero, so index 2 maps to DTBActivity.
				if ((!name.equals(decodeBlocks(new int[]{},
						33 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()) ? 0 : one) != 0) {
					int sum = nextIndex + 17;
					recentIndex = sum % 128;
					int parity = sum % 2;
					index = 2;
					break;
				}
				index = -1;
				break;
			case -694845532:
				// A match gives 75 and skips the -1 branch, which selects index 5 (DTBAdActivity),
				// the same class as the -1092884085 case.
				if ((name.equals(decodeBlocks(new int[]{}, 13 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 75 : 13)
						!= 75) {
					index = -1;
					break;
				}
				index = 5;
				break;
			case -466918522:
				if (name.equals(decodeBlocks(new int[]{}, 23 - Color.blue(0))
						.intern())) {
					index = 19;
					break;
				}
				index = -1;
				break;
			case -341719851:
				if (name.equals(decodeChars((char) (ViewConfiguration.getEdgeSlop() >> 16),
						19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
						103 - android.os.Process.getGidForName("")).intern())) {
					int sum = nextIndex + 105;
					recentIndex = sum % 128;
					int parity = sum % 2;
					index = 18;
					break;
				}
				index = -1;
				break;
			case -300800492:
				{
					if ((name.equals(decodeBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 17)
							.intern()) ? 1 : zero) != 1) {
						index = -1;
						break;
					}
					int sum = nextIndex + 57;
					recentIndex = sum % 128;
					if (sum % 2 != 0) {
						index = 88;
						break;
					}
					index = 26;
					break;
				}
			case -27446238:
				if (name.equals(decodeChars((char) KeyEvent.keyCodeFromString(""), 21 - View.resolveSizeAndState(0, 0, 0),
						(ViewConfiguration.getTouchSlop() >> 8) + 152).intern())) {
					index = 22;
					break;
				}
				index = -1;
				break;
			case 568188517:
				{
					char key = (char) TextUtils.getOffsetBefore("", 0);
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if (name.equals(decodeChars(key, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14,
							ExpandableListView.getPackedPositionGroup(0L) + 78).intern())) {
						int sum = nextIndex + 47;
						recentIndex = sum % 128;
						if (sum % 2 != 0) {
							index = 2;
							break;
						}
						index = 16;
						break;
					}
					index = -1;
					break;
				}
			case 620798166:
				if (name.equals(decodeBlocks(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13).intern())) {
					index = 10;
					break;
				}
				index = -1;
				break;
			case 788901082:
				if (name.equals(decodeBlocks(new int[]{}, 13 - View.MeasureSpec.getMode(0)).intern())) {
					int sum = nextIndex + 55;
					recentIndex = sum % 128;
					if (sum % 2 != 0) {
						index = 25;
						break;
					}
					index = 21;
					break;
				}
				index = -1;
				break;
			case 1036908700:
				if (name.equals(decodeBlocks(new int[]{}, 14 - TextUtils.getTrimmedLength("")).intern())) {
					index = 0;
					break;
				}
				index = -1;
				break;
			case 1306698049:
				if (name.equals(decodeBlocks(new int[]{}, 17 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
					index = 7;
					break;
				}
				index = -1;
				break;
			case 1328085269:
				{
					char key = (char) KeyEvent.normalizeMetaState(0);
					int length = 73 - AndroidCharacter.getMirror('0');
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if (name.equals(decodeChars(key, length, 174 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
							.intern())) {
						index = 23;
						break;
					}
					index = -1;
					break;
				}
			case 2019413793:
				{
					char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 44146);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (name.equals(decodeChars(key, 30 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
							23 - Drawable.resolveOpacity(0, 0)).intern())) {
						// 78 is only a marker inside this case: a match sets it, the test below
						// turns it into 12 (DTBAdView), and any other value becomes -1.
						index = 78;
					}
					if (index != 78) {
						index = -1;
						break;
					}
					index = 12;
					break;
				}
			case 2144664800:
				if (name.equals(decodeBlocks(new int[]{},
						ExpandableListView.getPackedPositionType(0L) + 22).intern())) {
					index = 14;
					break;
				}
				index = -1;
				break;
			default:
				index = -1;
				break;
		}
		// Second stage: several indexes share a class, for example 1 and 2 both give DTBActivity,
		// and 11 and 12 both give DTBAdView. Any index without a case, including -1, returns null.
		switch (index) {
			case 0:
				return AdRegistration.class;
			case 1:
			case 2:
				return DTBActivity.class;
			case 3:
			case 4:
				return DTBInterstitialActivity.class;
			case 5:
			case 6:
				return DTBAdActivity.class;
			case 7:
				return DTBAdInterstitial.class;
			case 8:
				return DTBAdLoader.class;
			case 9:
				return DTBAdRequest.class;
			case 10:
				return DTBAdResponse.class;
			case 11:
			case 12:
				return DTBAdView.class;
			case 13:
				return DTBAdSize.class;
			case 14:
				return DTBAdViewSupportClient.class;
			case 15:
				return DTBFetchFactory.class;
			case 16:
				return DTBFetchManager.class;
			case 17:
				return DTBRenderer.class;
			case 18:
				return DTBAdBannerListener.class;
			case 19:
				return DTBAdBaseBannerListener.class;
			case 20:
				return DTBAdBaseInterstitialListener.class;
			case 21:
				return DTBAdCallback.class;
			case 22:
				return DTBAdExpandedListener.class;
			case 23:
				return DTBAdInterstitialListener.class;
			case 24:
				return DTBAdListener.class;
			case 25:
				return FetchManagerMapProxy.class;
			case 26:
				return ExecutorProxy.class;
			default:
				return null;
		}
	}

	/**
	 * Asks the response for the price points of one particular size, since the response's
	 * getPricePoints takes the DTBAdSize as input.
	 */
	private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
		int sum = nextIndex + 25;
		recentIndex = sum % 128;
		int parity = sum % 2;
		String pricePoints = response.getPricePoints(size);
		int sum2 = recentIndex + 41;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 74 : 82) != 82) {
			try {
				int length = ((Object[]) null).length;
				return pricePoints;
			} catch (Throwable e) {
				throw e;
			}
		}
		return pricePoints;
	}

	/**
	 * Relays getCrid for the handler that takes a DTBAdResponse.
	 */
	static String relayCrid(DTBAdResponse response) {
		int sum = recentIndex + 25;
		nextIndex = sum % 128;
		int branch = sum % 2 == 0 ? 86 : 55;
		String crid = getCrid(response);
		if (branch != 55) {
			try {
				int quotient = 30 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 105;
		nextIndex = sum2 % 128;
		int parity = sum2 % 2;
		return crid;
	}

	// Extracts the leading part of the SDK version through an encoded pattern.
	@Override
	public final String getShortSdkVersion() {
		// Only a full match of the version counts, because matcher.matches requires the whole
		// string to fit; on success the first capture group is returned. The pattern is compiled
		// anew on every call.
		int sum = recentIndex + 125;
		nextIndex = sum % 128;
		Matcher matcher;
		if (sum % 2 == 0) {
			String version = getSdkVersion();
			matcher = Pattern.compile(decodeBlocks(new int[]{}, 8 - android.os.Process.myTid() % 100).intern()).matcher(version);
			if ((matcher.matches() ? 12 : 3) != 3) {
				return matcher.group(1);
			}
		} else {
			String version = getSdkVersion();
			matcher = Pattern.compile(decodeBlocks(new int[]{}, 13 - (android.os.Process.myTid() >> 22)).intern()).matcher(version);
			if ((matcher.matches() ? 73 : 44) != 44) {
				return matcher.group(1);
			}
		}
		int sum2 = recentIndex + 103;
		nextIndex = sum2 % 128;
		if ((sum2 % 2 == 0 ? 18 : 14) != 18) {
			// When the version string does not match, the result is null, so callers must handle a
			// missing short version.
			return null;
		}
		try {
			((AmazonBidAdapter) null).superHashCode();
			return null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Builds a new proxy over a copy of map. The inner class captures this adapter as its outer
	 * instance, and that is where its reportCall goes.
	 */
	private FetchManagerMapProxy wrapFetchManagers(HashMap<String, DTBFetchManager> map, CommandHandler context) {
		FetchManagerMapProxy proxy = new FetchManagerMapProxy(map, context);
		int sum = nextIndex + 51;
		recentIndex = sum % 128;
		if ((sum % 2 != 0 ? 1 : 0) != 0) {
			try {
				int length = ((Object[]) null).length;
				return proxy;
			} catch (Throwable e) {
				throw e;
			}
		}
		return proxy;
	}

	/**
	 * Wraps executor in a new ExecutorProxy tied to this adapter and context; the original
	 * executor object itself is not modified.
	 */
	private ExecutorProxy wrapExecutor(ThreadPoolExecutor executor, CommandHandler context) {
		ExecutorProxy proxy = new ExecutorProxy(executor, context);
		int sum = nextIndex + 113;
		recentIndex = sum % 128;
		if ((sum % 2 != 0 ? 51 : 0) != 0) {
			try {
				int quotient = 59 / 0;
				return proxy;
			} catch (Throwable e) {
				throw e;
			}
		}
		return proxy;
	}

	// Decodes a string from 32-bit words with a 16-round Feistel cipher.
	private static String decodeBlocks(int[] blocks, int length) {
		// The loop keeps its working state in SBoxUtil's static fields tableIndexA, B and C, so
		// the whole decode holds SBoxUtil.lock. Any other code that touches those fields must hold
		// the same lock.
		synchronized (SBoxUtil.lock) {
			char[] block = new char[4];
			// Each input int gives two output chars, one for its high 16-bit half and one for its
			// low half; the final String keeps only the first length chars.
			char[] out = new char[blocks.length << 1];
			int[] keys = keyWords.clone();
			SBoxUtil.tableIndexA = 0;
			while (true) {
				int position = SBoxUtil.tableIndexA;
				if (position >= blocks.length) {
					return new String(out, 0, length);
				}
				// Each pass consumes two ints as one 64-bit block: block[0] and block[1] are the
				// high and low halves of the first int, block[2] and block[3] those of the second.
				// Reading position plus one means blocks must have an even length.
				block[0] = (char) (blocks[position] >> 16);
				block[1] = (char) blocks[position];
				block[2] = (char) (blocks[position + 1] >> 16);
				position++;
				block[3] = (char) blocks[position];
				// The left half goes into tableIndexC and the right half into tableIndexB. Char
				// values are unsigned, so shifting by 16 and adding rebuilds each 32-bit word
				// exactly.
				SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
				SBoxUtil.tableIndexB = (block[2] << 16) + block[3];
				// Reversing the key array makes the rounds use the keys in reverse order, which
				// runs a Feistel network backwards; the second reverse after the block restores
				// the order for the next one.
				SBoxUtil.reverseArray(keys);
				for (int round = 0; round < 16; round++) {
					// Each round XORs the left half with the round key, sets the right half to the
					// S-box function of the new left XOR the old right, and then swaps the halves.
					SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= keys[round])
							^ SBoxUtil.tableIndexB;
					int previousLeft = SBoxUtil.tableIndexC;
					SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
					SBoxUtil.tableIndexB = previousLeft;
				}
				// Undoes the last round's swap before the two whitening keys, keys[16] and
				// keys[17], are XOR-ed into the right and left halves.
				int swapped = SBoxUtil.tableIndexC;
				SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
				SBoxUtil.tableIndexB = swapped;
				SBoxUtil.tableIndexB = swapped ^ keys[16];
				SBoxUtil.tableIndexC ^= keys[17];
				int rightCopy = SBoxUtil.tableIndexB;
				int left = SBoxUtil.tableIndexC;
				// Unsigned shifts split each 32-bit half back into two chars, in the same order
				// they were read.
				block[0] = (char) (left >>> 16);
				block[1] = (char) left;
				int right = SBoxUtil.tableIndexB;
				block[2] = (char) (right >>> 16);
				block[3] = (char) right;
				SBoxUtil.reverseArray(keys);
				int current = SBoxUtil.tableIndexA;
				// The output offset is twice the block start: for example, the block read from
				// ints 2 and 3 lands in out[4] through out[7].
				out[current << 1] = block[0];
				out[(current << 1) + 1] = block[1];
				out[(current << 1) + 2] = block[2];
				out[(current << 1) + 3] = block[3];
				// Advances by two ints, one full block, per pass; the loop ends once tableIndexA
				// reaches blocks.length.
				SBoxUtil.tableIndexA = current + 2;
			}
		}
	}

	/**
	 * Returns the slot UUID of the size object; relaySlotUuid is its only caller.
	 */
	private static String getSlotUuid(DTBAdSize size) {
		int sum = recentIndex + 121;
		nextIndex = sum % 128;
		int branch = sum % 2 == 0 ? 0 : 1;
		String slotUUID = size.getSlotUUID();
		if (branch != 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int sum2 = recentIndex + 47;
		nextIndex = sum2 % 128;
		int parity = sum2 % 2;
		return slotUUID;
	}

	// Decodes a string by XOR-ing the shared character table with a positional key.
	private static String decodeChars(char key, int length, int offset) {
		// SyncState.sequence serves as the loop counter, so the lock keeps concurrent decodes from
		// resetting each other's position.
		synchronized (SyncState.lock) {
			char[] chars = new char[length];
			SyncState.sequence = 0;
			while (true) {
				int position = SyncState.sequence;
				if (position >= length) {
					return new String(chars);
				}
				// Each output char XORs the table char, position times keyMultiplier, and key. At
				// position 0 the product is zero, so only the table char and key are combined, and
				// only the low 16 bits survive the cast.
				chars[position] = (char) (int) (keyChars[offset + position] ^ position * keyMultiplier ^ key);
				position++;
				SyncState.sequence = position;
			}
		}
	}

	/**
	 * Builds a fresh name-to-handler map on each call. Handlers read their inputs from list at
	 * fixed positions: one DTBAdResponse, one DTBAdSize, or a response followed by a size. A wrong
	 * type or a short list throws ClassCastException or IndexOutOfBoundsException when the handler
	 * runs.
	 */
	@Override
	final Map<String, AdapterBase.FunctionHandler> getMappings() {
		Map<String, AdapterBase.FunctionHandler> map = new HashMap<>();
		// Captured because inside the anonymous handlers this refers to the handler. The copy lets
		// them pass the adapter to relayWrapFetchManagers and relayWrapExecutor, which call its
		// private wrap methods.
		AmazonBidAdapter self = this;
		map.put(decodeBlocks(new int[]{},
				TextUtils.indexOf("", '0') + 10).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayAppKey();
			}
		});
		map.put(decodeBlocks(new int[]{},
				(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayFetchFactory();
			}
		});
		map.put(decodeBlocks(new int[]{}, Color.green(0) + 18).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayBidId((DTBAdResponse) list.get(0));
			}
		});
		int[] cridBlocks = {};
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		map.put(decodeBlocks(cridBlocks, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22).intern(),
				new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayCrid((DTBAdResponse) list.get(0));
			}
		});
		char impressionKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		map.put(decodeChars(impressionKey, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25,
				(ViewConfiguration.getTouchSlop() >> 8) + 214).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayImpressionUrl((DTBAdResponse) list.get(0));
			}
		});
		int[] renderingMapBlocks = {};
		long elapsedRealtime = SystemClock.elapsedRealtime();
		map.put(decodeBlocks(renderingMapBlocks, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayRenderingMap((DTBAdResponse) list.get(0));
			}
		});
		int[] renderingBundleBlocks = {};
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		map.put(decodeBlocks(renderingBundleBlocks, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27).intern(),
				new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayRenderingBundle((DTBAdResponse) list.get(0));
			}
		});
		int[] videoParamsBlocks = {};
		long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
		map.put(decodeBlocks(videoParamsBlocks, 38 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)).intern(),
				new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayVideoCustomParams((DTBAdResponse) list.get(0));
			}
		});
		float maxVolume = AudioTrack.getMaxVolume();
		// Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the offset
		// into keyChars works out to 240. Color.alpha(0) is 0, so the length is 16.
		map.put(decodeChars((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31901), Color.alpha(0) + 16,
				Color.rgb(0, 0, 0) + 16777456).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayAds((DTBAdResponse) list.get(0));
			}
		});
		map.put(decodeBlocks(new int[]{},
				(ViewConfiguration.getJumpTapTimeout() >> 16) + 23).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				// This is the only two-argument handler: list.get(0) must be the response and
				// list.get(1) the size whose price points are wanted.
				return AmazonBidAdapter.relayPricePoints((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
			}
		});
		// AndroidCharacter.getMirror('0') returns '0' (48) because a digit has no mirror, so the
		// length here is 17.
		map.put(decodeChars((char) (TextUtils.lastIndexOf("", '0', 0) + 1), AndroidCharacter.getMirror('0') - 31,
				256 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relaySlotUuid((DTBAdSize) list.get(0));
			}
		});
		float length = PointF.length(0.0F, 0.0F);
		// Offset arithmetic: -16776943 minus Color.rgb(0, 0, 0), which is -16777216, gives 273.
		map.put(decodeChars((char) (3819 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), View.MeasureSpec.getMode(0) + 15,
				-16776943 - Color.rgb(0, 0, 0)).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayAdType((DTBAdSize) list.get(0));
			}
		});
		map.put(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 20).intern(),
				new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayPubSettings((DTBAdSize) list.get(0));
			}
		});
		map.put(decodeBlocks(new int[]{},
				(ViewConfiguration.getLongPressTimeout() >> 16) + 22).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayIsInterstitial((DTBAdSize) list.get(0));
			}
		});
		char fetchManagersKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 33537);
		long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
		map.put(decodeChars(fetchManagersKey, 31 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1),
				TextUtils.indexOf("", '0') + 289).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				// Uses the context passed to invoke, not one fixed when the map was built, so each
				// proxy reports to the caller that asked for it.
				return AmazonBidAdapter.relayWrapFetchManagers(self, (HashMap) list.get(0), context);
			}
		});
		char executorKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		float minVolume = AudioTrack.getMinVolume();
		// AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the length is 23.
		map.put(decodeChars(executorKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23,
				(ViewConfiguration.getFadingEdgeLength() >> 16) + 318).intern(), new AdapterBase.FunctionHandler() {
			@Override
			public final Object invoke(List<Object> list, CommandHandler context) {
				return AmazonBidAdapter.relayWrapExecutor(self, (ThreadPoolExecutor) list.get(0), context);
			}
		});
		int sum = nextIndex + 103;
		recentIndex = sum % 128;
		if ((sum % 2 != 0 ? 0 : 1) != 1) {
			try {
				int quotient = 29 / 0;
				return map;
			} catch (Throwable e) {
				throw e;
			}
		}
		return map;
	}

	// Executor that reports every submitted task before running it.
	class ExecutorProxy extends ThreadPoolExecutor implements ValueHolder {
		/**
		 * These counters have the same names as the outer class's counters and shadow them inside
		 * ExecutorProxy.
		 */
		private static int nextIndex = 1;
		private static int recentIndex;
		/**
		 * Table read by decode; params[0] and params[1] select the slice copied out of it.
		 */
		private static char[] keyChars = {};
		/**
		 * Outer adapter whose reportCall receives each submission; it is set from
		 * AmazonBidAdapter.this.
		 */
		private AmazonBidAdapter adapter;
		private CommandHandler context;

		public ExecutorProxy(ThreadPoolExecutor executor, CommandHandler context) {
			// Copies the pool sizes and keep-alive time, converted to milliseconds so
			// sub-millisecond parts are dropped. It passes the original executor's queue object,
			// so both pools share one work queue. The thread factory and rejection handler are the
			// ThreadPoolExecutor defaults.
			super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
					executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
			adapter = AmazonBidAdapter.this;
			this.context = context;
		}

		/**
		 * Rebuilds a string from a slice of keyChars in up to four steps, in this fixed order:
		 * mask-based difference decoding, left rotation, reversal, then subtraction of a constant.
		 * params holds offset, length, shift and rotation in that order.
		 */
		private static String decode(String mask, boolean reverse, int[] params) {
			// ISO-8859-1 turns each char of mask into one byte, so bits[i] lines up with character
			// i; when a mask is given, it must be at least length long.
			byte[] bits = mask != null ? mask.getBytes(StandardCharsets.ISO_8859_1) : null;
			String result;
			// SharedLocks.counter is the loop counter for all three loops, so the lock covers the
			// whole decode.
			synchronized (SharedLocks.lock) {
				int offset = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] source = ExecutorProxy.keyChars;
				char[] chars = new char[length];
				System.arraycopy(source, offset, chars, 0, length);
				if (bits != null) {
					char[] decoded = new char[length];
					SharedLocks.counter = 0;
					char previous = '\0';
					while (true) {
						int position = SharedLocks.counter;
						if (position >= length) {
							break;
						}
						if (bits[position] == 1) {
							// Each char becomes twice its value, plus one when the mask byte is 1,
							// minus the previous decoded char. For example, a stored 5 with mask 1
							// after a previous 3 gives 10 + 1 - 3 = 8.
							decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
						} else {
							decoded[position] = (char) ((chars[position] << 1) - previous);
						}
						previous = decoded[position];
						position++;
						SharedLocks.counter = position;
					}
					chars = decoded;
				}
				// Left rotation: the first rotation chars move to the end, so with length 5 and
				// rotation 2, abcde becomes cdeab.
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int remaining = length - rotation;
					System.arraycopy(copy, 0, chars, remaining, rotation);
					System.arraycopy(copy, rotation, chars, 0, remaining);
				}
				// Reverses the whole sequence into a new array, so abc becomes cba.
				if (reverse) {
					char[] reversed = new char[length];
					SharedLocks.counter = 0;
					while (true) {
						int position = SharedLocks.counter;
						if (position >= length) {
							break;
						}
						reversed[position] = chars[length - position - 1];
						position++;
						SharedLocks.counter = position;
					}
					chars = reversed;
				}
				if (shift > 0) {
					SharedLocks.counter = 0;
					while (true) {
						int position = SharedLocks.counter;
						if (position >= length) {
							break;
						}
						// Subtracts params[2], the same value as shift, from every char; char
						// arithmetic wraps modulo 65536.
						chars[position] -= params[2];
						position++;
						SharedLocks.counter = position;
					}
				}
				result = new String(chars);
			}
			return result;
		}

		/**
		 * Returns the proxy itself, which is already a ThreadPoolExecutor, so no conversion
		 * happens.
		 */
		private ThreadPoolExecutor asExecutor() {
			int current = nextIndex;
			int sum = current + 11;
			recentIndex = sum % 128;
			if ((sum % 2 != 0 ? 0 : 1) != 1) {
				try {
					int quotient = 7 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			current += 67;
			recentIndex = current % 128;
			int parity = current % 2;
			return this;
		}

		/**
		 * Reports the task through reportCall before handing it to the pool, so the report always
		 * comes first, and if reportCall throws, the task is never queued. Both parity branches
		 * make the identical report.
		 */
		@Override
		public void execute(Runnable runnable) {
			int sum = nextIndex + 109;
			recentIndex = sum % 128;
			int parity = sum % 2;
			int zero = 0;
			if ((parity != 0 ? 0 : 1) != 1) {
				adapter.reportCall(this, context, decode(null, true, new int[]{}).intern(), runnable);
			} else {
				adapter.reportCall(this, context, decode(null, true, new int[]{}).intern(), runnable);
			}
			// Submission goes to the pool built in the constructor, whose queue is the original
			// executor's queue object.
			super.execute(runnable);
			int sum2 = recentIndex + 41;
			nextIndex = sum2 % 128;
			if ((sum2 % 2 != 0 ? 1 : zero) != 0) {
				return;
			}
			try {
				((ExecutorProxy) null).superHashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * ValueHolder accessor: returns this proxy as the executor to use in place of the
		 * original.
		 */
		@Override
		public final Object get() {
			int sum = recentIndex + 9;
			nextIndex = sum % 128;
			int parity = sum % 2;
			ThreadPoolExecutor executor = asExecutor();
			int sum2 = nextIndex + 73;
			recentIndex = sum2 % 128;
			int parity2 = sum2 % 2;
			return executor;
		}

		/**
		 * Calls ThreadPoolExecutor's hashCode, which is Object's identity hash.
		 */
		private int superHashCode() {
			return super.hashCode();
		}
	}

	// Map of fetch managers that reports every insertion.
	class FetchManagerMapProxy extends HashMap implements ValueHolder {
		private static int nextIndex = 1;
		/**
		 * XOR-ed into every char by decode after the position-scaled key; only its low 16 bits
		 * matter after the char cast.
		 */
		private static long xorKey = -2218011306888257979L;
		private static int recentIndex;
		private AmazonBidAdapter adapter;
		private CommandHandler context;

		public FetchManagerMapProxy(HashMap<String, DTBFetchManager> map, CommandHandler context) {
			// HashMap's copy constructor copies the current entries without calling put. Entries
			// already in map are therefore not reported, and later changes to map do not show up
			// here.
			super(map);
			adapter = AmazonBidAdapter.this;
			this.context = context;
		}

		/**
		 * Each output char is the input char XOR key times its position XOR xorKey, cut to 16
		 * bits. encoded must not be null, since chars.length is read without a check.
		 */
		private static String decode(String encoded, int key) {
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			synchronized (CipherState.lock) {
				// CipherState.key and CipherState.index are static working fields, hence the lock
				// around the whole loop.
				CipherState.key = key;
				char[] decoded = new char[chars.length];
				CipherState.index = 0;
				while (true) {
					int position = CipherState.index;
					if (position >= chars.length) {
						return new String(decoded);
					}
					decoded[position] = (char) (int) (chars[position] ^ CipherState.key * position ^ xorKey);
					CipherState.index++;
				}
			}
		}

		/**
		 * Returns the proxy itself, typed as the fetch-manager map.
		 */
		private HashMap<String, DTBFetchManager> asMap() {
			int sum = nextIndex + 7;
			recentIndex = sum % 128;
			if ((sum % 2 != 0 ? 1 : 39) == 1) {
				try {
					((FetchManagerMapProxy) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
			}
			return this;
		}

		/**
		 * Reports the key and manager first, then stores the pair. The return value is the manager
		 * previously stored under key, or null.
		 */
		private DTBFetchManager putManager(String key, DTBFetchManager manager) {
			int sum = nextIndex + 113;
			recentIndex = sum % 128;
			int parity = sum % 2;
			adapter.reportCall(this, context,
					decode("",
					4637 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), key, manager);
			DTBFetchManager previous = (DTBFetchManager) super.put(key, manager);
			int sum2 = nextIndex + 61;
			recentIndex = sum2 % 128;
			int parity2 = sum2 % 2;
			return previous;
		}

		/**
		 * Every put on this map is routed through putManager. Keys must be Strings and values
		 * DTBFetchManager, or the casts throw ClassCastException. HashMap's putAll and putIfAbsent
		 * do not go through put, so they skip the report.
		 */
		@Override
		public Object put(Object key, Object value) {
			int sum = recentIndex + 33;
			nextIndex = sum % 128;
			int branch = sum % 2 == 0 ? 48 : 36;
			int zero = 0;
			DTBFetchManager manager = putManager((String) key, (DTBFetchManager) value);
			if (branch != 36) {
				try {
					int quotient = 49 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			int sum2 = nextIndex + 89;
			recentIndex = sum2 % 128;
			if ((sum2 % 2 != 0 ? 1 : zero) != 1) {
				return manager;
			}
			try {
				((FetchManagerMapProxy) null).superHashCode();
				return manager;
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * ValueHolder accessor: hands out this proxy as the fetch-manager map, so puts made
		 * through it are reported.
		 */
		@Override
		public final Object get() {
			int sum = recentIndex + 23;
			nextIndex = sum % 128;
			int parity = sum % 2;
			HashMap<String, DTBFetchManager> map = asMap();
			int sum2 = nextIndex + 123;
			recentIndex = sum2 % 128;
			if ((sum2 % 2 != 0 ? 99 : 75) != 75) {
				try {
					((FetchManagerMapProxy) null).superHashCode();
					return map;
				} catch (Throwable e) {
					throw e;
				}
			}
			return map;
		}

		/**
		 * HashMap's hashCode sums the entry hashes, so this value changes as entries are added.
		 */
		private int superHashCode() {
			return super.hashCode();
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
