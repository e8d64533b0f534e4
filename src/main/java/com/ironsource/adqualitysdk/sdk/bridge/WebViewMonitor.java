/*
 * Keeps one monitor per WebView and passes WebView events on to registered callbacks. Creating a
 * monitor wraps the WebView's current clients with a ClientListener and a ChromeListener through a
 * WebViewBridge. Those listeners call the WebViewCallback methods here, which pass each event to
 * every non-null listener. ClientListener reads the package-visible bridgeName and
 * handleNavigation fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewCallback {

    private Set<WebViewCallback> listeners;
    boolean handleNavigation;
    String bridgeName;
    WebViewBridge webViewHandler;
    /**
     * Keys are held weakly, so an entry goes away once its WebView is no longer strongly
     * reachable.
     */
    private static Map<WebView, WebViewMonitor> instances;

    static {
        instances = new WeakHashMap<>();
    }

    private WebViewMonitor(WebView webView, String bridgeName, boolean handleNavigation) {
        this.listeners = new HashSet<>();
        this.bridgeName = bridgeName;
        this.webViewHandler = new WebViewBridge(webView);
        this.handleNavigation = handleNavigation;
        this.webViewHandler.setWebViewClient(new ClientListener(this));
        this.webViewHandler.setWebChromeClient(new ChromeListener(this));
    }

    /**
     * A fresh ClientListener starts with cleared flags and no lastUrl, and is chained onto
     * whatever client the WebView currently has.
     */
    public final void reattachClient() {
        this.webViewHandler.setWebViewClient(new ClientListener(this));
    }

    public final void reattachChromeClient() {
        this.webViewHandler.setWebChromeClient(new ChromeListener(this));
    }

    /**
     * Returns whether the client was successfully attached and will
     * trigger the appropriate WebView callbacks
     *
     * @return true, if the WebViewClient was attached
     */
    public final boolean isAttached() {
        return this.webViewHandler.isClientAttached();
    }

    /**
     * Returns the cached monitor when one exists for this WebView, so bridgeName and
     * handleNavigation take effect only on the first call.
     */
    public static WebViewMonitor getInstance(WebView wv, String bridgeName, boolean handleNavigation) {
        WebViewMonitor monitor = instances.get(wv);
        if (monitor == null) {
            monitor = new WebViewMonitor(wv, bridgeName, handleNavigation);
            instances.put(wv, monitor);
        }

        return monitor;
    }

    /**
     * The set ignores a callback that is already registered.
     */
    public final void addListener(WebViewCallback webViewCallback) {
        this.listeners.add(webViewCallback);
    }

    public final void removeListener(WebViewCallback webViewCallback) {
        this.listeners.remove(webViewCallback);
    }

    public final WebView getWebView() {
        return this.webViewHandler.getWebView();
    }

    public final ClientProvider getClient() {
        return this.webViewHandler.getClient();
    }

    @Override
    public final void onReceivedError(WebView webView, String platformScript, String error) {
        // Iterating a copy lets a listener add or remove callbacks during delivery without a
        // ConcurrentModificationException.
        Set<WebViewCallback> listeners = new HashSet<>(this.listeners);
        for (WebViewCallback listener : listeners) {
            if (listener != null) {
                listener.onReceivedError(webView, platformScript, error);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String currentUrl) {
        for (WebViewCallback listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPageStarted(webView, currentUrl);
            }
        }
    }

    @Override
    public final void onPageReady(WebView webView) {
        for (WebViewCallback listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPageReady(webView);
            }
        }
    }

    /**
     * isNewNavigation comes from ClientListener's check of its load flags and last recorded URL.
     */
    @Override
    public final void onPageVisibilityChanged(WebView webView, String url, boolean isNewNavigation) {
        for (WebViewCallback listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPageVisibilityChanged(webView, url, isNewNavigation);
            }
        }
    }
}
