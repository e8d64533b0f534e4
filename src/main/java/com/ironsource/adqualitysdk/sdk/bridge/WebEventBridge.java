/*
 * Connects script functions to Android callbacks. The create methods wrap a ScriptFunction and its
 * preset arguments in listener objects for media players, views, layout changes, broadcasts,
 * frames and proxies. On each event, those objects place the event values ahead of the preset
 * arguments and invoke the function. The attach methods install delegates read from the argument
 * list onto a MediaPlayer or View through VideoUtils. An optional Boolean flag decides whether the
 * handler runs on the calling thread or is posted through ThreadPoster.runAsync. Log messages for
 * failed construction come from two private character decoders that work under shared static locks
 * and counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class WebEventBridge extends ArgReader {

    /**
     * XORed, together with cipherMaskInt and cipherMaskChar, into every output character produced
     * by decryptString.
     */
    private static long cipherMaskLong;
    private static int cipherMaskInt;
    private static char cipherMaskChar = '\u702e';
    /**
     * Character table read by decodeIndexed, starting at the offset the caller passes in.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character index in decodeIndexed, so each position gets a different mask
     * value.
     */
    private static long indexMultiplier = 1063253235884223849L;

    /**
     * Builds a FrameListener that calls the script function at index 0 with the listener prepended
     * to a copy of the optional list at index 1. Returns null when no function was given.
     */
    public final FrameListener createListCallback(final Environment env, List<Object> args, final Scope context) {
        final ScriptFunction callback = getArg(args, 0, ScriptFunction.class);
        final List<Object> list1 = new ArrayList();
        if (args.size() > 1) {
            // The entries are copied into a fresh list, so the insert and remove done in onFrame
            // never touch the caller's list.
            list1.addAll((Collection) getArg(args, 1, List.class));
        }
        if (callback != null) {
            return new FrameListener() {
                @Override
                public final void onFrame() {
                    // The listener is inserted at position 0 only for the duration of the call and
                    // then removed. For example, preset [a, b] is passed as [listener, a, b] and
                    // afterwards returns to [a, b] for the next frame.
                    list1.add(0, this);
                    callback.invoke(context, env, list1);
                    list1.remove(0);
                }
            };
        }
        return null;
    }

    // Decodes a string from the encoded character table.
    private static String decodeIndexed(char mask, int length, int offset) {
        // The lock guards SyncState.sequence, which serves as the loop counter here and in the
        // layout listener's decoder, so only one decode runs at a time.
        synchronized (SyncState.lock) {
            char[] cArr = new char[length];
            SyncState.sequence = 0;
            while (true) {
                int index = SyncState.sequence;
                if (index >= length) {
                    return new String(cArr);
                }
                // Each output character is table[offset + i] XOR (i * indexMultiplier) XOR mask,
                // truncated to 16 bits. For i = 0 the product is 0, so only the mask applies.
                cArr[index] = (char) (int) (encodedChars[offset + index] ^ index * indexMultiplier ^ mask);
                index++;
                SyncState.sequence = index;
            }
        }
    }

    /**
     * Wraps the script function at index 0 and the preset arguments at index 1 in an
     * OnPreparedDelegate. Each callback passes (delegate, proxy, player) followed by the preset
     * arguments.
     */
    public final Object createCallbackTask(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            return new OnPreparedListenerProxy.OnPreparedDelegate() {
                @Override
                public final void handlePrepared(OnPreparedListenerProxy listener, MediaPlayer mp) {
                    callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, listener, mp}));
                }
            };
        } catch (Exception e) {
            // If reading the arguments or building the delegate throws, the exception is logged
            // under the environment's tag and the script receives null. The other create methods
            // follow the same pattern.
            Logger.error(env.getTag(), decryptString("", View.resolveSizeAndState(0, 0, 0), "", "\0\0\0\0", (char) (11874 - View.resolveSizeAndState(0, 0, 0))).intern(), e);
            return null;
        }
    }

    /**
     * Same wrapping as createCallbackTask, but for a MediaPreparedEvent.CompletionHandler, whose
     * calls pass (handler, event, player) before the preset arguments.
     */
    public final Object createPlayerListener(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            return new MediaPreparedEvent.CompletionHandler() {
                @Override
                public final void handle(MediaPreparedEvent event, MediaPlayer mp) {
                    callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, event, mp}));
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decryptString("", Drawable.resolveOpacity(0, 0), "", "\0\0\0\0", (char) Drawable.resolveOpacity(0, 0)).intern(), e);
            return null;
        }
    }

    /**
     * Delegates the check on argument 0 to ReflectionInvoker.isInstance.
     */
    public static boolean isInstanceCheck(List<Object> args) {
        return ReflectionInvoker.isInstance(getArg(args, 0, Object.class));
    }

    // Decodes a string from the seed, data and key characters.
    private static String decryptString(String seed, int keyOffset, String data, String key, char seedMask) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // All work happens on clones of the seed and key under SharedState.lock, because the loop
        // counter and the last mixed value live in shared static fields.
        synchronized (SharedState.lock) {
            char[] state = seedChars.clone();
            char[] keyState = keyChars.clone();
            // Before the loop, only the first seed character is masked and only the third key
            // character is shifted by keyOffset.
            state[0] = (char) (seedMask ^ state[0]);
            keyState[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] cArr = new char[length];
            SharedState.counter = 0;
            while (true) {
                int index = SharedState.counter;
                if (index >= length) {
                    return new String(cArr);
                }
                // The state has four rotating slots. At step i, slot i%4 of the state and slot
                // (i+2)%4 of the key produce the new value, and slot (i+3)%4 of both arrays is
                // overwritten. For example, i = 0 reads state[0] and keyState[2] and updates slot
                // 3.
                int next = (index + 2) % 4;
                int previous = (index + 3) % 4;
                char mixed = SharedState.marker = (char) ((state[index % 4] * 32718 + keyState[next]) % 65535);
                keyState[previous] = (char) ((state[previous] * 32718 + keyState[next]) / 65535);
                state[previous] = mixed;
                int position = SharedState.counter;
                // The output character is the data character XOR the freshly written state value
                // XOR the three static masks.
                cArr[position] = (char) (int) (dataChars[position] ^ state[previous] ^ cipherMaskLong ^ cipherMaskInt ^ cipherMaskChar);
                SharedState.counter = position + 1;
            }
        }
    }

    /**
     * Returns the value held by the ValueHolder at index 0, or null when that argument is null.
     */
    public static Object unwrapValue(List<Object> args) {
        ValueHolder holder = getArg(args, 0, ValueHolder.class);
        if (holder == null) {
            return null;
        }
        Object obj = holder.get();
        return obj;
    }

    /**
     * Asks the WebViewMonitor at index 0 to reattach its chrome client. Returns null so the script
     * gets no value.
     */
    public static Object cancelViewTask(List<Object> args) {
        getArg(args, 0, WebViewMonitor.class).reattachChromeClient();
        return null;
    }

    /**
     * Returns a new client from WebViewClientFactory for the WebView at index 0.
     */
    public static WebViewClient createWebViewClient(List<Object> args) {
        WebView webView = getArg(args, 0, WebView.class);
        return WebViewClientFactory.newWebViewClient(webView);
    }

    /**
     * Returns a new chrome client from WebViewClientFactory for the WebView at index 0.
     */
    public static WebChromeClient createWebChromeClient(List<Object> args) {
        WebView webView = getArg(args, 0, WebView.class);
        return WebViewClientFactory.newWebChromeClient(webView);
    }

    /**
     * Puts the event values ahead of the preset script arguments. A null preset list yields just
     * the event values. For example, firstArgs (h, v) with args [x] gives [h, v, x]. A new
     * ArrayList is built on each call, so separate events never share a list.
     */
    private static List<Object> buildArgs(List<Object> args, Object... firstArgs) {
        List<Object> result = new ArrayList<>(Arrays.asList(firstArgs));
        if (args != null) {
            result.addAll(args);
        }
        return result;
    }

    /**
     * Unregisters the FrameListener at index 0 from the FrameTaskDispatcher singleton; this undoes
     * registerScheduledTask.
     */
    public static Object createNoOpHolder(List<Object> args) {
        FrameListener frameListener = getArg(args, 0, FrameListener.class);
        FrameTaskDispatcher instance = FrameTaskDispatcher.getInstance();
        instance.unregister(frameListener);
        return null;
    }

    /**
     * Registers the FrameListener at index 0 with the FrameTaskDispatcher singleton.
     */
    public static Object registerScheduledTask(List<Object> args) {
        FrameListener frameListener = getArg(args, 0, FrameListener.class);
        FrameTaskDispatcher.getInstance().register(frameListener);
        return null;
    }

    /**
     * Asks the WebViewMonitor at index 0 to reattach its WebViewClient.
     */
    public static Object runViewTask(List<Object> args) {
        getArg(args, 0, WebViewMonitor.class).reattachClient();
        return null;
    }

    /**
     * Gets the WebViewMonitor for the WebView at index 0, passing a decoded name and false.
     */
    public static WebViewMonitor createUrlLoader(List<Object> args) {
        WebViewMonitor instance = WebViewMonitor.getInstance(getArg(args, 0, WebView.class), decryptString("", TextUtils.indexOf("", "", 0, 0) + 1805716969, "", "\0\0\0\0", (char) (android.os.Process.myTid() >> 22)).intern(), false);
        return instance;
    }

    /**
     * Returns whatever VideoUtils reports as the touch listener of the View at index 0.
     */
    public static View.OnTouchListener createTouchListener(List<Object> args) {
        View.OnTouchListener touchListener = VideoUtils.getTouchListener(getArg(args, 0, View.class));
        return touchListener;
    }

    // Reads the optional Boolean flag at the given index; a missing flag counts as false.
    // A set flag means the callback runs on the calling thread instead of being posted.
    private static boolean hasArgAt(List<Object> args, int index) {
        // Only the list size decides whether the flag is present. An entry that is present is
        // unboxed as a Boolean.
        if (args.size() > index) {
            return getArg(args, index, Boolean.class).booleanValue();
        }
        return false;
    }

    /**
     * Wraps the function at index 0 and the preset arguments at index 1 in a
     * ViewClickEvent.ClickHandler. Each click passes (handler, event, view) ahead of the preset
     * arguments.
     */
    public final Object createViewListener(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            return new ViewClickEvent.ClickHandler() {
                @Override
                public final void handle(ViewClickEvent event, View view) {
                    callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, event, view}));
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decryptString("", ExpandableListView.getPackedPositionGroup(0L), "", "\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), e);
            return null;
        }
    }

    /**
     * Builds an OnTouchDelegate whose result is the script function's return value read with
     * asBoolean. The script therefore decides what handleTouch returns.
     */
    public final Object createViewTouchListener(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            return new OnTouchListenerProxy.OnTouchDelegate() {
                @Override
                public final boolean handleTouch(OnTouchListenerProxy event, View view, MotionEvent motionEvent) {
                    return callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, event, view, motionEvent})).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decryptString("", ViewConfiguration.getPressedStateDuration() >> 16, "", "\0\0\0\0", (char) (android.os.Process.myPid() >> 22)).intern(), e);
            return null;
        }
    }

    public static View.OnClickListener createClickListener(List<Object> args) {
        View.OnClickListener clickListener = VideoUtils.getClickListener(getArg(args, 0, View.class));
        return clickListener;
    }

    /**
     * Wraps the function at index 0 and the preset arguments at index 1 in an
     * OnLayoutChangeListener. The flag at index 2 chooses between calling inline and posting the
     * call.
     */
    public final Object createLayoutListener(final Environment env, List<Object> args, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(args, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(args, 1);
            final boolean runInline = hasArgAt(args, 2);
            return new View.OnLayoutChangeListener() {
                // This listener's own table and multiplier for its decoder. They shadow the outer
                // fields with the same names.
                private static char[] encodedChars = {};
                private static long indexMultiplier = 6766418437512591242L;

                // Decodes a string from this listener's own character table.
                private static String decodeIndexed(char mask, int length, int offset) {
                    // Uses the same SyncState.lock and SyncState.sequence as the outer
                    // decodeIndexed, so the two decoders cannot interleave.
                    synchronized (SyncState.lock) {
                        char[] cArr = new char[length];
                        SyncState.sequence = 0;
                        while (true) {
                            int index = SyncState.sequence;
                            if (index >= length) {
                                return new String(cArr);
                            }
                            cArr[index] = (char) (int) (encodedChars[offset + index] ^ index * indexMultiplier ^ mask);
                            index++;
                            SyncState.sequence = index;
                        }
                    }
                }

                @Override
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    try {
                        // Ten leading values: the listener, the view, then the new and old bounds,
                        // each in left, top, right, bottom order.
                        Object[] objArr = new Object[10];
                        objArr[0] = this;
                        objArr[1] = view;
                        objArr[2] = Integer.valueOf(left);
                        objArr[3] = Integer.valueOf(top);
                        objArr[4] = Integer.valueOf(right);
                        objArr[5] = Integer.valueOf(bottom);
                        objArr[6] = Integer.valueOf(oldLeft);
                        objArr[7] = Integer.valueOf(oldTop);
                        objArr[8] = Integer.valueOf(oldRight);
                        objArr[9] = Integer.valueOf(oldBottom);
                        // The argument list is finished before branching, so the posted task
                        // captures a complete list.
                        final List<Object> listenerArgs = buildArgs(callbackArgs, objArr);
                        if (!runInline) {
                            // On the posted path the method returns right after queuing, and the
                            // script runs later inside a SafeRunnable.
                            ThreadPoster.runAsync(new SafeRunnable() {
                                @Override
                                public final void execute() {
                                    callback.invoke(ctx, env, listenerArgs);
                                }
                            });
                            return;
                        }
                        callback.invoke(ctx, env, listenerArgs);
                    } catch (Throwable e) {
                        // Any Throwable from building the arguments or from the inline call is
                        // logged with the function's name appended, instead of propagating out of
                        // onLayoutChange.
                        Logger.error(env.getTag(), decodeIndexed((char) (AndroidCharacter.getMirror('0') - 48), 39 - ExpandableListView.getPackedPositionType(0L), ViewConfiguration.getJumpTapTimeout() >> 16).intern() + callback.getName(), e);
                    }
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decodeIndexed((char) Color.green(0), 37 - (KeyEvent.getMaxKeyCode() >> 16), KeyEvent.normalizeMetaState(0) + 88).intern(), e);
            return null;
        }
    }

    /**
     * Reads two script functions (indexes 0 and 1), the preset arguments (index 2) and the inline
     * flag (index 3). These are passed, together with this bridge, the scope and the environment,
     * to a new DualCallbackListener.
     */
    public final Object createDualCallbackListener(Environment env, List<Object> list, Scope ctx) {
        try {
            ScriptFunction firstCallback = getArg(list, 0, ScriptFunction.class);
            ScriptFunction secondCallback = getArg(list, 1, ScriptFunction.class);
            List<Object> callbackArgs = getArgList(list, 2);
            boolean runInline = hasArgAt(list, 3);
            return new DualCallbackListener(this, firstCallback, secondCallback, callbackArgs, runInline, ctx, env);
        } catch (Exception e) {
            Logger.error(env.getTag(), decryptString("", TextUtils.getOffsetAfter("", 0), "", "\0\0\0\0", (char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 62503)).intern(), e);
            return null;
        }
    }

    /**
     * Builds an OnSeekCompleteDelegate that calls the function at index 0 with (delegate, proxy,
     * player) followed by the preset arguments at index 1.
     */
    public final Object createPlayerErrorListener(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            return new OnSeekCompleteListenerProxy.OnSeekCompleteDelegate() {
                @Override
                public final void handleSeekComplete(OnSeekCompleteListenerProxy listener, MediaPlayer mp) {
                    callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, listener, mp}));
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decodeIndexed((char) (19253 - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48, TextUtils.indexOf("", "") + 40).intern(), e);
            return null;
        }
    }

    /**
     * Installs the OnPreparedDelegate at index 1 on the player at index 0. If the flag at index 2
     * is set, the delegate is installed as is. Otherwise a wrapper is installed that posts each
     * call through ThreadPoster.runAsync.
     */
    public final Object attachMediaListener(List<Object> args) {
        MediaPlayer mediaPlayer = getArg(args, 0, MediaPlayer.class);
        final OnPreparedListenerProxy.OnPreparedDelegate delegate = getArg(args, 1, OnPreparedListenerProxy.OnPreparedDelegate.class);
        if (!hasArgAt(args, 2)) {
            VideoUtils.setOnPreparedListener(mediaPlayer, new OnPreparedListenerProxy.OnPreparedDelegate() {
                @Override
                public final void handlePrepared(final OnPreparedListenerProxy listener, final MediaPlayer mp) {
                    ThreadPoster.runAsync(new SafeRunnable() {
                        @Override
                        public final void execute() {
                            delegate.handlePrepared(listener, mp);
                        }
                    });
                }
            });
        } else {
            VideoUtils.setOnPreparedListener(mediaPlayer, delegate);
        }
        return null;
    }

    /**
     * Same as attachMediaListener, but for seek completion. When the flag is set, the delegate
     * goes in directly; otherwise each call is posted.
     */
    public final Object attachSeekCompleteListener(List<Object> args) {
        MediaPlayer mediaPlayer = getArg(args, 0, MediaPlayer.class);
        final OnSeekCompleteListenerProxy.OnSeekCompleteDelegate delegate = getArg(args, 1, OnSeekCompleteListenerProxy.OnSeekCompleteDelegate.class);
        if (hasArgAt(args, 2)) {
            VideoUtils.setOnSeekCompleteListener(mediaPlayer, delegate);
            return null;
        }
        VideoUtils.setOnSeekCompleteListener(mediaPlayer, new OnSeekCompleteListenerProxy.OnSeekCompleteDelegate() {
            @Override
            public final void handleSeekComplete(final OnSeekCompleteListenerProxy listener, final MediaPlayer mp) {
                ThreadPoster.runAsync(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        delegate.handleSeekComplete(listener, mp);
                    }
                });
            }
        });
        return null;
    }

    /**
     * Installs the OnInfoDelegate at index 1 on the player, either directly or behind a posting
     * wrapper, depending on the flag at index 2.
     */
    public final Object attachInfoListener(List<Object> args) {
        MediaPlayer mediaPlayer = getArg(args, 0, MediaPlayer.class);
        final OnInfoListenerProxy.OnInfoDelegate delegate = getArg(args, 1, OnInfoListenerProxy.OnInfoDelegate.class);
        if (hasArgAt(args, 2)) {
            VideoUtils.setOnInfoListener(mediaPlayer, delegate);
            return null;
        }
        VideoUtils.setOnInfoListener(mediaPlayer, new OnInfoListenerProxy.OnInfoDelegate() {
            @Override
            public final boolean handleInfo(final OnInfoListenerProxy listener, final MediaPlayer mp, final int what, final int extra) {
                ThreadPoster.runAsync(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        delegate.handleInfo(listener, mp, what, extra);
                    }
                });
                // The wrapper returns false at once and discards the delegate's own result. Only
                // the inline path lets the delegate decide the return value.
                return false;
            }
        });
        return null;
    }

    /**
     * Installs the click handler at index 1 on the View at index 0, either directly or through a
     * wrapper that posts each click.
     */
    public final Object attachClickListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        final ViewClickEvent.ClickHandler listener = getArg(args, 1, ViewClickEvent.ClickHandler.class);
        if (hasArgAt(args, 2)) {
            VideoUtils.setOnClickListener(view, listener);
            return null;
        }
        VideoUtils.setOnClickListener(view, new ViewClickEvent.ClickHandler() {
            @Override
            public final void handle(final ViewClickEvent event, final View clickedView) {
                ThreadPoster.runAsync(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        listener.handle(event, clickedView);
                    }
                });
            }
        });
        return null;
    }

    /**
     * Installs the touch delegate at index 1 on the View at index 0, either directly or through a
     * posting wrapper.
     */
    public final Object attachTouchListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        final OnTouchListenerProxy.OnTouchDelegate listener = getArg(args, 1, OnTouchListenerProxy.OnTouchDelegate.class);
        if (hasArgAt(args, 2)) {
            VideoUtils.setOnTouchListener(view, listener);
            return null;
        }
        VideoUtils.setOnTouchListener(view, new OnTouchListenerProxy.OnTouchDelegate() {
            @Override
            public final boolean handleTouch(final OnTouchListenerProxy event, final View touchedView, final MotionEvent motionEvent) {
                ThreadPoster.runAsync(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        listener.handleTouch(event, touchedView, motionEvent);
                    }
                });
                // As with the info listener, the posted path always answers false, whatever the
                // delegate later returns.
                return false;
            }
        });
        return null;
    }

    /**
     * Installs the CompletionHandler at index 1 on the player, either directly or through a
     * wrapper that posts each event.
     */
    public final Object attachPreparedListener(List<Object> args) {
        MediaPlayer mediaPlayer = getArg(args, 0, MediaPlayer.class);
        final MediaPreparedEvent.CompletionHandler listener = getArg(args, 1, MediaPreparedEvent.CompletionHandler.class);
        if (hasArgAt(args, 2)) {
            VideoUtils.setMediaPreparedListener(mediaPlayer, listener);
            return null;
        }
        VideoUtils.setMediaPreparedListener(mediaPlayer, new MediaPreparedEvent.CompletionHandler() {
            @Override
            public final void handle(final MediaPreparedEvent event, final MediaPlayer mp) {
                ThreadPoster.runAsync(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        listener.handle(event, mp);
                    }
                });
            }
        });
        return null;
    }

    /**
     * Builds an OnInfoDelegate that passes (delegate, proxy, player, what, extra) ahead of the
     * preset arguments. The script's result, read with asBoolean, becomes handleInfo's return
     * value.
     */
    public final Object createMediaErrorListener(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            return new OnInfoListenerProxy.OnInfoDelegate() {
                @Override
                public final boolean handleInfo(OnInfoListenerProxy listener, MediaPlayer mp, int what, int extra) {
                    return callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, listener, mp, Integer.valueOf(what), Integer.valueOf(extra)})).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decodeIndexed((char) Drawable.resolveOpacity(0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 40, KeyEvent.getMaxKeyCode() >> 16).intern(), e);
            return null;
        }
    }

    /**
     * Builds a BroadcastReceiver that calls the function at index 0 with (receiver, context,
     * intent) ahead of the preset arguments. The call is made inline or posted, depending on the
     * flag at index 2.
     */
    public final Object createReceiver(final Environment env, List<Object> list, final Scope ctx) {
        try {
            final ScriptFunction callback = getArg(list, 0, ScriptFunction.class);
            final List<Object> callbackArgs = getArgList(list, 1);
            final boolean runInline = hasArgAt(list, 2);
            return new BroadcastReceiver() {
                @Override
                public final void onReceive(final Context context, final Intent intent) {
                    if (runInline) {
                        callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{this, context, intent}));
                    } else {
                        // The receiver is captured in a local variable because `this` inside the
                        // SafeRunnable would refer to the runnable rather than the receiver.
                        final BroadcastReceiver receiver = this;
                        ThreadPoster.runAsync(new SafeRunnable() {
                            @Override
                            public final void execute() {
                                callback.invoke(ctx, env, buildArgs(callbackArgs, new Object[]{receiver, context, intent}));
                            }
                        });
                    }
                }
            };
        } catch (Exception e) {
            Logger.error(env.getTag(), decodeIndexed((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), MotionEvent.axisFromString("") + 33, 125 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), e);
            return null;
        }
    }

    /**
     * Builds a reflective proxy of the type at index 0 that forwards to the target at index 1
     * through a ProxyCallHandler. Index 2 is an optional inline flag that defaults to false. Index
     * 3 is an optional handler name.
     */
    public final Object createProxyListener(Environment env, List<Object> args) {
        boolean runInline = false;
        Class type = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        if (args.size() > 2) {
            runInline = getArg(args, 2, Boolean.class).booleanValue();
        }
        String name;
        // With three or fewer arguments, the name falls back to the type's simple name. For
        // example, [Runnable.class, t, true] gives "Runnable".
        if (args.size() <= 3) {
            name = type.getSimpleName();
        } else {
            name = getArg(args, 3, String.class);
        }
        return ReflectionInvoker.createProxy(type, target, new ProxyCallHandler(this, name, runInline, env));
    }
}
