/*
 * Wraps one WebViewClient, nextClient, so that a second client, delegate, sees each WebView
 * callback before it does. Each override calls the delegate inside a try block and reports any
 * Throwable to ErrorReporter, with a tag and message built by lookupString or decryptString. Most
 * overrides then pass the same arguments to nextClient, or to the base WebViewClient when
 * nextClient is null. The delegate's return values are discarded except in the two
 * shouldOverrideUrlLoading paths, where its answer and a parity-chosen forward flag decide whether
 * the result is true at once or falls back to nextClient. The static decode tables filled in the
 * class initializer are shared by all instances, and call hands out nextClient or delegate by name
 * through the Caller interface.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to the delegate first, reporting its failures, and then to the
 * wrapped client, or to the default behaviour when there is none.
 */
public class ChainedWebViewClient extends WebViewClient implements Caller, ClientProvider {
    /**
     * Static step counters shared by every instance. Each update stores a sum modulo 128, so both
     * stay in 0..127, and the sum's parity chooses between otherwise matching branches in the
     * methods below. Example: with flowCounter at 59, shouldOverrideUrlLoading computes 59 + 1 =
     * 60, which is even, so forward is true.
     */
    private static int flowState = 1;
    /**
     * Updated from flowState, and flowState from it, in alternating steps across the callbacks;
     * neither affects which client is called.
     */
    private static int flowCounter;
    /**
     * Filled once with 628 chars in the static initializer. lookupString reads entries offset
     * through offset + length - 1, so every call must keep that range below 628 or the array
     * access throws.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by each character's position in lookupString. At position 0 the product is zero,
     * so only the key argument masks the first character.
     */
    private static long decodeKey;
    /**
     * Character source that decryptString copies its working range from, starting at params[0] for
     * params[1] chars.
     */
    private static char[] sourceChars;
    /**
     * Receives each callback after the delegate. When null, the base WebViewClient implementation
     * runs instead; getWebViewClient returns this field as it stands.
     */
    private WebViewClient nextClient;
    /**
     * Called first in every callback. Any Throwable from it, including a NullPointerException when
     * the field is null, is caught and reported, so the callback still goes on to nextClient or to
     * the base class.
     */
    private WebViewClient delegate;

