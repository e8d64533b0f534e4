/*
 * Sits on a WebView in place of the app's chrome client and fans callbacks out to two clients.
 * Only progress changes and JavaScript prompts reach the SDK's delegate, and they reach it before
 * next. Every callback reaches next, and whatever next returns is what the WebView receives.
 * getWebChromeClient exposes next, so code that meets this wrapper can recover the client it
 * replaced.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * The chrome counterpart of ChainedWebViewClient: the SDK's client sees the page's progress and
 * prompts, and every call still reaches the app's own client, whose answer counts.
 */
final class ChromeClientDelegate extends WebChromeClient implements ClientTypes.ChromeClientSource {
    /**
     * next is never null. A missing app client becomes a plain WebChromeClient, whose default
     * implementations then answer every forwarded call.
     */
    private final WebChromeClient next;
    /**
     * delegate is stored as given with no null check, and it is dereferenced only in
     * onProgressChanged and onJsPrompt.
     */
    private final WebChromeClient delegate;

    ChromeClientDelegate(WebChromeClient next, WebChromeClient delegate) {
        this.next = next == null ? new WebChromeClient() : next;
        this.delegate = delegate;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return next;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The delegate is told first, so the SDK sees each progress value before the app's client
        // reacts to it.
        delegate.onProgressChanged(view, newProgress);
        next.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The delegate's return value is discarded. For example, if the delegate returns true and
        // next returns false, the WebView receives false and treats the prompt as unhandled.
        delegate.onJsPrompt(view, url, message, defaultValue, result);
        return next.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // From here on, callbacks bypass the delegate and pass straight through with next's
        // result.
        return next.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return next.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return next.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        next.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        next.onReceivedIcon(view, icon);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Whether a window is created rests entirely on next. The default client returns false, so
        // no window is opened.
        return next.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        next.onCloseWindow(window);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        next.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        next.onHideCustomView();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        next.onPermissionRequest(request);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true commits next to calling filePathCallback later. The wrapper adds no calls
        // of its own.
        return next.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        next.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        next.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onRequestFocus(WebView view) {
        next.onRequestFocus(view);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return next.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        next.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        next.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        next.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        next.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onJsTimeout() {
        // Deprecated platform callbacks such as this one and the three-argument onConsoleMessage
        // are still forwarded, so older app clients keep receiving them.
        return next.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        next.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return next.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return next.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        next.getVisitedHistory(callback);
    }
}
