/*
 * Connects a command layer to the Vungle SDK classes linked into the app. resolveClass turns a
 * requested name into a Vungle class object. getMappings returns a table of named handlers that
 * cast their positional parameters and call static accessors on Advertisement, Placement and
 * Repository. getSdkVersion reads a value from VungleApiClient's static String fields by
 * reflection and caches it per instance. Names and separators are decoded at call time by two
 * private decoders, which keep their working state in shared static holders under a lock, while
 * two static counters are advanced on most calls and their parity picks which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the Vungle SDK on top of AdapterBase: it overrides the version getters, class
 * resolution and the function table, and leaves the rest to the base class.
 */
public final class VungleClassResolver extends AdapterBase {
   // Counters driving the opaque branch conditions.
   private static int opaqueCounter;
   /**
    * Starts at 1; every update is a sum taken % 128, so both counters stay in 0–127. They are
    * static and written without locking, so all instances and threads share them.
    */
   private static int opaqueState = 1;
   /**
    * Key schedule for decryptString; each call works on a clone, so the in-place reversals there
    * never change this array.
    */
   private static int[] cipherKeys = {};
   /**
    * Mask XORed into every char by decryptText; after the cast to char only its low 16 bits affect
    * the output.
    */
   private static long xorKey = 8744769889971787448L;
   /**
    * Filled by getSdkVersion from readNameFromFields; while no matching field has been found it
    * stays null, so the reflective scan repeats on every call until one succeeds.
    */
   private String cachedName;


   /**
    * Passes the name unchanged to AdapterBase; cachedName is filled lazily, not here.
    */
   public VungleClassResolver(String name) {
      super(name);
   }

   /**
    * Returns the map exactly as Advertisement.getDownloadableUrls gives it. The marker records the
    * parity of the counter sum taken before the call, so the test after it can use it:
    * opaqueCounter 0 gives step 103, which is odd, so marker is 61 and the branch is skipped.
    */
   private static Map<String, String> getDownloadableUrls(Advertisement advertisement) {
      int step = opaqueCounter + 103;
      opaqueState = step % 128;
      int marker = step % 2 == 0 ? 65 : 61;
      Map<String, String> downloadableUrls = advertisement.getDownloadableUrls();
      if(marker != 61) {
         ((VungleClassResolver) null).superHashCode();
      }
      int nextStep = opaqueCounter + 53;
      opaqueState = nextStep % 128;
      if(nextStep % 2 == 0) {
         ((VungleClassResolver) null).superHashCode();
      }
      return downloadableUrls;
   }

   /**
    * Entry used by the mapping table: it advances opaqueCounter from opaqueState, delegates to
    * getDownloadableUrls, then the parity of the next sum picks the return path.
    */
   static Map fetchDownloadableUrls(Advertisement advertisement) {
      int step = opaqueState + 35;
      opaqueCounter = step % 128;
      Map<String, String> downloadableUrls = getDownloadableUrls(advertisement);
      int nextStep = opaqueCounter + 69;
      opaqueState = nextStep % 128;
      if(nextStep % 2 != 0) {
         return downloadableUrls;
      }
      int trap = 16 / 0;
      return downloadableUrls;
   }

   /**
    * Delegates to campaignOf with no null check, so a null advertisement fails there when
    * getCampaign is called on it.
    */
   static String fetchCampaign(Advertisement advertisement) {
      int step = opaqueState + 5;
      opaqueCounter = step % 128;
      String campaign = campaignOf(advertisement);
      int nextStep = opaqueCounter + 3;
      opaqueState = nextStep % 128;
      if(nextStep % 2 != 0) {
         return campaign;
      }
      int trap = 38 / 0;
      return campaign;
   }

   /**
    * Both arguments come straight from a handler's parameter list; the placement id is passed
    * unchanged to loadPlacement.
    */
   static Placement fetchPlacement(Repository repository, String placementId) {
      int step = opaqueState + 75;
      opaqueCounter = step % 128;
      int marker = step % 2 != 0 ? 58 : 69;
      Placement placement = loadPlacement(repository, placementId);
      if(marker != 69) {
         ((VungleClassResolver) null).superHashCode();
      }
      int nextStep = opaqueState + 19;
      opaqueCounter = nextStep % 128;
      if(nextStep % 2 == 0) {
         return placement;
      }
      int trap = 63 / 0;
      return placement;
   }

