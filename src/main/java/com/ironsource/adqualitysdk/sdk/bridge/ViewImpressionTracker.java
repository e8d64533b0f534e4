/*
 * Tracks impressions for the web views that belong to an item of type T, keeping one
 * WebViewTracker that is either shared by all items or kept per item, as Options.perView chooses.
 * trackImpression gets or creates that tracker, resets it from the current options and then
 * reports a load through the base class. It reports either at once with no web view, or after
 * collecting web views from the subclass and the optional WebViewFinder. When none are found yet,
 * or forceLayout is set, it also listens for layout changes of the item's anchor view. Subclasses
 * supply the tracker, the web view search, the anchor view and the reporter each new tracker
 * forwards to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class ViewImpressionTracker<T> extends BaseImpressionReporter<WebView, T> {
    /**
     * Shared tracker, used only while perView is false.
     */
    private WebViewTracker session;
    /**
     * Per-item trackers when perView is true; weak keys let an entry go once its item is no longer
     * strongly referenced elsewhere.
     */
    private Map<T, WebViewTracker> sessions = new WeakHashMap();
    ViewImpressionTracker<T>.Options options = new Options();
    private WebViewFinder viewFinder;

    public ViewImpressionTracker(WebViewFinder viewFinder) {
        this.viewFinder = viewFinder;
    }

    /**
     * Forwards straight to the base class, without the tracker setup that trackImpression does.
     */
    @Override
    public final void onLoad(JSONObject params, WebView key, T id) { super.onLoad(params, key, id); }

    void trackWithTag(T postId, String tag) {
        this.trackImpression(new JSONObject(), postId, tag);
    }

    final void setViewFinder(WebViewFinder viewFinder) {
        this.viewFinder = viewFinder;
    }

    final void setOptions(ViewImpressionTracker<T>.Options options) {
        this.options = options;
    }

    /**
     * The tracker is looked up, not created, so trackImpression must already have run for this id,
     * or once in shared mode.
     */
    void trackDefault(T id) {
        this.onClose(new JSONObject(), (this.options.perView ? this.sessions.get(id) : this.session).getWebView(), id);
    }

    final void trackImpression(final JSONObject params, final T id, String tag) {
        // The tag is used only when includeHash is set and the tag is non-empty.
        boolean useTag = this.options.includeHash && !TextUtils.isEmpty(this.options.tag);
        WebViewTracker reporter = this.options.perView ? this.sessions.get(id) : this.session;
        // Trackers are created lazily, and setReporter runs only at creation, so later calls reuse
        // the same mapper.
        if (reporter == null) {
            reporter = this.createSession();
            if (this.options.perView) {
                this.sessions.put(id, reporter);
            } else {
                this.session = reporter;
            }

            reporter.setReporter(createMapper());
        }

        // Release and init run on every call, so a reused tracker always picks up the current
        // options.
        reporter.release();
        reporter.init(this.options.tag, this.options.keys, useTag, this.options.trackOnce, this.options.retry, this.options.dedupe);
        reporter.setName(tag);
        // Without waitForLayout no search is made and the load is reported with a null web view.
        if (!this.options.waitForLayout) {
            super.onLoad(params, (WebView)null, id);
        } else {
            List<WebView> webViews = new ArrayList();
            collectWebViews(id, webViews);
            List viewFinderWebViews = new ArrayList();
            if (this.viewFinder != null) {
                viewFinderWebViews = this.viewFinder.findWebViews(id);
            }

            final List<WebView> foundViews = Clock.merge(webViews, viewFinderWebViews);
            // The layout listener is added when nothing was found yet, or when forceLayout asks
            // for it even though web views exist.
            if (foundViews.isEmpty() || this.options.forceLayout) {
                View anchorView = findView(id);
                if (anchorView != null) {
                    // Picks up web views that appear once the anchor view is laid out
                    anchorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            List<WebView> laidOut = new ArrayList<>();
                            ViewImpressionTracker.this.collectWebViews(id, laidOut);
                            // The listener stays registered until a layout pass finds at least one
                            // web view; it then attaches them but reports no further load.
                            if (!laidOut.isEmpty()) {
                                v.removeOnLayoutChangeListener(this);
                                ViewImpressionTracker.this.attachWebViews(id, laidOut);
                            }
                        }
                    });
                }
                // With nothing found, the load is reported now with a null web view, and any later
                // views reach the tracker only through the listener.
                if (foundViews.isEmpty()) {
                    super.onLoad(params, (WebView)null, id);
                    return;
                }
            }

            // foundViews is non-empty here, so get(0) is safe; with posted set, the attach and the
            // load report run later as one Runnable on the handler from
            // ThreadPoster.getMainHandler().
            if (!this.options.posted) {
                this.attachWebViews(id, foundViews);
                super.onLoad(params, foundViews.get(0), id);

            } else {
                ThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ViewImpressionTracker.this.attachWebViews(id, foundViews);
                        ViewImpressionTracker.super.onLoad(params, foundViews.get(0), id);
                    }
                });
            }

        }
    }

    private void attachWebViews(T id, List<WebView> webViews) {
        (this.options.perView ? this.sessions.get(id) : this.session).attachWebViews(webViews);
        // With hashEnabled, the tracker's name becomes the hex hash of the first web view,
        // replacing the tag name set in trackImpression; a hash of 255 gives "ff".
        if (this.options.hashEnabled) {
            (this.options.perView ? this.sessions.get(id) : this.session).setName(Integer.toHexString(webViews.get(0).hashCode()));
        }

    }

    @Override
    protected final String idOf(T r) {
        // withDefaults in the base class calls this when params lack an ID, so trackImpression
        // must have created the tracker before it calls super.onLoad.
        return (this.options.perView ? this.sessions.get(r) : this.session).idOf(r);
    }

    abstract WebViewTracker createSession();

    abstract void collectWebViews(T id, List<WebView> result);

    abstract View findView(T id);

    abstract ImpressionReporter<WebView, T> createMapper();

    /**
     * Each setter returns this, so a configuration can be chained in one expression.
     */
    public class Options {
        private boolean perView;
        private boolean waitForLayout;
        private List<String> keys;
        private String tag;
        private boolean includeHash;
        private boolean trackOnce;
        private boolean hashEnabled;
        private boolean posted;
        private boolean retry;
        private boolean dedupe;
        boolean forceLayout;
        protected List<String> extraKeys = new ArrayList();

        public Options() {
        }

        public final ViewImpressionTracker<T>.Options setDedupe(boolean dedupe) {
            this.dedupe = dedupe;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setPerView(boolean perView) {
            this.perView = perView;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setRetry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setPosted(boolean posted) {
            this.posted = posted;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setKeys(List<String> keys) {
            this.keys = keys;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setIncludeHash(boolean includeHash) {
            this.includeHash = includeHash;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setWaitForLayout(boolean waitForLayout) {
            this.waitForLayout = waitForLayout;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setTrackOnce(boolean trackOnce) {
            this.trackOnce = trackOnce;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setHashEnabled(boolean hashEnabled) {
            this.hashEnabled = hashEnabled;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setForceLayout(boolean forceLayout) {
            this.forceLayout = forceLayout;
            return this;
        }

        public final ViewImpressionTracker<T>.Options setExtraKeys(List<String> extraKeys) {
            // A null list is ignored, keeping the previous list, which starts out empty.
            if (extraKeys != null) {
                this.extraKeys = extraKeys;
            }

            return this;
        }
    }
}