    static {
        // String.getBytes with a charset name declares the checked UnsupportedEncodingException.
        // The whole setup therefore sits in a try block, and any failure is rethrown unchanged,
        // which makes class initialization fail.
        try {
            char[] table = new char[628];
            // asCharBuffer reads the bytes as big-endian two-byte chars, so 628 chars need 1256
            // bytes. With fewer bytes, get throws BufferUnderflowException, which reaches the
            // catch below.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 628);
            decodeTable = table;
            decodeKey = -1853886641075824458L;
            sourceChars = new char[]{};
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Stores both clients as given, with no null check. A null nextClient selects the base
     * WebViewClient behaviour in the callbacks, and a null delegate turns each delegate call into
     * a reported failure.
     */
    public ChainedWebViewClient(WebViewClient nextClient, WebViewClient delegate) {
        this.nextClient = nextClient;
        this.delegate = delegate;
    }

    /**
     * Returns the delegate field as an Object; call uses it for the second name it recognises.
     */
    private Object getDelegate() {
        int step = flowCounter + 61;
        flowState = step % 128;
        WebViewClient client;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            client = delegate;
        } else {
            client = delegate;
            try {
                int trap = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return client;
    }

    /**
     * Decides whether shouldOverrideUrlLoadingInternal asks nextClient or the base class. It is
     * true only when nextClient is non-null and its runtime class is not exactly WebViewClient.
     * Example: an anonymous subclass or another ChainedWebViewClient gives true, while new
     * WebViewClient() gives false, so a plain client falls through to the base answer.
     */
    private boolean hasCustomNextClient() {
        int step = flowState + 3;
        int next = step % 128;
        flowCounter = next;
        int parity = step % 2;
        WebViewClient webViewClient = this.nextClient;
        if ((webViewClient != null ? 84 : 12) == 84) {
            next += 63;
            flowState = next % 128;
            int nextParity = next % 2;
            if ((!webViewClient.getClass().equals(WebViewClient.class) ? 0 : 1) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The labelled block lets the catch branch jump past the counter update with break. A failing
     * delegate therefore still reaches the forwarding code below.
     */
    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        int off = 0;
        delegateCall: {
            try {
                delegate.doUpdateVisitedHistory(webView, url, isReload);
            } catch (Throwable e) {
                // The tag and the message both come from lookupString over the static table. Their
                // key, length and offset arguments are folded from framework calls on zero or
                // empty inputs, and intern returns the pooled copy of each string.
                ErrorReporter.report(lookupString((char) (View.MeasureSpec.getMode(0) + 45425),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22, View.resolveSizeAndState(0, 0, 0))
                        .intern(),
                        lookupString((char) (KeyEvent.keyCodeFromString("") + 3562), TextUtils.lastIndexOf("", '0') + 44,
                        246 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), e, false);
                break delegateCall;
            }
            int step = flowCounter + 23;
            flowState = step % 128;
            int parity = step % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // Sends the call to nextClient when it is set and to the base implementation otherwise;
        // exactly one of the two runs after the delegate.
        if ((webViewClient != null ? 1 : off) != 1) {
            super.doUpdateVisitedHistory(webView, url, isReload);
            return;
        }
        webViewClient.doUpdateVisitedHistory(webView, url, isReload);
        int step = flowCounter + 117;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * The parity only chooses between two branches that both call the delegate first, so the
     * delegate sees the resubmission before nextClient does.
     */
    @Override // android.webkit.WebViewClient
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        int step = flowCounter + 73;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 3 : 35;
        int off = 0;
        try {
            if (branch != 3) {
                delegate.onFormResubmission(webView, dontResend, resend);
            } else {
                delegate.onFormResubmission(webView, dontResend, resend);
                ((ChainedWebViewClient) null).superHashCode();
            }
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            // Here the message comes from decryptString with reverse false, while the tag still
            // comes from lookupString. A delegate failure never stops the forwarding below.
            ErrorReporter.report(lookupString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45425),
                    TextUtils.getOffsetAfter("", 0) + 22, ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(),
                    decryptString("",
                    false, new int[]{}).intern(), e, false);
        }
        // nextClient receives the same dontResend and resend Message pair the delegate received.
        // The base class gets them only when nextClient is null.
        WebViewClient webViewClient = this.nextClient;
        if (webViewClient != null) {
            webViewClient.onFormResubmission(webView, dontResend, resend);
            int nextStep = flowCounter + 73;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : off) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onFormResubmission(webView, dontResend, resend);
    }

    /**
     * Runs for each resource the WebView loads, so a delegate that keeps throwing produces one
     * report per resource before forwarding continues.
     */
    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView webView, String url) {
        delegateCall: {
            try {
                delegate.onLoadResource(webView, url);
            } catch (Throwable e) {
                char key = (char) (45424 - TextUtils.lastIndexOf("", '0', 0));
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 23;
                float pointLength = PointF.length(0.0F, 0.0F);
                // The tag length is 23 plus lastIndexOf on an empty string, and the tag offset is
                // the sign of PointF.length(0, 0). Both feed lookupString like the other tags.
                ErrorReporter.report(lookupString(key, length, pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1).intern(),
                        decryptString("",
                        true, new int[]{}).intern(), e, false);
                break delegateCall;
            }
            int step = flowCounter + 53;
            flowState = step % 128;
            int parity = step % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // A non-null nextClient gets the call and the method returns early. The base call below
        // runs only when nextClient is null.
        if ((webViewClient != null ? 77 : 48) != 48) {
            int step = flowCounter + 97;
            flowState = step % 128;
            int parity = step % 2;
            webViewClient.onLoadResource(webView, url);
            return;
        }
        super.onLoadResource(webView, url);
        int step = flowState + 59;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Needs API 23, per the annotation. The delegate and then nextClient, or the base class,
     * receive the same url.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView webView, String url) {
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        try {
            delegate.onPageCommitVisible(webView, url);
        } catch (Throwable e) {
            // The report is built even though nothing is rethrown, so a delegate failure here
            // never reaches the WebView.
            ErrorReporter.report(lookupString((char) (TextUtils.lastIndexOf("", '0') + 45426), ImageFormat.getBitsPerPixel(0) + 23,
                    View.combineMeasuredStates(0, 0)).intern(),
                    decryptString("",
                    true, new int[]{}).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // Forwarding follows the same null test as the other callbacks: nextClient when present,
        // base class otherwise.
        if ((webViewClient != null ? 80 : 17) != 17) {
            int nextStep = flowCounter + 25;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            webViewClient.onPageCommitVisible(webView, url);
            return;
        }
        super.onPageCommitVisible(webView, url);
    }

    /**
     * The delegate sees the finished page first. Its exceptions are reported under a tag from
     * lookupString and a message from a second lookupString range.
     */
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        int off = 0;
        try {
            delegate.onPageFinished(webView, url);
        } catch (Throwable e) {
            // Key, length and offset for the tag are computed into locals before the lookupString
            // call. Only their combined values matter to the decoded text.
            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 45426);
            int length = 21 - (byte) KeyEvent.getModifierMetaStateMask();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(lookupString(key, length, -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                    lookupString((char) View.resolveSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 35,
                    132 - ExpandableListView.getPackedPositionType(0L)).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // The inverted test sends a null nextClient to the base onPageFinished; otherwise the code
        // after this block forwards to nextClient.
        if ((webViewClient != null ? 73 : 3) != 73) {
            super.onPageFinished(webView, url);
            int step = flowState + 67;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                try {
                    ((ChainedWebViewClient) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        int step = flowState + 29;
        flowCounter = step % 128;
        int branch = step % 2 != 0 ? 1 : off;
        webViewClient.onPageFinished(webView, url);
        if (branch == 1) {
            try {
                ((ChainedWebViewClient) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Passes url and favicon unchanged to the delegate and then to nextClient, or to the base
     * class when there is none.
     */
    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        int on = 1;
        try {
            delegate.onPageStarted(webView, url, favicon);
        } catch (Throwable e) {
            char key = (char) (TextUtils.getTrimmedLength("") + 45425);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(lookupString(key, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23,
                    -1 - ImageFormat.getBitsPerPixel(0)).intern(),
                    decryptString("",
                    true, new int[]{}).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // With on set to 1, the test is true exactly when nextClient is non-null.
        if ((webViewClient == null ? 0 : on) != 0) {
            int step = flowState + 103;
            flowCounter = step % 128;
            int branch = step % 2 != 0 ? 18 : 75;
            webViewClient.onPageStarted(webView, url, favicon);
            if (branch != 18) {
                return;
            }
            try {
                int trap = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onPageStarted(webView, url, favicon);
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Needs API 21. With no nextClient, the base WebViewClient handles the request, and its
     * documented default is to cancel it without a client certificate. The same ClientCertRequest
     * object reaches both the delegate and nextClient.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
        int off = 0;
        try {
            delegate.onReceivedClientCertRequest(webView, request);
        } catch (Throwable e) {
            char key = (char) (45425 - TextUtils.indexOf("", "", 0));
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so adding 16777238 gives a
            // length of 22. That matches the tag length most other reports pass to lookupString.
            int length = Color.rgb(0, 0, 0) + 16777238;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = lookupString(key, length, packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            char messageKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int messageLength = 48 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The message offset adds the sign of currentThreadTimeMillis compared with -1 to 327.
            // The result feeds lookupString like the other arguments.
            ErrorReporter.report(tag,
                    lookupString(messageKey, messageLength, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 327)
                    .intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // Forwards to nextClient when it is set; the base handler runs only after this block is
        // skipped.
        if ((webViewClient != null ? 1 : off) != 0) {
            int step = flowState + 41;
            flowCounter = step % 128;
            int branch = step % 2 != 0 ? 75 : 16;
            webViewClient.onReceivedClientCertRequest(webView, request);
            if (branch != 16) {
                try {
                    ((ChainedWebViewClient) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = flowCounter + 9;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        super.onReceivedClientCertRequest(webView, request);
    }

    /**
     * Older error callback that takes an int error code and description. The newer
     * WebResourceError overload further down follows the same delegate-then-forward order.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        int step = flowCounter + 15;
        flowState = step % 128;
        int parity = step % 2;
        int on = 1;
        // The parity picks which delegate branch runs. Both branches invoke the delegate with the
        // same four arguments before anything else.
        int branch = parity == 0 ? 0 : 1;
        try {
            if (branch != 1) {
                delegate.onReceivedError(webView, errorCode, description, failingUrl);
                int trap = 40 / 0;
            } else {
                delegate.onReceivedError(webView, errorCode, description, failingUrl);
            }
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(lookupString((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45425),
                    22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(),
                    lookupString((char) (39871 - MotionEvent.axisFromString("")), View.MeasureSpec.getSize(0) + 36,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 210).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // A non-null nextClient receives the error and the method returns. The base class sees the
        // error only when nextClient is null.
        if ((webViewClient == null ? 0 : on) != 0) {
            int nextStep = flowCounter + 45;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            webViewClient.onReceivedError(webView, errorCode, description, failingUrl);
            int lastStep = flowState + 67;
            flowCounter = lastStep % 128;
            int lastParity = lastStep % 2;
            return;
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    /**
     * The delegate and nextClient share one HttpAuthHandler. With neither a nextClient nor a
     * handler response, the base WebViewClient's documented default cancels the request.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        delegateCall: {
            try {
                delegate.onReceivedHttpAuthRequest(webView, handler, host, realm);
            } catch (Throwable e) {
                char key = (char) (TextUtils.lastIndexOf("", '0') + 45426);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The tag length is 22 minus the sign of complexToFraction(0, 0, 0), with
                // Color.blue(0) as the offset. The message uses a separate lookupString range.
                ErrorReporter.report(lookupString(key, 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), Color.blue(0))
                        .intern(),
                        lookupString((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 46, 375 - TextUtils.indexOf("", '0', 0)).intern(),
                        e, false);
                break delegateCall;
            }
            int nextStep = flowState + 91;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // Forwards to nextClient and returns when it is set. Otherwise control falls through to
        // the base handler below.
        if ((webViewClient != null ? 14 : 47) != 47) {
            int nextStep = flowState + 81;
            flowCounter = nextStep % 128;
            int branch = nextStep % 2 != 0 ? 1 : 0;
            webViewClient.onReceivedHttpAuthRequest(webView, handler, host, realm);
            if (branch != 1) {
                return;
            }
            try {
                int trap = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Base behaviour applies only without a nextClient.
        super.onReceivedHttpAuthRequest(webView, handler, host, realm);
    }

    /**
     * Needs API 23. HTTP error responses reach the delegate first; failures are reported and then
     * the same request and response go on.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        int on = 1;
        try {
            delegate.onReceivedHttpError(webView, request, errorResponse);
        } catch (Throwable e) {
            // The tag key adds AndroidCharacter.getMirror('0') to a constant, so it depends on
            // that mirror lookup returning the same char every time.
            String tag = lookupString((char) (AndroidCharacter.getMirror('0') + 45377),
                    22 - (ViewConfiguration.getWindowTouchSlop() >> 8), View.resolveSizeAndState(0, 0, 0)).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int length = 40 - Drawable.resolveOpacity(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            // The message offset is 548 plus the sign of AudioTrack.getMinVolume(). The tag was
            // computed first into a local.
            ErrorReporter.report(tag, lookupString(key, length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 548).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // nextClient, when set, receives the error and the method returns. The base call below
        // handles only the null case.
        if ((webViewClient != null ? 74 : 40) != 40) {
            int step = flowCounter + 3;
            flowState = step % 128;
            int branch = step % 2 != 0 ? 0 : on;
            webViewClient.onReceivedHttpError(webView, request, errorResponse);
            if (branch != 0) {
                try {
                    int trap = 42 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        super.onReceivedHttpError(webView, request, errorResponse);
        int step = flowCounter + 41;
        flowState = step % 128;
        if ((step % 2 == 0 ? 35 : 18) != 18) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Login requests get the same treatment as other callbacks: delegate first, a report on
     * failure, then nextClient or the base class.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        int off = 0;
        delegateCall: {
            try {
                delegate.onReceivedLoginRequest(webView, realm, account, args);
            } catch (Throwable e) {
                char key = (char) (45425 - KeyEvent.normalizeMetaState(0));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ErrorReporter.report(lookupString(key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(),
                        lookupString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 505 - Color.green(0)).intern(), e, false);
                break delegateCall;
            }
            int step = flowCounter + 103;
            flowState = step % 128;
            int parity = step % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // The inverted test sends a null nextClient to the base class. Any other value falls
        // through to the direct call at the end.
        if ((webViewClient != null ? 1 : off) != 1) {
            super.onReceivedLoginRequest(webView, realm, account, args);
            int step = flowState + 11;
            flowCounter = step % 128;
            int parity = step % 2;
            return;
        }
        webViewClient.onReceivedLoginRequest(webView, realm, account, args);
    }

    /**
     * SSL errors reach the delegate and then nextClient with the same SslErrorHandler. The shared
     * handler means both clients can act on it.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        delegateCall: {
            try {
                delegate.onReceivedSslError(webView, handler, error);
            } catch (Throwable e) {
                ErrorReporter.report(lookupString((char) (45425 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        View.resolveSizeAndState(0, 0, 0) + 22, ViewConfiguration.getEdgeSlop() >> 16).intern(),
                        lookupString((char) (ViewConfiguration.getLongPressTimeout() >> 16), 39 - View.resolveSize(0, 0),
                        TextUtils.getOffsetAfter("", 0) + 289).intern(), e, false);
                break delegateCall;
            }
            int step = flowCounter + 83;
            flowState = step % 128;
            int parity = step % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // A present nextClient decides the SSL outcome and the method returns immediately.
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(webView, handler, error);
            return;
        }
        // Without a nextClient, the base WebViewClient's documented default cancels the load.
        super.onReceivedSslError(webView, handler, error);
        int step = flowState + 41;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 47 : 56) != 47) {
            return;
        }
        try {
            int trap = 29 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Needs API 26. The delegate's boolean answer is discarded; only nextClient or the fixed value
     * below decides the result.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        int step = flowCounter + 57;
        flowState = step % 128;
        int parity = step % 2;
        delegateCall: {
            try {
                delegate.onRenderProcessGone(webView, detail);
            } catch (Throwable e) {
                ErrorReporter.report(lookupString((char) (Color.green(0) + 45425), (ViewConfiguration.getTouchSlop() >> 8) + 22,
                        ViewConfiguration.getTapTimeout() >> 16).intern(),
                        lookupString((char) TextUtils.indexOf("", "", 0), 40 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        MotionEvent.axisFromString("") + 589).intern(), e, false);
                break delegateCall;
            }
            int nextStep = flowState + 121;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        if ((webViewClient != null ? 1 : 0) != 1) {
            // With no nextClient, the method answers true without asking the base class. Per the
            // platform contract, that tells the WebView the host handled the render process loss,
            // so the app is not terminated.
            return true;
        }
        int nextStep = flowCounter + 7;
        flowState = nextStep % 128;
        int branch = nextStep % 2 == 0 ? 79 : 98;
        // nextClient's own answer becomes the result and is returned on both parity branches.
        boolean handled = webViewClient.onRenderProcessGone(webView, detail);
        if (branch != 98) {
            try {
                int trap = 96 / 0;
                return handled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handled;
    }

    /**
     * Scale changes pass the old and new scale unchanged through the delegate and then to
     * nextClient or the base class.
     */
    @Override // android.webkit.WebViewClient
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        int step = flowCounter + 51;
        flowState = step % 128;
        int parity = step % 2;
        delegateCall: {
            try {
                delegate.onScaleChanged(webView, oldScale, newScale);
            } catch (Throwable e) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ErrorReporter.report(lookupString((char) (45426 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        22 - KeyEvent.keyCodeFromString(""), Gravity.getAbsoluteGravity(0, 0)).intern(),
                        decryptString("",
                        true, new int[]{}).intern(), e, false);
                break delegateCall;
            }
            int nextStep = flowState + 25;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // The test is true when nextClient is null, which selects the base class; otherwise both
        // parity branches below call nextClient.
        if ((webViewClient != null ? 40 : 81) != 40) {
            super.onScaleChanged(webView, oldScale, newScale);
            return;
        }
        int nextStep = flowCounter + 9;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            webViewClient.onScaleChanged(webView, oldScale, newScale);
            try {
                ((ChainedWebViewClient) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        webViewClient.onScaleChanged(webView, oldScale, newScale);
    }

    /**
     * The delegate is called on both parity branches before any forwarding. A failure is reported
     * with a decryptString message built from a null input, so that decoder skips its flag loop.
     */
    @Override // android.webkit.WebViewClient
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        int step = flowCounter + 59;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 23 : 18;
        int on = 1;
        delegateCall: {
            try {
                if (branch != 23) {
                    delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
                } else {
                    delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
                    ((ChainedWebViewClient) null).superHashCode();
                }
            } catch (Throwable e) {
                ErrorReporter.report(lookupString((char) ((android.os.Process.myTid() >> 22) + 45425), TextUtils.indexOf("", "", 0, 0) + 22,
                        -1 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                        decryptString(null, true, new int[]{}).intern(), e, false);
                break delegateCall;
            }
            int nextStep = flowCounter + 87;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // With on set to 1, the test is true exactly when nextClient is non-null.
        if ((webViewClient == null ? 0 : on) != 0) {
            webViewClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
            return;
        }
        super.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    /**
     * Unhandled key events follow the same order: delegate, a report on failure, then nextClient
     * or the base class.
     */
    @Override // android.webkit.WebViewClient
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        int step = flowState + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            delegate.onUnhandledKeyEvent(webView, event);
        } catch (Throwable e) {
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 45425);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The tag length is 22 minus the sign of complexToFraction(0, 0, 0), and the offset is
            // getPackedPositionType(0L). The message key adds a sign term to 64459.
            String tag = lookupString(key, 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    ExpandableListView.getPackedPositionType(0L)).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(tag,
                    lookupString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 64459),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39,
                    464 - TextUtils.indexOf("", '0')).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // A null nextClient leads to the base handler and an early return. A set one receives the
        // event after the counter step.
        if ((webViewClient != null ? 64 : 57) != 64) {
            super.onUnhandledKeyEvent(webView, event);
            return;
        }
        int nextStep = flowState + 105;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        webViewClient.onUnhandledKeyEvent(webView, event);
    }

    /**
     * String-based intercept hook, which the platform has deprecated in favour of the
     * WebResourceRequest overload below.
     */
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            // The delegate's response is discarded. Only nextClient, or the base class with its
            // default of null meaning a normal load, can supply the response the WebView uses.
            delegate.shouldInterceptRequest(webView, url);
        } catch (Throwable e) {
            ErrorReporter.report(lookupString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 45426),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 22, android.os.Process.myPid() >> 22).intern(),
                    lookupString((char) (View.resolveSizeAndState(0, 0, 0) + 19005), (android.os.Process.myTid() >> 22) + 43,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 168).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // The test is true when nextClient is null. The base response is then returned from either
        // parity branch.
        if ((webViewClient != null ? 5 : 50) != 5) {
            WebResourceResponse response = super.shouldInterceptRequest(webView, url);
            int step = flowState + 99;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 89 : 39) != 39) {
                try {
                    int length = ((Object[]) null).length;
                    return response;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return response;
        }
        int step = flowCounter + 3;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        // nextClient's response, possibly null, becomes the result.
        WebResourceResponse response = webViewClient.shouldInterceptRequest(webView, url);
        if (branch != 1) {
            return response;
        }
        try {
            int trap = 63 / 0;
            return response;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The delegate's boolean answer is discarded. The result comes only from nextClient or from
     * the base class.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        int off = 0;
        delegateCall: {
            try {
                // A delegate exception is reported and then skips the counter update through the
                // labelled break.
                delegate.shouldOverrideKeyEvent(webView, event);
            } catch (Throwable e) {
                String tag = lookupString((char) (45425 - KeyEvent.getDeadChar(0, 0)),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22, KeyEvent.getMaxKeyCode() >> 16)
                        .intern();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ErrorReporter.report(tag,
                        lookupString((char) (32329
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43,
                        422 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e, false);
                break delegateCall;
            }
            int step = flowState + 47;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        WebViewClient webViewClient = this.nextClient;
        // A null nextClient leaves the decision to the base class. Otherwise nextClient's answer
        // is returned directly below.
        if ((webViewClient != null ? 1 : off) != 1) {
            boolean shouldOverrideKeyEvent = super.shouldOverrideKeyEvent(webView, event);
            int step = flowCounter + 39;
            flowState = step % 128;
            int parity = step % 2;
            return shouldOverrideKeyEvent;
        }
        return webViewClient.shouldOverrideKeyEvent(webView, event);
    }

    /**
     * The parity of flowCounter + 1 sets forward. Example: flowCounter 59 gives 60, even, so
     * forward is true; flowCounter 60 gives 61, odd, so forward is false.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int step = flowCounter + 1;
        flowState = step % 128;
        return (step % 2 == 0 ? 0 : 1) != 1 ? shouldOverrideUrlLoadingInternal(webView, url, true)
                : shouldOverrideUrlLoadingInternal(webView, url, false);
    }

    /**
     * Looks up one of the two clients by name for the Caller interface. Each name is decoded by
     * decryptString and interned before comparison.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Caller
    public final Object call(String name, List<Object> list, CommandHandler commandHandler) {
        int index = -1;
        // Switches on the hash first and confirms with equals, so an unrelated name that shares a
        // hash still ends with index -1.
        int hashCode = name.hashCode();
        if (hashCode != 368095040) {
            if (hashCode == 381550901
                    && (name.equals(decryptString("",
                    true, new int[]{}).intern()) ? 67 : 47) != 47) {
                int step = flowCounter + 67;
                flowState = step % 128;
                int parity = step % 2;
                index = 0;
            }
        } else if ((name.equals(decryptString("", false,
                new int[]{}).intern()) ? 73 : 84) == 73) {
            index = 1;
        }
        // Index 0 returns nextClient through getWebViewClient, index 1 returns the delegate, and
        // any other name yields null.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            Object delegate = getDelegate();
            int step = flowState + 17;
            flowCounter = step % 128;
            int parity = step % 2;
            return delegate;
        }
        return getWebViewClient();
    }

    /**
     * Returns nextClient for ClientProvider and for call's first recognised name, possibly null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ClientProvider
    public final WebViewClient getWebViewClient() {
        int step = flowState + 101;
        flowCounter = step % 128;
        WebViewClient webViewClient;
        if ((step % 2 != 0 ? 18 : 34) != 34) {
            webViewClient = this.nextClient;
            try {
                int trap = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            webViewClient = this.nextClient;
        }
        return webViewClient;
    }

    /**
     * Works out the String-based override answer. A true delegate answer, or a false one with
     * forward set, leads to the chained step and an answer of true. A false answer with forward
     * clear, or a failure, leads to the fallback, where nextClient, if it is a subclass, or else
     * the base class gives the answer.
     */
    private boolean shouldOverrideUrlLoadingInternal(WebView webView, String url, boolean forward) {
        int off = 0;
        fallback: {
            Throwable e;
            failed: {
                overridden: {
                    try {
                        // A true answer from the delegate skips the forward test and goes straight
                        // to the chained step.
                        if (delegate.shouldOverrideUrlLoading(webView, url)) {
                            break overridden;
                        }
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    int step = flowState + 107;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    // With a false delegate answer and forward false, control leaves for the
                    // fallback. With forward true, it goes on as if the delegate had said true.
                    if (!forward) {
                        break fallback;
                    }
                }
                nested: {
                    try {
                        WebViewClient webViewClient = this.nextClient;
                        // Only a nextClient that is itself a ChainedWebViewClient is called here,
                        // through its internal method with forward true. Its boolean result is
                        // discarded, so that client's delegate and later links see the URL but do
                        // not change this answer.
                        if ((webViewClient instanceof ChainedWebViewClient ? 0 : 1) == 1) {
                            break nested;
                        }
                        ((ChainedWebViewClient) webViewClient).shouldOverrideUrlLoadingInternal(webView, url, true);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    int step = flowState + 79;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
                // Reaching this point means the answer is true. The WebView then treats the URL as
                // handled and does not load it.
                int step = flowState + 103;
                flowCounter = step % 128;
                if ((step % 2 == 0 ? 1 : off) != 0) {
                    return true;
                }
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // Reached only when the delegate or the chained call threw. The failure is reported,
            // and the decision falls to the fallback below.
            ErrorReporter.report(lookupString((char) ((android.os.Process.myPid() >> 22) + 45425), TextUtils.lastIndexOf("", '0', 0) + 23,
                    -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    decryptString("",
                    false, new int[]{}).intern(), e, false);
        }
        // Fallback decision: a subclassed nextClient answers for itself. Otherwise the base class
        // answers, whose documented default of false lets the WebView load the URL.
        if ((hasCustomNextClient() ? 54 : 24) == 54) {
            int step = flowState + 115;
            flowCounter = step % 128;
            int parity = step % 2;
            boolean shouldOverride;
            try {
                // hasCustomNextClient has just confirmed nextClient is non-null, so this
                // dereference relies on that check running first.
                shouldOverride = this.nextClient.shouldOverrideUrlLoading(webView, url);
            } catch (Throwable e) {
                ErrorReporter.report(lookupString((char) (45425 - (KeyEvent.getMaxKeyCode() >> 16)), 22 - View.getDefaultSize(0, 0),
                        ViewConfiguration.getTapTimeout() >> 16).intern(),
                        decryptString("",
                        true, new int[]{}).intern(), e, false);
                // A throwing nextClient is reported and replaced by the base answer instead of
                // reaching the WebView.
                return super.shouldOverrideUrlLoading(webView, url);
            }
            int nextStep = flowState + 121;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return shouldOverride;
        }
        // Used both for a null nextClient and for a plain WebViewClient one.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Needs API 24. It is the WebResourceRequest counterpart of shouldOverrideUrlLoadingInternal,
     * with one difference: its fallback forwards to any non-null nextClient, with no subclass
     * test.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private boolean shouldOverrideRequestInternal(WebView webView, WebResourceRequest request, boolean forward) {
        int step = flowState + 111;
        flowCounter = step % 128;
        int branch = step % 2 != 0 ? 99 : 97;
        fallback: {
            try {
                overridden: {
                    // Both parity branches ask the delegate first. A true answer skips the forward
                    // test.
                    if (branch != 97) {
                        boolean shouldOverride = delegate.shouldOverrideUrlLoading(webView, request);
                        ((ChainedWebViewClient) null).superHashCode();
                        if (shouldOverride) {
                            break overridden;
                        }
                    } else if (delegate.shouldOverrideUrlLoading(webView, request)) {
                        break overridden;
                    }
                    // As in the String version, a false delegate answer with forward false goes to
                    // the fallback. With forward true, it continues to the chained step.
                    if ((forward ? 1 : 0) == 0) {
                        break fallback;
                    }
                }
                // A chained nextClient sees the request through its own internal method with
                // forward true. Its result is ignored.
                WebViewClient webViewClient = this.nextClient;
                if ((webViewClient instanceof ChainedWebViewClient ? 79 : 15) != 15) {
                    ((ChainedWebViewClient) webViewClient).shouldOverrideRequestInternal(webView, request, true);
                }
            } catch (Throwable e) {
                // A Throwable from the delegate or the chained call is reported, and control goes
                // straight to the fallback below.
                char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 45425);
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(lookupString(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21,
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern(),
                        lookupString((char) (42513 - TextUtils.getOffsetAfter("", 0)), TextUtils.lastIndexOf("", '0') + 55,
                        TextUtils.getOffsetAfter("", 0) + 22).intern(), e, false);
                break fallback;
            }
            // Without a failure, control arrives here and the answer is true.
            int nextStep = flowCounter + 7;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 44 : 7) != 44) {
                return true;
            }
            try {
                ((ChainedWebViewClient) null).superHashCode();
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        WebViewClient webViewClient = this.nextClient;
        // Any non-null nextClient answers, including a plain WebViewClient.
        if ((webViewClient != null ? 0 : 1) != 1) {
            int nextStep = flowState + 37;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
            try {
                // If nextClient throws, the error is reported and execution drops to the base
                // answer below.
                return webViewClient.shouldOverrideUrlLoading(webView, request);
            } catch (Throwable e) {
                ErrorReporter.report(lookupString((char) (45424 - (byte) KeyEvent.getModifierMetaStateMask()),
                        (KeyEvent.getMaxKeyCode() >> 16) + 22, android.os.Process.myPid() >> 22).intern(),
                        lookupString((char) Gravity.getAbsoluteGravity(0, 0), View.getDefaultSize(0, 0) + 56,
                        Color.green(0) + 76).intern(), e, false);
            }
        }
        // Base answer, used when nextClient is null or threw.
        boolean shouldOverride = super.shouldOverrideUrlLoading(webView, request);
        int nextStep = flowCounter + 27;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((ChainedWebViewClient) null).superHashCode();
                return shouldOverride;
            } catch (Throwable e) {
                throw e;
            }
        }
        return shouldOverride;
    }

    /**
     * Needs API 24. The parity of flowCounter + 9 sets forward. Example: flowCounter 1 gives 10,
     * even, so forward is true; flowCounter 2 gives 11, odd, so forward is false.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        int step = flowCounter + 9;
        flowState = step % 128;
        return shouldOverrideRequestInternal(webView, request, (step % 2 == 0 ? 79 : 77) != 77);
    }

    /**
     * Needs API 21. The delegate's response is discarded in both parity branches; the result comes
     * from nextClient or from the base class.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        int step = flowCounter + 83;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 64 : 80;
        int off = 0;
        try {
            if (branch != 64) {
                delegate.shouldInterceptRequest(webView, request);
            } else {
                delegate.shouldInterceptRequest(webView, request);
                int trap = 78 / 0;
            }
        } catch (Throwable e) {
            ErrorReporter.report(lookupString((char) (ExpandableListView.getPackedPositionChild(0L) + 45426), 22 - Color.green(0),
                    View.resolveSize(0, 0)).intern(),
                    lookupString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19005),
                    View.combineMeasuredStates(0, 0) + 43, 167 - (android.os.Process.myTid() >> 22)).intern(), e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // With off at 0, the test is true exactly when nextClient is non-null, whose response is
        // returned.
        if ((webViewClient != null ? 1 : off) != 0) {
            int nextStep = flowCounter + 113;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
            return webViewClient.shouldInterceptRequest(webView, request);
        }
        return super.shouldInterceptRequest(webView, request);
    }

    /**
     * Needs API 23. It is the request-based error callback: delegate first, a report on failure,
     * then forwarding.
     */
    @Override // android.webkit.WebViewClient
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        int step = flowState + 95;
        flowCounter = step % 128;
        int parity = step % 2;
        int off = 0;
        try {
            delegate.onReceivedError(webView, request, error);
        } catch (Throwable e) {
            char key = (char) (45425 - View.MeasureSpec.getSize(0));
            int length = 21 - ExpandableListView.getPackedPositionChild(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = lookupString(key, length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern();
            char messageKey = (char) (39871 - (byte) KeyEvent.getModifierMetaStateMask());
            int messageLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(tag, lookupString(messageKey, messageLength, 210 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                    e, false);
        }
        WebViewClient webViewClient = this.nextClient;
        // The inverted test sends a null nextClient to the base onReceivedError. Any other value
        // falls through to the direct call at the end.
        if ((webViewClient == null ? 1 : off) != 0) {
            super.onReceivedError(webView, request, error);
            int nextStep = flowState + 69;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        webViewClient.onReceivedError(webView, request, error);
    }

    // Decodes a string from the shared source table using the given offset, length, shift and rotation.
    private static String decryptString(String str, boolean reverse, int[] params) {
        try {
            // The bytes of str act as per-position flags for the decode loop below, so str must
            // supply at least length bytes. A null str skips that loop entirely.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            // Every loop index is kept in the static SharedLocks.counter. All the work therefore
            // has to stay inside this lock, or concurrent calls would overwrite each other's
            // position.
            synchronized (SharedLocks.lock) {
                // params must hold at least four ints: start, length, shift and rotation, in that
                // order. start + length must lie within sourceChars, or arraycopy throws.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = sourceChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    while (true) {
                        int index = SharedLocks.counter;
                        if (index >= length) {
                            break;
                        }
                        // Each char is doubled, plus one when its flag byte is 1, minus the
                        // previous decoded char. Example: with chars {3, 5} and flags {1, 0}, the
                        // first char becomes 3 * 2 + 1 - 0 = 7 and the second 5 * 2 - 7 = 3.
                        if (bytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        SharedLocks.counter = index;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places. Example: for [x, y, z] with rotation 1,
                    // tail is 2, copy[0] moves to index 2 and copy[1..2] to indexes 0..1, giving
                    // [y, z, x]. A rotation above length makes tail negative and arraycopy throw.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so the two steps cannot be swapped without
                // changing the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedLocks.counter = 0;
                    while (true) {
                        int index = SharedLocks.counter;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        SharedLocks.counter = index;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char. The shift > 0 test means a zero or negative
                // shift leaves the chars unchanged.
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (true) {
                        int index = SharedLocks.counter;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        SharedLocks.counter = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Any failure, such as a bad charset name or an out-of-range copy, leaves through
            // rethrow unchanged.
            throw rethrow(t);
        }
    }

    // Decodes a string from the static table by XOR with the key and the position-scaled decode key.
    private static String lookupString(char key, int length, int offset) {
        // The position is held in the static SyncState.sequence, so the whole loop runs under
        // SyncState.lock.
        synchronized (SyncState.lock) {
            char[] chars = new char[length];
            SyncState.sequence = 0;
            while (true) {
                int index = SyncState.sequence;
                if (index >= length) {
                    return new String(chars);
                }
                // index * decodeKey is a long product, so the XOR runs in 64 bits, and the (int)
                // then (char) casts keep only the low 16 bits. Example: at index 0 the product is
                // 0, so the char is decodeTable[offset] ^ key.
                chars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ key);
                index++;
                SyncState.sequence = index;
            }
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * as is without wrapping. The RuntimeException return type lets callers write throw rethrow(t)
     * and satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode for the code paths above that invoke it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