   /**
    * Reads the campaign through Advertisement.getCampaign; the marker is 0 when the counter sum is
    * odd.
    */
   private static String campaignOf(Advertisement advertisement) {
      int step = opaqueState + 29;
      opaqueCounter = step % 128;
      int marker = step % 2 != 0 ? 0 : 1;
      String campaign = advertisement.getCampaign();
      if(marker == 0) {
         int trap = 26 / 0;
      }
      return campaign;
   }

   /**
    * Supplies the class whose fields readNameFromFields scans. The first counter write is
    * overwritten by the second, so only (start + 59) % 128 remains; for start 10 that is 69.
    */
   private static Class apiClientClass() {
      int start = opaqueState;
      int step = start + 115;
      opaqueCounter = step % 128;
      int nextStep = start + 59;
      opaqueCounter = nextStep % 128;
      if(nextStep % 2 != 0) {
         ((VungleClassResolver) null).superHashCode();
      }
      return VungleApiClient.class;
   }

   /**
    * Returns Advertisement.getAdMarketId unchanged; the two counter updates do not affect the
    * result.
    */
   private static String adMarketIdOf(Advertisement advertisement) {
      int step = opaqueCounter + 123;
      opaqueState = step % 128;
      String adMarketId = advertisement.getAdMarketId();
      int nextStep = opaqueCounter + 125;
      opaqueState = nextStep % 128;
      return adMarketId;
   }

   /**
    * Lazily computes and caches the reflected name; returns null when no VungleApiClient field
    * matched.
    */
   @Override
   public final String getSdkVersion() {
      int step = opaqueState + 99;
      opaqueCounter = step % 128;
      // Only a null cache triggers the scan, so a found value is computed once per instance.
      if(this.cachedName == null) {
         this.cachedName = readNameFromFields();
      }

      String name = this.cachedName;
      int nextStep = opaqueState + 63;
      opaqueCounter = nextStep % 128;
      return name;
   }

