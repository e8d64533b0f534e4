/*
 * Exposes a fixed set of Verizon Ads SDK operations and classes to the bridge by name. getMappings
 * builds a table from decoded names to FunctionHandler objects; each handler casts its positional
 * arguments to the expected SDK type and forwards them to one private static accessor further
 * down. resolveClass turns a class key into an SDK Class by switching first on the key's hash and
 * then confirming with an exact string match. Every name used by getSdkVersion, getMappings and
 * resolveClass comes from decodeString, which reads a shared char table filled once in the static
 * initializer and serialises its work on SyncState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerizonAdapterResolver extends AdapterBase {

  /**
   * Packed table of 1001 encoded chars that decodeString reads from; every offset plus length
   * passed to decodeString must stay within this size.
   */
  private static char[] encodedChars;
  /**
   * XOR mask mixed into each decoded char after being multiplied by that char's position; it is
   * assigned only in the static initializer below.
   */
  private static long decodeKey;

  static {
    // Runs once, when the class is initialised, so the table and mask are ready before any
    // decodeString call made by the methods below.
    try {
      // The table size is fixed at 1001 chars, and get() is asked to fill all of them starting at
      // index 0.
      char[] chars = new char[1001];
      // ISO-8859-1 turns each char of the literal into exactly one byte, and asCharBuffer then
      // pairs those bytes into 16-bit chars in the buffer's default big-endian order, so two
      // source bytes make one table entry.
      ByteBuffer.wrap(""
              .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1001);
      encodedChars = chars;
      decodeKey = 3793882366675436745L;
    } catch (UnsupportedEncodingException e) {
      // ISO-8859-1 is a charset every Java platform must support; if this branch ever ran, the
      // RuntimeException would fail class initialisation, and every later use of the class would
      // fail with it.
      throw new RuntimeException(e);
    }
  }

  /**
   * Passes the identifying string straight to AdapterBase; this class keeps no instance state of
   * its own and works only through static members.
   */
  public VerizonAdapterResolver(String str) {
    super(str);
  }

  /**
   * Reads a static field from the SDK's BuildConfig by reflection through the shared
   * ReflectionCache, using a decoded field name. Any Throwable, whether from a missing field, a
   * failed lookup or decoding itself, is caught and turned into null, so callers must treat null
   * as an unknown version.
   */
  @Override
  public final String getSdkVersion() {
    try {
      return ReflectionCache.getInstance().getMethodSearch()
              .getStaticFieldValue(BuildConfig.class,
              decodeString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 53384),
              -16777204 - Color.rgb(0, 0, 0), Color.red(0)).intern());
    } catch (Throwable e) {
      return null;
    }
  }

  @Override
  final Map<String, FunctionHandler> getMappings() {
    // A new HashMap is built on every call, so each caller gets its own map. Entries are keyed by
    // decoded names, and if two names ever decoded alike, the later put would replace the earlier
    // handler.
    Map<String, FunctionHandler> handlersMap = new HashMap<>();
    // Each name is decoded from a key, a length and a table offset computed from platform calls;
    // intern() then returns the canonical String instance for that text.
    String methodName = decodeString((char) (-1 - TextUtils.indexOf("", '0')),
            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9, 756 - View.getDefaultSize(0, 0)).intern();
    // Handlers ignore the CommandHandler and read their arguments by position; this one needs no
    // argument because the site id comes from a static SDK call.
    FunctionHandler getSiteIdMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> arguments, CommandHandler commandHandler) {
        return getSiteId();
      }
    };
    handlersMap.put(methodName, getSiteIdMethod);
    methodName = decodeString((char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26,
            765 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
    FunctionHandler getInterstitialPlacementIdMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> arguments, CommandHandler commandHandler) {
        // Argument 0 must be an InterstitialAd: an empty list throws IndexOutOfBoundsException and
        // a value of another type throws ClassCastException, and either one propagates out of
        // invoke.
        return getInterstitialPlacementId((InterstitialAd) arguments.get(0));
      }
    };
    handlersMap.put(methodName, getInterstitialPlacementIdMethod);
    char sessionKey = (char) (2327 - KeyEvent.keyCodeFromString(""));
    float sessionLength = PointF.length(0.0F, 0.0F);
    // A sign expression can only give -1, 0 or 1, so it moves the length by at most one from 24.
    // Addition binds tighter than >>, so the offset term is (priority + 20) >> 6 added to 791; for
    // example, priority 0 gives 20 >> 6 = 0 and an offset of 791.
    methodName = decodeString(sessionKey, (sessionLength > 0.0F ? 1 : sessionLength == 0.0F ? 0 : -1) + 24,
            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 791).intern();
    FunctionHandler getInterstitialAdSession = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> arguments, CommandHandler commandHandler) {
        return getInterstitialAdSession((InterstitialAd) arguments.get(0));
      }
    };
    handlersMap.put(methodName, getInterstitialAdSession);
    methodName = decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 16949), View.MeasureSpec.makeMeasureSpec(0, 0) + 20,
            814 - MotionEvent.axisFromString("")).intern();
    FunctionHandler getInlinePlacementIdMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> arguments, CommandHandler commandHandler) {
        // Unlike the interstitial handlers, this cast expects an InlineAdView, so inline and
        // interstitial ads need different entry names.
        return getInlinePlacementId((InlineAdView) arguments.get(0));
      }
    };
    handlersMap.put(methodName, getInlinePlacementIdMethod);
    methodName = decodeString((char) (AndroidCharacter.getMirror('0') - 48), android.os.Process.getGidForName("") + 19,
            835 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
    FunctionHandler getInlineAdSessionMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> arguments, CommandHandler commandHandler) {
        return getInlineAdSession((InlineAdView) arguments.get(0));
      }
    };
    handlersMap.put(methodName, getInlineAdSessionMethod);
    char creativeInfoKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int creativeInfoLength = 15 - View.resolveSizeAndState(0, 0, 0);
    float creativeInfoPointLength = PointF.length(0.0F, 0.0F);
    methodName = decodeString(creativeInfoKey, creativeInfoLength,
            (creativeInfoPointLength > 0.0F ? 1 : creativeInfoPointLength == 0.0F ? 0 : -1) + 853).intern();
    FunctionHandler getPlacementCreativeInfoMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> arguments, CommandHandler commandHandler) {
        // The cast is to VASPlacement, so any placement object of that type is accepted, and its
        // creative info is handed back for the two CreativeInfo handlers that follow.
        return getPlacementCreativeInfo((VASPlacement) arguments.get(0));
      }
    };
    handlersMap.put(methodName, getPlacementCreativeInfoMethod);
    char creativeIdKey = (char) View.resolveSize(0, 0);
    int creativeIdLength = 13 - Gravity.getAbsoluteGravity(0, 0);
    long creativeIdRealtime = SystemClock.elapsedRealtime();
    // elapsedRealtime contributes only its sign here, so the offset is 869 minus -1, 0 or 1; a
    // positive clock value, for example, gives 868.
    methodName = decodeString(creativeIdKey, creativeIdLength,
            869 - (creativeIdRealtime < 0L ? -1 : creativeIdRealtime == 0L ? 0 : 1)).intern();
    FunctionHandler getCreativeIdOfMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> args, CommandHandler commandHandler) {
        return getCreativeIdOf((CreativeInfo) args.get(0));
      }
    };
    handlersMap.put(methodName, getCreativeIdOfMethod);
    char demandSourceKey = (char) (61167 - View.getDefaultSize(0, 0));
    int demandSourceLength = 15 - KeyEvent.normalizeMetaState(0);
    float demandSourceFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    methodName = decodeString(demandSourceKey, demandSourceLength,
            (demandSourceFraction > 0.0F ? 1 : demandSourceFraction == 0.0F ? 0 : -1) + 881).intern();
    FunctionHandler getDemandSourceOfMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> args, CommandHandler commandHandler) {
        return getDemandSourceOf((CreativeInfo) args.get(0));
      }
    };
    handlersMap.put(methodName, getDemandSourceOfMethod);
    // The same getWindowTouchSlop() >> 8 term is added to both the key and the length, so the two
    // shift together, and only when that value reaches 256 or more.
    methodName = decodeString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 38031),
            (ViewConfiguration.getWindowTouchSlop() >> 8) + 31,
            896 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    FunctionHandler getWebAdapterContentMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> args, CommandHandler commandHandler) {
        // Returns the web adapter's AdContent, which the content-text and metadata handlers below
        // can then read.
        return getWebAdapterContent((InterstitialWebAdapter) args.get(0));
      }
    };
    handlersMap.put(methodName, getWebAdapterContentMethod);
    char vastContentKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
    float vastContentFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    methodName = decodeString(vastContentKey, (vastContentFraction > 0.0F ? 1 : vastContentFraction == 0.0F ? 0 : -1) + 28,
            927 - KeyEvent.getDeadChar(0, 0)).intern();
    FunctionHandler getVastAdapterContentMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> argumentsList, CommandHandler commandHandler) {
        return getVastAdapterContent((InterstitialVASTAdapter) argumentsList.get(0));
      }
    };
    handlersMap.put(methodName, getVastAdapterContentMethod);
    // Casting the meta-state mask to byte keeps only its low 8 bits before 1 is added, so the key
    // depends on those bits alone.
    char contentTextKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
    int contentTextLength = (ViewConfiguration.getTouchSlop() >> 8) + 10;
    float minVolume = AudioTrack.getMinVolume();
    methodName = decodeString(contentTextKey, contentTextLength,
            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 955).intern();
    FunctionHandler getContentTextMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> argumentsList, CommandHandler commandHandler) {
        return getContentText((AdContent) argumentsList.get(0));
      }
    };
    handlersMap.put(methodName, getContentTextMethod);
    methodName = decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
            ExpandableListView.getPackedPositionType(0L) + 11, 965 - TextUtils.indexOf("", "", 0)).intern();
    FunctionHandler getContentMetadataMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> argumentsList, CommandHandler commandHandler) {
        return getContentMetadata((AdContent) argumentsList.get(0));
      }
    };
    handlersMap.put(methodName, getContentMetadataMethod);
    // uptimeMillis is sampled once, and only its sign is used, moving the key away from 8794 by at
    // most one.
    long uptimeMillis = SystemClock.uptimeMillis();
    methodName = decodeString((char) (8794 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
            24 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 976)
            .intern();
    FunctionHandler setControllerListenerMethod = new FunctionHandler() {
      @Override
      public final Object invoke(List<Object> argumentsList, CommandHandler commandHandler) {
        // The only handler that takes two arguments: index 0 must be a VASTController and index 1
        // a VASTControllerListener, or invoke throws before the listener is set.
        setControllerListener((VASTController) argumentsList.get(0),
                (VASTController.VASTControllerListener) argumentsList.get(1));
        // Setting a listener produces nothing, so the handler hands null back to the bridge.
        return null;
      }
    };
    handlersMap.put(methodName, setControllerListenerMethod);
    // Thirteen put calls are made above; the map ends up with fewer entries only if two decoded
    // names coincide.
    return handlersMap;
  }

  // Resolves a class key to the matching Verizon Ads SDK class; null if the key is unknown.
  @Override
  final Class resolveClass(String clazz) {
    // index stays -1 unless a case both matches the hash and passes the full equals check, and -1
    // falls through to the default branch of the second switch.
    int index = -1;
    // Switching on hashCode quickly narrows the key to one candidate, and equals then rejects
    // other strings that share the same hash. A null key throws NullPointerException here.
    switch (clazz.hashCode()) {
      // Worked case: a key whose hash is -1985702360 but whose text differs from the decoded name
      // leaves index at -1, and the method returns null.
      case -1985702360:
        if (clazz.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15,
                58 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
          index = 2;
        }
        break;
      case -1886126167:
        if (clazz.equals(decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                44 - Gravity.getAbsoluteGravity(0, 0), 268 - ImageFormat.getBitsPerPixel(0)).intern())) {
          index = 9;
        }
        break;
      // Cases that declare locals are wrapped in braces, so names such as key, length and the sign
      // helpers are scoped to that one case.
      case -1770293112: {
        char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        if (clazz.equals(decodeString(key, 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                500 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
          index = 18;
        }
        break;
      }
      case -1695562663: {
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 35839);
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The CPU-time sign adds -1, 0 or 1 to the base offset 631 before the table is read.
        if (clazz.equals(decodeString(key, length,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 631).intern())) {
          index = 27;
        }
        break;
      }
      case -1577933199:
        if (clazz.equals(decodeString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 13,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 373).intern())) {
          index = 12;
        }
        break;
      case -1275452944: {
        char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25538);
        float maxVolume = AudioTrack.getMaxVolume();
        if (clazz.equals(decodeString(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12,
                Color.red(0) + 685).intern())) {
          index = 30;
        }
        break;
      }
      case -1247968508: {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        float complexToFloat = TypedValue.complexToFloat(0);
        if (clazz.equals(decodeString(
                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 45,
                212 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
          index = 7;
        }
        break;
      }
      case -1093658057: {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        if (clazz.equals(decodeString((char) (-1 - bitsPerPixel), Color.rgb(0, 0, 0) + 16777227,
                11 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
          index = 0;
        }
        break;
      }
      case -1041559633: {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (clazz.equals(decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                TextUtils.getOffsetAfter("", 0) + 15, ExpandableListView.getPackedPositionGroup(0L) + 728)
                .intern())) {
          index = 33;
        }
        break;
      }
      case -934975289: {
        char key = (char) (48 - AndroidCharacter.getMirror('0'));
        float pointLength = PointF.length(0.0F, 0.0F);
        if (clazz.equals(decodeString(key, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23,
                522 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
          index = 20;
        }
        break;
      }
      case -832601017:
        if (clazz.equals(decodeString((char) Drawable.resolveOpacity(0, 0), TextUtils.getTrimmedLength("") + 54,
                TextUtils.indexOf("", '0', 0) + 74).intern())) {
          index = 3;
        }
        break;
      case -744650788:
        if (clazz.equals(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 22,
                663 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
          index = 29;
        }
        break;
      case -716864842:
        if (clazz.equals(decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 34114),
                (android.os.Process.myTid() >> 22) + 9,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 560).intern())) {
          index = 22;
        }
        break;
      case -679258090:
        if (clazz.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0), 37 - Gravity.getAbsoluteGravity(0, 0),
                385 - TextUtils.indexOf("", '0', 0)).intern())) {
          index = 13;
        }
        break;
      case -550936197:
        if (clazz.equals(decodeString((char) (android.os.Process.getGidForName("") + 42245),
                12 - (android.os.Process.myPid() >> 22), KeyEvent.getDeadChar(0, 0) + 127).intern())) {
          index = 4;
        }
        break;
      case -498709917:
        if (clazz.equals(decodeString((char) Color.argb(0, 0, 0, 0), View.combineMeasuredStates(0, 0) + 22,
                Color.argb(0, 0, 0, 0) + 449).intern())) {
          index = 16;
        }
        break;
      case -127691628:
        if (clazz.equals(decodeString((char) View.MeasureSpec.getMode(0), 29 - (ViewConfiguration.getTouchSlop() >> 8),
                KeyEvent.normalizeMetaState(0) + 471).intern())) {
          index = 17;
        }
        break;
      case 19250561:
        if (clazz.equals(decodeString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52946),
                11 - TextUtils.indexOf("", '0'), TextUtils.indexOf("", "", 0, 0) + 257).intern())) {
          index = 8;
        }
        break;
      case 60535239: {
        char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 26046);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (clazz.equals(decodeString(key, 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                587 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
          index = 25;
        }
        break;
      }
      case 316592339:
        if (clazz.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 1), 8 - TextUtils.indexOf("", '0', 0, 0),
                TextUtils.indexOf("", "") + 569).intern())) {
          index = 23;
        }
        break;
      case 320151695: {
        char key = (char) (10172 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int length = 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (clazz.equals(decodeString(key, length,
                435 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
          index = 15;
        }
        break;
      }
      case 658170611: {
        char key = (char) (-16717071 - Color.rgb(0, 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        if (clazz.equals(decodeString(key, 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                View.resolveSize(0, 0) + 545).intern())) {
          index = 21;
        }
        break;
      }
      case 791823967: {
        char key = (char) TextUtils.indexOf("", "", 0);
        int length = 21 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        if (clazz.equals(decodeString(key, length,
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 191).intern())) {
          index = 6;
        }
        break;
      }
      case 904737560:
        if (clazz.equals(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52, TextUtils.indexOf("", "", 0) + 139)
                .intern())) {
          index = 5;
        }
        break;
      case 1082677956: {
        char key = (char) (29283 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (clazz.equals(decodeString(key, 21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                698 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
          index = 31;
        }
        break;
      }
      case 1229221076:
        if (clazz.equals(decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 62791), 12 - ImageFormat.getBitsPerPixel(0),
                View.getDefaultSize(0, 0) + 743).intern())) {
          index = 34;
        }
        break;
      case 1327838359:
        if (clazz.equals(decodeString((char) (49095 - View.MeasureSpec.getMode(0)), 23 - Color.green(0),
                (byte) KeyEvent.getModifierMetaStateMask() + 610).intern())) {
          index = 26;
        }
        break;
      case 1379339461:
        if (clazz.equals(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 42 - Color.red(0),
                330 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
          index = 11;
        }
        break;
      case 1580628368: {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if (clazz.equals(decodeString(
                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                TextUtils.getOffsetBefore("", 0) + 506).intern())) {
          index = 19;
        }
        break;
      }
      case 1629516599: {
        char key = (char) (43377 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int length = ExpandableListView.getPackedPositionGroup(0L) + 9;
        long uptimeMillis = SystemClock.uptimeMillis();
        if (clazz.equals(decodeString(key, length,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 577).intern())) {
          index = 24;
        }
        break;
      }
      case 1715070728:
        if (clazz.equals(decodeString((char) View.getDefaultSize(0, 0), View.getDefaultSize(0, 0) + 14,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 649).intern())) {
          index = 28;
        }
        break;
      case 1785823050:
        if (clazz.equals(decodeString((char) TextUtils.getTrimmedLength(""), 66 - AndroidCharacter.getMirror('0'),
                KeyEvent.keyCodeFromString("") + 313).intern())) {
          index = 10;
        }
        break;
      case 1790335218:
        if (clazz.equals(decodeString((char) (TextUtils.getTrimmedLength("") + 15967), 9 - KeyEvent.keyCodeFromString(""),
                718 - TextUtils.indexOf("", '0')).intern())) {
          index = 32;
        }
        break;
      case 1942105373:
        if (clazz.equals(decodeString((char) Color.red(0), 12 - Color.green(0), MotionEvent.axisFromString("") + 424)
                .intern())) {
          index = 14;
        }
        break;
      case 2112693234: {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 63437);
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 35;
        long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
        if (clazz.equals(decodeString(key, length,
                (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1) + 22).intern())) {
          index = 1;
        }
        break;
      }
      default:
        break;
    }
    // The first fourteen indices come in pairs, so two different keys resolve to one class; for
    // example, index 0 and index 1 both return VASActivity.class, and 12 and 13 both return
    // VASAdsWebView.class.
    switch (index) {
      case 0:
      case 1:
        return VASActivity.class;
      case 2:
      case 3:
        return WebViewActivity.class;
      case 4:
      case 5:
        return VASTActivity.class;
      case 6:
      case 7:
        return MRAIDExpandedActivity.class;
      case 8:
      case 9:
        return InlineAdView.class;
      case 10:
      case 11:
        return VASAdsMRAIDWebView.class;
      case 12:
      case 13:
        return VASAdsWebView.class;
      // From index 14 on, each index maps to exactly one class, including nested listener and
      // config types reached through their outer classes.
      case 14:
        return CreativeInfo.class;
      case 15:
        return InterstitialAd.class;
      case 16:
        return InterstitialAd.InterstitialAdListener.class;
      case 17:
        return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
      case 18:
        return VASAds.class;
      case 19:
        return InlineAdView.InlineAdListener.class;
      case 20:
        return InlineAdAdapter.InlineAdAdapterListener.class;
      case 21:
        return InlineAdAdapter.class;
      case 22:
        return AdContent.class;
      case 23:
        return AdSession.class;
      case 24:
        return DataStore.class;
      case 25:
        return InterstitialWebAdapter.class;
      case 26:
        return InterstitialVASTAdapter.class;
      case 27:
        return VASActivity.VASActivityConfig.class;
      case 28:
        return VASTController.class;
      case 29:
        return VASTController.VASTControllerListener.class;
      case 30:
        return WebController.class;
      case 31:
        return WebController.WebControllerListener.class;
      case 32:
        return Waterfall.class;
      case 33:
        return WaterfallResult.class;
      case 34:
        return VASTVideoView.class;
      // Unknown or unmatched keys give null instead of an exception, so callers must check the
      // result before using it.
      default:
        return null;
    }
  }

  // Decodes `length` chars of the packed table starting at `offset`, XOR-ed with the key and position.
  private static String decodeString(char key, int length, int offset) {
    // The loop counter lives in SyncState.sequence, which is shared static state, so the lock must
    // cover the whole loop; without it, concurrent decodes would advance each other's positions
    // and mix up their output.
    synchronized (SyncState.lock) {
      // A zero length returns an empty String on the first check; a negative length throws
      // NegativeArraySizeException here.
      char[] chars = new char[length];
      // The shared counter has to be reset because the previous call leaves it equal to that
      // call's length.
      SyncState.sequence = 0;
      while (true) {
        int position = SyncState.sequence;
        if (position >= length) {
          return new String(chars);
        }
        // Worked trace: at position 0 the product is 0, so the char is encodedChars[offset] ^ key;
        // at position 1 it is encodedChars[offset + 1] ^ decodeKey ^ key. The XOR is done in long
        // arithmetic and the cast keeps the low 16 bits. If offset + length exceeds 1001, the read
        // throws ArrayIndexOutOfBoundsException.
        chars[position] = (char) (encodedChars[offset + position] ^ position * decodeKey ^ key);
        position++;
        // Writing the advanced position back is what moves the loop forward; without it, the same
        // index would be decoded again and again.
        SyncState.sequence = position;
      }
    }
  }

  /**
   * Hands back the string content of an AdContent unchanged; a null argument throws
   * NullPointerException when the getter is called.
   */
  private static String getContentText(AdContent content) {
    String adContentStr = content.getContent();
    return adContentStr;
  }
  /**
   * A static SDK lookup, which is why its handler passes no argument through.
   */
  private static String getSiteId() {
    String siteId = VASAds.getSiteId();
    return siteId;
  }

  /**
   * Returns the placement id of an interstitial ad exactly as the SDK reports it, with no checks
   * of its own.
   */
  private static String getInterstitialPlacementId(InterstitialAd interstitialAd) {
    String adId = interstitialAd.getPlacementId();
    return adId;
  }

  /**
   * Returns the AdSession the interstitial ad holds; a null session is passed through to the
   * bridge as it is.
   */
  private static AdSession getInterstitialAdSession(InterstitialAd interstitialAd) {
    AdSession adSession = interstitialAd.getAdSession();
    return adSession;
  }

  /**
   * The inline counterpart of getInterstitialPlacementId, reading the id from an InlineAdView
   * instead.
   */
  private static String getInlinePlacementId(InlineAdView inlineAdView) {
    String placementId = inlineAdView.getPlacementId();
    return placementId;
  }

  /**
   * Returns the inline view's AdSession, matching what getInterstitialAdSession does for
   * interstitial ads.
   */
  private static AdSession getInlineAdSession(InlineAdView inlineAdView) {
    AdSession adSession = inlineAdView.getAdSession();
    return adSession;
  }

  /**
   * Returns the placement's CreativeInfo, which getCreativeIdOf and getDemandSourceOf can then
   * take as their argument.
   */
  private static CreativeInfo getPlacementCreativeInfo(VASPlacement vasPlacement) {
    CreativeInfo cInfo = vasPlacement.getCreativeInfo();
    return cInfo;
  }

  /**
   * Reads the creative id from a CreativeInfo; a null CreativeInfo throws NullPointerException
   * before any value is returned.
   */
  private static String getCreativeIdOf(CreativeInfo creativeInfo) {
    String creativeId = creativeInfo.getCreativeId();
    return creativeId;
  }

  /**
   * Reads the demand source from the same CreativeInfo that getCreativeIdOf uses, so both come
   * from one object.
   */
  private static String getDemandSourceOf(CreativeInfo creativeInfo) {
    String demandSource = creativeInfo.getDemandSource();
    return demandSource;
  }

  /**
   * Web interstitial path: returns the adapter's AdContent for getContentText or
   * getContentMetadata to read.
   */
  private static AdContent getWebAdapterContent(InterstitialWebAdapter interstitialWebAdapter) {
    AdContent adContent = interstitialWebAdapter.getAdContent();
    return adContent;
  }

  /**
   * VAST interstitial path: returns the adapter's AdContent, the same type that the web adapter
   * path returns.
   */
  private static AdContent getVastAdapterContent(InterstitialVASTAdapter interstitialVASTAdapter) {
    AdContent adContent = interstitialVASTAdapter.getAdContent();
    return adContent;
  }

  /**
   * Returns the metadata map exactly as the SDK gives it, without making a copy here, so changes a
   * caller makes to the map go to whatever the SDK returned.
   */
  private static Map<String,Object> getContentMetadata(AdContent adContent) {
    Map<String,Object> contentData = adContent.getMetadata();
    return contentData;
  }

  /**
   * Replaces the controller's listener with the one given; the VASTController handler in
   * getMappings is the only caller shown.
   */
  private static void setControllerListener(VASTController vastController, VASTController.VASTControllerListener listener) {
    vastController.setListener(listener);
  }
}
