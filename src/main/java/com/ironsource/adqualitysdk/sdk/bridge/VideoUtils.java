/*
 * Installs the SDK's proxies on media players and views without losing the listeners already
 * there. Each setter reads the current listener from a private platform field by reflection, hands
 * it together with the SDK's delegate to a new proxy, and installs that proxy through the public
 * setter. View listeners sit one level deeper, inside the view's mListenerInfo object, which
 * listenerOf reads first. Every reflective failure becomes an IllegalStateException, so callers
 * see one unchecked exception type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the SDK's proxies in front of the listeners that media players and views already have,
 * reading those listeners from the platform's own fields, and lists the windows' root views.
 */
final class VideoUtils {

    /**
     * The old listener is null when none was set and is passed as is; calling this twice wraps the
     * first proxy inside the second, because the field then holds the first proxy.
     */
    static void setOnPreparedListener(MediaPlayer player, OnPreparedListenerProxy.OnPreparedDelegate delegate) {
        player.setOnPreparedListener(new OnPreparedListenerProxy((MediaPlayer.OnPreparedListener) read(MediaPlayer.class, player, "mOnPreparedListener"), delegate));
    }

    static void setOnSeekCompleteListener(MediaPlayer player, OnSeekCompleteListenerProxy.OnSeekCompleteDelegate delegate) {
        player.setOnSeekCompleteListener(new OnSeekCompleteListenerProxy((MediaPlayer.OnSeekCompleteListener) read(MediaPlayer.class, player, "mOnSeekCompleteListener"), delegate));
    }

    static void setOnInfoListener(MediaPlayer player, OnInfoListenerProxy.OnInfoDelegate delegate) {
        player.setOnInfoListener(new OnInfoListenerProxy((MediaPlayer.OnInfoListener) read(MediaPlayer.class, player, "mOnInfoListener"), delegate));
    }

    /**
     * Fills the completion-listener slot, wrapping the current mOnCompletionListener together with
     * the handler.
     */
    static void setMediaPreparedListener(MediaPlayer player, MediaPreparedEvent.CompletionHandler handler) {
        player.setOnCompletionListener(new MediaPreparedEvent((MediaPlayer.OnCompletionListener) read(MediaPlayer.class, player, "mOnCompletionListener"), handler));
    }

    static void setOnClickListener(View view, ViewClickEvent.ClickHandler handler) {
        // setOnClickListener makes the view clickable; the view keeps its own state, so the app's
        // taps go where they went before.
        boolean clickable = view.isClickable();
        view.setOnClickListener(new ViewClickEvent(getClickListener(view), handler));
        view.setClickable(clickable);
    }

    /**
     * Same wrapping for touches; the old listener comes from mListenerInfo and is null when the
     * view has none.
     */
    static void setOnTouchListener(View view, OnTouchListenerProxy.OnTouchDelegate delegate) {
        view.setOnTouchListener(new OnTouchListenerProxy(getTouchListener(view), delegate));
    }

    /**
     * Null when the view has no listener info yet or no click listener in it.
     */
    static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) listenerOf(view, "mOnClickListener");
    }

    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) listenerOf(view, "mOnTouchListener");
    }

    /**
     * The root views of the app's windows, in the order the windows were added.
     */
    static List<View> findViews() {
        try {
            // WindowManagerGlobal is reached by name through reflection; getInstance is static,
            // hence invoke(null).
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            // The live mViews list is copied, so windows added or removed later do not change the
            // returned list.
            return new ArrayList<>((List<View>) read(global, instance, "mViews"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject getDetails(VideoView video) {
        try {
            // Builds e.g. {"position":1500,"duration":30000,"playing":true} from VideoView's own
            // getters; JSONException is rethrown unchecked.
            return new JSONObject().put("position", video.getCurrentPosition()).put("duration", video.getDuration()).put("playing", video.isPlaying());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object listenerOf(View view, String name) {
        // When the view's info holder is still null no listener can be read, so null is returned
        // rather than looking up the inner field.
        Object info = read(View.class, view, "mListenerInfo");
        // The inner field is looked up on the holder's runtime class.
        return info == null ? null : read(info.getClass(), info, name);
    }

    private static Object read(Class<?> owner, Object target, String name) {
        try {
            // getDeclaredField searches only owner, not its superclasses, so owner must be the
            // class that declares name.
            Field field = owner.getDeclaredField(name);
            // The fields read here are not public, so access is opened before get.
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