   /**
    * Resolves a name in two stages: the first switch maps the name to an index, and the second
    * maps that index to a class literal.
    */
   @Override
   final Class resolveClass(String name) {
      Class resolvedClass;
      int index;
      matched:
      {
         // Switches on hashCode for speed, then confirms with equals so that another string with
         // the same hash does not match.
         switch(name.hashCode()) {
         case -2075872274:
            // Each decoder argument is a constant plus the result of a platform call; when that
            // call yields 0, the constant alone is used.
            if(name.equals(decryptText("", 37747 - Color.alpha(0)).intern())) {
               index = 17;
               break matched;
            }
            break;
         case -1850654380:
            if(name.equals(decryptString(new int[]{}, KeyEvent.keyCodeFromString("") + 6).intern())) {
               index = 8;
               break matched;
            }
            break;
         case -1836618638:
            if(name.equals(decryptString(new int[]{}, Color.green(0) + 10).intern())) {
               index = 26;
               break matched;
            }
            break;
         case -1740904301:
            if(name.equals(decryptText("", (ViewConfiguration.getLongPressTimeout() >> 16) + 10061).intern())) {
               index = 13;
               break matched;
            }
            break;
         case -1721428911:
            if(name.equals(decryptText("", 36787 - KeyEvent.keyCodeFromString("")).intern())) {
               // Only this match advances the counters before leaving the block.
               int step = opaqueState + 51;
               opaqueCounter = step % 128;
               index = 0;
               break matched;
            }
            break;
         case -1057659822:
            if(name.equals(decryptText("", Color.alpha(0) + 28697).intern())) {
               index = 25;
               break matched;
            }
            break;
         case -965507231: {
            // The nested conditional gives -1, 0 or 1 by the sign of the packed position, and that
            // value shifts the length passed to decryptString.
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            if(name.equals(decryptString(new int[]{}, 10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
               index = 22;
               break matched;
            }
            break;
         }
         case -899612152:
            if(name.equals(decryptText("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19031).intern())) {
               index = 4;
               break matched;
            }
            break;
         case -828205665:
            if(name.equals(decryptText("", Color.rgb(0, 0, 0) + 16809089).intern())) {
               index = 23;
               break matched;
            }
            break;
         case -747599243: {
            float complexToFloat = TypedValue.complexToFloat(0);
            if(name.equals(decryptString(new int[]{}, 10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
               int step = opaqueCounter + 45;
               opaqueState = step % 128;
               // The index depends on parity: opaqueCounter 0 gives 45, which is odd, so index 11
               // resolves to AdContract, while an even sum gives 74, which has no case below.
               index = step % 2 == 0 ? 74 : 11;
               break matched;
            }
            break;
         }
         case -498060603:
            if(name.equals(decryptText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50497).intern())) {
               index = 6;
               break matched;
            }
            break;
         case -350701718: {
            long uptimeMillis = SystemClock.uptimeMillis();
            if(name.equals(decryptString(new int[]{}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9).intern())) {
               int step = opaqueCounter + 19;
               opaqueState = step % 128;
               index = 10;
               break matched;
            }
            break;
         }
         case 332396988:
            if(name.equals(decryptText("", (byte) KeyEvent.getModifierMetaStateMask() + 49712).intern())) {
               index = 20;
               break matched;
            }
            break;
         case 505165239: {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if(name.equals(decryptString(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20).intern())) {
               index = 3;
               break matched;
            }
            break;
         }
         case 670892517:
            if(name.equals(decryptText("", ExpandableListView.getPackedPositionChild(0L) + 17624).intern())) {
               index = 5;
               break matched;
            }
            break;
         case 746354589: {
            long uptimeMillis = SystemClock.uptimeMillis();
            if(name.equals(decryptString(new int[]{}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13).intern())) {
               index = 15;
               break matched;
            }
            break;
         }
         case 798818448:
            if(name.equals(decryptText("", KeyEvent.getDeadChar(0, 0) + 61231).intern())) {
               index = 14;
               break matched;
            }
            break;
         case 1033471823:
            if(name.equals(decryptString(new int[]{}, 35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
               index = 2;
               break matched;
            }
            break;
         case 1110462460: {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if(name.equals(decryptString(new int[]{}, 13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
               index = 24;
               break matched;
            }
            break;
         }
         case 1205766784:
            if(name.equals(decryptString(new int[]{}, Color.argb(0, 0, 0, 0) + 14).intern())) {
               index = 1;
               break matched;
            }
            break;
         case 1208038126:
            if(name.equals(decryptText("", TextUtils.indexOf("", '0', 0) + 41844).intern())) {
               index = 7;
               break matched;
            }
            break;
         case 1230133745: {
            float complexToFloat = TypedValue.complexToFloat(0);
            if(name.equals(decryptString(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14).intern())) {
               int step = opaqueCounter + 29;
               opaqueState = step % 128;
               index = step % 2 == 0 ? 7 : 21;
               break matched;
            }
            break;
         }
         case 1461477995:
            if(name.equals(decryptString(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 32).intern())) {
               int step = opaqueCounter + 91;
               opaqueState = step % 128;
               index = step % 2 == 0 ? 116 : 19;
               break matched;
            }
            break;
         case 1611471226:
            if(name.equals(decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16).intern())) {
               index = 16;
               break matched;
            }
            break;
         case 1731532800:
            if(name.equals(decryptString(new int[]{}, 15 - View.combineMeasuredStates(0, 0)).intern())) {
               int step = opaqueState + 53;
               opaqueCounter = step % 128;
               index = step % 2 != 0 ? 72 : 12;
               break matched;
            }
            break;
         case 1777696764:
            if(name.equals(decryptString(new int[]{}, 14 - Color.red(0)).intern())) {
               index = 9;
               break matched;
            }
            break;
         case 1861686093:
            if(name.equals(decryptString(new int[]{}, 32 - android.os.Process.getGidForName("")).intern())) {
               index = 18;
               break matched;
            }
         }

         // Reached when the hash is not listed or equals failed; -1 then falls to the default
         // branch.
         index = -1;
      }

      // Some classes have two names: indexes 1 and 2 both give VungleActivity, and 3 and 4 both
      // give VungleWebViewActivity.
      switch(index) {
      case 0:
         resolvedClass = Vungle.class;
         break;
      case 1:
      case 2:
         resolvedClass = VungleActivity.class;
         break;
      case 3:
      case 4:
         resolvedClass = VungleWebViewActivity.class;
         break;
      case 5:
         resolvedClass = Advertisement.class;
         break;
      case 6:
         resolvedClass = Placement.class;
         break;
      case 7:
         resolvedClass = VungleWebClient.class;
         break;
      // The counter sum is updated here too; the class returned is Report whatever the parity.
      case 8: {
         int step = opaqueCounter + 57;
         opaqueState = step % 128;
         if(step % 2 == 0) {
            int trap = ((Object[]) null).length;
         }
         resolvedClass = Report.class;
         break;
      }
      case 9:
         resolvedClass = PlayAdCallback.class;
         break;
      case 10:
         resolvedClass = Repository.class;
         break;
      case 11:
         resolvedClass = AdContract.class;
         break;
      case 12:
         resolvedClass = LocalAdContract.class;
         break;
      case 13:
         resolvedClass = LocalAdView.class;
         break;
      case 14:
         resolvedClass = LocalAdContract.LocalView.class;
         break;
      case 15:
         resolvedClass = LocalAdContract.LocalPresenter.class;
         break;
      case 16:
         resolvedClass = LocalAdPresenter.class;
         break;
      case 17:
         resolvedClass = MRAIDAdPresenter.class;
         break;
      case 18:
         resolvedClass = AdContract.AdvertisementPresenter.class;
         break;
      case 19:
         resolvedClass = AdvertisementPresentationFactory.class;
         break;
      case 20:
         resolvedClass = WebAdContract.WebAdView.class;
         break;
      case 21:
         resolvedClass = WebAdContract.WebAdPresenter.class;
         break;
      case 22:
         resolvedClass = WebViewAPI.class;
         break;
      case 23:
         resolvedClass = MRAIDAdView.class;
         break;
      case 24:
         resolvedClass = WebViewAPI.MRAIDDelegate.class;
         break;
      case 25:
         resolvedClass = AdContract.AdvertisementPresenter.EventListener.class;
         break;
      case 26:
         resolvedClass = AdActivity.class;
         break;
      // Covers -1 and any index without a case, such as the 74, 116 and 72 alternatives chosen by
      // parity above, so the caller gets null.
      default:
         resolvedClass = null;
      }

      return resolvedClass;
   }

   // Scans the static, non-final String fields of VungleApiClient for an encoded prefix
   // and returns the part of the first match before the encoded separator.
   private static String readNameFromFields() {
      // The result is used only by getSdkVersion, which caches it.
      int step = opaqueCounter + 59;
      opaqueState = step % 128;
      Class apiClient = apiClientClass();
      // The value returned here is not kept; the finder is fetched again in the lookup below.
      ReflectionCache.getInstance().getFieldFinder();
      // 8 and 16 are the java.lang.reflect.Modifier bits STATIC and FINAL, so the filter requires
      // the first and excludes the second.
      MemberFilter filter = FieldFinder.builder().setTargetType(String.class).requireModifiers(8).forbidModifiers(16).build();
      List<Field> fields = ReflectionCache.getInstance().getFieldFinder().findFields(apiClient, filter);
      // Any exception in the loop, including access errors from Field.get, ends the scan with
      // null.
      try {
         Iterator iterator = fields.iterator();
         while(true) {
            // Returns null only after every field has been tried without a prefix match.
            if(!iterator.hasNext()) {
               int doneStep = opaqueState + 61;
               opaqueCounter = doneStep % 128;
               return null;
            }

            int nextStep = opaqueCounter + 19;
            opaqueState = nextStep % 128;
            // get(null) reads a static field's value; a field holding null makes startsWith throw,
            // which ends the whole scan with null rather than skipping that field.
            String value = (String)((Field)iterator.next()).get(null);
            // A value passes on the first prefix; otherwise a second prefix is tried, chosen by
            // the parity of the counter sum and built from the sign of the scroll friction.
            if(!value.startsWith(decryptString(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 12).intern())) {
               int checkStep = opaqueCounter + 45;
               opaqueState = checkStep % 128;
               float scrollFriction = ViewConfiguration.getScrollFriction();
               if(checkStep % 2 != 0) {
                  if(!value.startsWith(decryptString(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10).intern())) {
                     continue;
                  }
               } else {
                  if(!value.startsWith(decryptString(new int[]{}, 43 << (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                     continue;
                  }
               }
            }

            // split takes a regular expression; element 0 is the text before the first match, or
            // the whole value when there is no match.
            return value.split(decryptString(new int[]{}, -TextUtils.indexOf("", '0', 0, 0)).intern())[0];
         }
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * The handler in getMappings boxes this result as a Boolean.
    */
   static boolean isPlacementIncentivized(Placement placement) {
      int step = opaqueCounter + 69;
      opaqueState = step % 128;
      int marker = step % 2 == 0 ? 97 : 18;
      boolean incentivized = placementIncentivized(placement);
      if(marker != 18) {
         int trap = ((Object[]) null).length;
      }
      int nextStep = opaqueState + 17;
      opaqueCounter = nextStep % 128;
      if(nextStep % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
      return incentivized;
   }

   /**
    * Delegates to adMarketIdOf; the parity of the next counter sum picks the return path.
    */
   static String fetchAdMarketId(Advertisement advertisement) {
      int step = opaqueState + 65;
      opaqueCounter = step % 128;
      String adMarketId = adMarketIdOf(advertisement);
      int nextStep = opaqueCounter + 5;
      opaqueState = nextStep % 128;
      if(nextStep % 2 != 0) {
         return adMarketId;
      }
      ((VungleClassResolver) null).superHashCode();
      return adMarketId;
   }

   /**
    * Loads through Repository.load with Placement.class and calls get on the result, then casts
    * it; a null repository fails at the load call.
    */
   private static Placement loadPlacement(Repository repository, String placementId) {
      int step = opaqueCounter + 75;
      opaqueState = step % 128;
      int marker = step % 2 == 0 ? 41 : 75;
      Placement placement = (Placement)repository.load(placementId, Placement.class).get();
      if(marker == 41) {
         int trap = 85 / 0;
      }
      return placement;
   }

   /**
    * Builds on getSdkVersion, so the first call may run the field scan; a null name is passed back
    * as null.
    */
   @Override
   public final String getShortSdkVersion() {
      int step = opaqueCounter + 83;
      opaqueState = step % 128;
      String name = this.getSdkVersion();
      if(name == null) {
         return null;
      }

      int nextStep = opaqueState + 83;
      opaqueCounter = nextStep % 128;
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      // Splits on a separator decoded from two ints, whose length depends on the sign of elapsed
      // CPU time, and takes element 1; a name with no separator match has no element 1 and throws
      // ArrayIndexOutOfBoundsException, which is not caught here.
      String value = name.split(decryptString(new int[]{1119815874, 194087876}, elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern())[1];
      int lastStep = opaqueCounter + 75;
      opaqueState = lastStep % 128;
      if(lastStep % 2 != 0) {
         return value;
      }
      int trap = 79 / 0;
      return value;
   }

   // Decodes a string stored as pairs of 32-bit words with a 16-round Feistel cipher.
   private static String decryptString(int[] data, int length) {
      // The lock guards the shared SBoxUtil fields used as working registers, so concurrent
      // decodes cannot interleave.
      synchronized (SBoxUtil.lock) {
         char[] block = new char[4];
         // Two chars come out per int; the length argument then trims the result.
         char[] output = new char[data.length << 1];
         int[] keys = cipherKeys.clone();
         // tableIndexA indexes data and advances by 2, one block of two ints per pass.
         SBoxUtil.tableIndexA = 0;
         while(true) {
            int position = SBoxUtil.tableIndexA;
            if(position >= data.length) {
               return new String(output, 0, length);
            }

            // Each int is split into its high and low 16-bit halves, so one block yields four
            // chars.
            block[0] = (char) (data[position] >> 16);
            block[1] = (char) data[position];
            block[2] = (char) (data[position + 1] >> 16);
            position++;
            block[3] = (char) data[position];
            // The left and right halves of the Feistel state are rebuilt as 32-bit words from
            // those chars.
            SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
            SBoxUtil.tableIndexB = (block[2] << 16) + block[3];
            // The keys are reversed before the rounds and reversed back after them, so every block
            // starts from the same key order.
            SBoxUtil.reverseArray(keys);
            // Each round XORs the left half with the round key, passes it through substitute, XORs
            // that into the right half, then swaps; the rounds read keys 0 to 15.
            for(int round = 0; round < 16; round++) {
               SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= keys[round]) ^ SBoxUtil.tableIndexB;
               int swap = SBoxUtil.tableIndexC;
               SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
               SBoxUtil.tableIndexB = swap;
            }

            // Undoes the last round's swap, then XORs keys 16 and 17 into the halves.
            int swap = SBoxUtil.tableIndexC;
            SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
            SBoxUtil.tableIndexB = swap;
            SBoxUtil.tableIndexB = swap ^ keys[16];
            SBoxUtil.tableIndexC ^= keys[17];
            int left = SBoxUtil.tableIndexC;
            block[0] = (char) (left >>> 16);
            block[1] = (char) left;
            int right = SBoxUtil.tableIndexB;
            block[2] = (char) (right >>> 16);
            block[3] = (char) right;
            SBoxUtil.reverseArray(keys);
            // The block at data index i writes chars 2i to 2i+3; for i = 2 that is chars 4 to 7.
            int outIndex = SBoxUtil.tableIndexA;
            output[outIndex << 1] = block[0];
            output[(outIndex << 1) + 1] = block[1];
            output[(outIndex << 1) + 2] = block[2];
            output[(outIndex << 1) + 3] = block[3];
            SBoxUtil.tableIndexA = outIndex + 2;
         }
      }
   }

   /**
    * Reads Placement.isIncentivized; the counter updates do not change the value.
    */
   private static boolean placementIncentivized(Placement placement) {
      int step = opaqueState + 37;
      opaqueCounter = step % 128;
      boolean incentivized = placement.isIncentivized();
      int nextStep = opaqueCounter + 119;
      opaqueState = nextStep % 128;
      return incentivized;
   }

   /**
    * Builds a new HashMap of five named handlers on each call. Handlers take their arguments by
    * position: a wrong type throws ClassCastException, and a list that is too short throws from
    * get.
    */
   @Override
   final Map<String, FunctionHandler> getMappings() {
      Map<String, FunctionHandler> functions = new HashMap<>();
      functions.put(decryptText("", -16749887 - Color.rgb(0, 0, 0)).intern(), new FunctionHandler() {
         @Override
         public final Object invoke(List<Object> params, CommandHandler handler) {
            // Position 0 must hold the Repository and position 1 the placement id.
            return VungleClassResolver.fetchPlacement((Repository)params.get(0), (String)params.get(1));
         }
      });
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      functions.put(decryptText("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9181).intern(), new FunctionHandler() {
         @Override
         public final Object invoke(List<Object> params, CommandHandler handler) {
            return VungleClassResolver.isPlacementIncentivized((Placement)params.get(0));
         }
      });
      functions.put(decryptText("", 46021 - Color.green(0)).intern(), new FunctionHandler() {
         @Override
         public final Object invoke(List<Object> params, CommandHandler handler) {
            return VungleClassResolver.fetchAdMarketId((Advertisement)params.get(0));
         }
      });
      functions.put(decryptText("", TextUtils.indexOf("", '0') + 34740).intern(), new FunctionHandler() {
         @Override
         public final Object invoke(List<Object> params, CommandHandler handler) {
            return VungleClassResolver.fetchCampaign((Advertisement)params.get(0));
         }
      });
      functions.put(decryptString(new int[]{}, 19 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new FunctionHandler() {
         @Override
         public final Object invoke(List<Object> params, CommandHandler handler) {
            return VungleClassResolver.fetchDownloadableUrls((Advertisement)params.get(0));
         }
      });
      // The same map is returned on both parity paths.
      int step = opaqueState + 121;
      opaqueCounter = step % 128;
      if(step % 2 == 0) {
         return functions;
      }
      int trap = 56 / 0;
      return functions;
   }

   // Decodes an XOR-obfuscated string.
   private static String decryptText(String text, int key) {
      // A null text gives a null array, which the loop below would need.
      char[] chars = text != null ? text.toCharArray() : null;
      // CipherState's key and index are shared statics, so this lock keeps two decodes from
      // overwriting each other.
      synchronized (CipherState.lock) {
         CipherState.key = key;
         char[] result = new char[chars.length];
         CipherState.index = 0;
         while(true) {
            int position = CipherState.index;
            if(position >= chars.length) {
               return new String(result);
            }

            // Multiplication binds before XOR, so each char is masked by key times its position
            // and then by xorKey. At position 0 the key term is zero and only xorKey applies, and
            // the cast keeps 16 bits.
            result[position] = (char) (chars[position] ^ CipherState.key * position ^ xorKey);
            CipherState.index++;
         }
      }
   }

   /**
    * Calls the hashCode inherited through AdapterBase.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
