/*
 * Checks that the bridge's hooks on MediaPlayer and View callbacks run the script handler before
 * the listener the app had already set. It also checks that the touch overlay sits over activity
 * content without swallowing touches, and that view and frame tracking report as expected. App
 * listeners are planted straight into MediaPlayer's private fields by reflection, so the hooks
 * must find and wrap whatever is already stored there. Every event is appended to the shared calls
 * list, and most assertions check the order of that list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HooksTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private final WebEventBridge bridge = new WebEventBridge();

    /**
     * Writes a private framework field by reflection, standing for a listener the app set before
     * the bridge attached. getDeclaredField throws NoSuchFieldException if the field name is not
     * present in the Android jar used by Robolectric.
     */
    private static void setAppListener(MediaPlayer player, String field, Object listener) throws Exception {
        Field f = MediaPlayer.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(player, listener);
    }

    @Test
    public void mediaHooksReachTheScriptThenTheAppsListener() throws Exception {
        // Registers a 1000 ms clip for this data source, so the shadow player has media info for
        // "clip" when setDataSource is called.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        setAppListener(player, "mOnPreparedListener", (MediaPlayer.OnPreparedListener) mp -> calls.add("app prepared"));
        setAppListener(player, "mOnCompletionListener", (MediaPlayer.OnCompletionListener) mp -> calls.add("app completed"));
        setAppListener(player, "mOnSeekCompleteListener", (MediaPlayer.OnSeekCompleteListener) mp -> calls.add("app seeked"));
        setAppListener(player, "mOnInfoListener", (MediaPlayer.OnInfoListener) (mp, what, extra) -> calls.add("app info " + what));
        // Each attach call takes a list of the target, the delegate and a boolean flag. This is
        // the list form the bridge methods accept.
        bridge.attachMediaListener(Arrays.asList(player, (OnPreparedListenerProxy.OnPreparedDelegate) (proxy, mp) -> calls.add("script prepared"), true));
        bridge.attachPreparedListener(Arrays.asList(player, (MediaPreparedEvent.CompletionHandler) (event, mp) -> calls.add("script completed"), true));
        bridge.attachSeekCompleteListener(Arrays.asList(player, (OnSeekCompleteListenerProxy.OnSeekCompleteDelegate) (proxy, mp) -> calls.add("script seeked"), true));
        bridge.attachInfoListener(Arrays.asList(player, (OnInfoListenerProxy.OnInfoDelegate) (proxy, mp, what, extra) -> calls.add("script info " + what), true));
        // The shadow fires the listeners now stored on the player. The expected order shows that
        // each proxy calls the script delegate first and then the app's original listener.
        shadowOf(player).invokePreparedListener();
        shadowOf(player).invokeCompletionListener();
        shadowOf(player).invokeSeekCompleteListener();
        // The info code 3 must reach both the script and the app unchanged.
        shadowOf(player).invokeInfoListener(3, 0);
        assertEquals(Arrays.asList("script prepared", "app prepared", "script completed", "app completed",
                "script seeked", "app seeked", "script info 3", "app info 3"), calls);
    }

    @Test
    public void viewClicksAndTouchesReachTheScriptThenTheAppsListener() {
        // An activity that is built but not set up is enough as a Context for a bare View.
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        view.setOnClickListener(v -> calls.add("app click"));
        view.setOnTouchListener((v, e) -> calls.add("app touch"));
        bridge.attachClickListener(Arrays.asList(view, (ViewClickEvent.ClickHandler) (event, v) -> calls.add("script click"), true));
        bridge.attachTouchListener(Arrays.asList(view, (OnTouchListenerProxy.OnTouchDelegate) (event, v, e) -> calls.add("script touch"), true));
        view.performClick();
        // The arguments are downTime, eventTime, action, x, y and metaState.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(Arrays.asList("script click", "app click", "script touch", "app touch"), calls);

        // The child gets a click hook but no app click listener of its own. A tap on it must still
        // end in the parent's click listener, so attaching the hook must not make the child take
        // the click.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        View child = new View(activity);
        parent.addView(child, new ViewGroup.LayoutParams(-1, -1));
        parent.setOnClickListener(v -> calls.add("parent click"));
        activity.setContentView(parent);
        bridge.attachClickListener(Arrays.asList(child, (ViewClickEvent.ClickHandler) (event, v) -> calls.add("script click"), true));
        // Without layout both views have zero size, and a touch at (5, 5) would not hit-test into
        // them.
        parent.layout(0, 0, 10, 10);
        child.layout(0, 0, 10, 10);
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // View posts the click for ACTION_UP instead of calling it inline, so the main looper must
        // be idled before the click is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("parent click", calls.get(calls.size() - 1));
    }

    @Test
    public void overlayLiesOverTheContentAndLetsTouchesThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        button.setOnTouchListener((v, e) -> calls.add("app touch"));
        activity.setContentView(button, new ViewGroup.LayoutParams(-1, -1));
        // Attaching posts its work; idling the looper leaves the overlay as the last child of the
        // content view.
        SdkManager.getInstance().attach(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) ViewUtils.getContentView(activity);
        View overlay = content.getChildAt(content.getChildCount() - 1);
        assertTrue(overlay instanceof TouchInterceptLayout);
        content.layout(0, 0, 100, 100);
        // The touch at (5, 5) passes under the overlay to the button. A list holding only "app
        // touch" shows the overlay neither consumed the event nor added an entry.
        content.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(Arrays.asList("app touch"), calls);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Handling the first activity again, after another one, must not stack a second overlay on
        // its content.
        ActivityHelper.handleActivity(activity);
        ActivityHelper.handleActivity(other);
        ActivityHelper.handleActivity(activity);
        int overlays = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            overlays += content.getChildAt(i) instanceof TouchInterceptLayout ? 1 : 0;
        }
        assertEquals(1, overlays);
    }

    @Test
    public void viewsAreReportedAsTheyAppearAndDisappear() {
        // With the Choreographer paused and a 16 ms frame delay, frames advance only as the looper
        // clock moves, so idleFor gives a bounded number of frames.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ViewChangeListener listener = new ViewChangeListener() {
            @Override
            public void onViewAdded(View view) {
                calls.add("added " + view.getClass().getSimpleName());
            }

            @Override
            public void onViewRemoved(View view) {
                calls.add("removed " + view.getClass().getSimpleName());
            }
        };
        ViewTracker.getInstance().addListener(listener);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Setup must produce exactly one "added" report; the simple class name of that view is not
        // checked.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("added"));
        // Destroying the activity removes its views, so the second entry must be a removal.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(calls.get(1).startsWith("removed"));
        ViewTracker.getInstance().removeListener(listener);

        FrameTaskDispatcher dispatcher = FrameTaskDispatcher.getInstance();
        dispatcher.initialize();
        FrameListener frames = () -> calls.add("frame");
        dispatcher.register(frames);
        shadowOf(Looper.getMainLooper()).idle();
        // A pause and resume passed with null activities must leave the registered frame listener
        // active.
        dispatcher.lifecycleAdapter.onForegroundPaused(null);
        dispatcher.lifecycleAdapter.onForegroundResumed(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Entries from the earlier idle are cleared, so only the frames stepped below are counted.
        calls.clear();
        // Ten 16 ms steps at a 16 ms frame delay give one frame each, so exactly 10 "frame"
        // entries are expected.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        dispatcher.unregister(frames);
        assertEquals(10, calls.size());
    }

    @Test
    public void activityTreeIsScannedForViewsOfAClass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        layout.addView(first);
        layout.addView(new View(activity));
        layout.addView(second);
        activity.setContentView(layout);
        List<View> found = new ArrayList<>();
        // With every option null or false, matches arrive in child order. The plain View and the
        // LinearLayout itself are left out, and first comes before second.
        new ViewScanner(TextView.class, new ViewScanner.ScanOptions(null, null, null, false), found::addAll).scan(activity, null);
        assertEquals(Arrays.asList(first, second), found);
        assertFalse(found.contains(layout));
    }
}
