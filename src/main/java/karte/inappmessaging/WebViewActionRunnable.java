/*
 * Runs one of two actions on an InAppMessageView, as a Runnable, picked by the mode fixed at
 * construction. Mode 0 dismisses any shown message, attaches the view from obtainWebView and
 * blanks the karte.io cookies. Other modes notify the page script of a page-view change, or hide
 * the current message when none is loaded.
 */
package karte.inappmessaging;

import android.os.Handler;
import android.webkit.CookieManager;

import java.util.Arrays;
import java.util.List;

import logging.Logger2;
import view.task.InAppWebView;
import view.task.MessageDisplayer;
import view.task.MessageWindowDelegate;
import view.task.ViewCleanupTask;
import view.task.WindowHolder;

public final class WebViewActionRunnable implements Runnable {
    /**
     * Zero selects the reset path; any other value selects the page-view path.
     */
    public final int mode;
    public final InAppMessageView webView;

    public WebViewActionRunnable(InAppMessageView webView, int mode) {
        this.mode = mode;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Mode 0 resets the web view and its cookies; any other mode handles a page-view change.
        switch (mode) {
            case 0:
                MessageDisplayer displayer = webView.messageDisplayer;
                if (displayer != null) {
                    displayer.dismiss(true);
                }
                // The dismiss runs before the new view is attached; the value attachWebView
                // returns is not used here.
                webView.attachWebView(webView.obtainWebView());
                CookieManager cookieManager = CookieManager.getInstance();
                // getCookie returns null when the domain has no cookies, and the loop is then
                // skipped.
                String cookieString = cookieManager.getCookie("karte.io");

                if (cookieString != null) {
                    // Entries are split on "; ", so "a=1; b=2" gives "a=1" and "b=2".
                    List<String> names = Arrays.asList(cookieString.split("; "));

                    // Blank the value of every karte.io cookie.
                    for (String namePair : names) {
                        // Blank entries and entries without '=' are skipped, since no name can be
                        // cut from them.
                        if (!namePair.trim().isEmpty() && namePair.contains("=")) {
                            // The name is the text before the first '=', so "a=1" writes "a=;
                            // Domain=karte.io".
                            String name = namePair.substring(0, namePair.indexOf('='));
                            cookieManager.setCookie("karte.io", name + "=; Domain=karte.io");
                        }
                    }

                    // flush writes the changed cookies to persistent storage.
                    cookieManager.flush();
                }

                break;
            default:
                // Only the returned view is acted on; when it is null this path does nothing.
                InAppWebView view = webView.attachWebView(null);
                if (view != null) {
                    if (view.getHasMessage$inappmessaging_release()) {
                        if (webView.window != null) {
                            InAppMessageView.applyVisibility(webView, webView.messageVisible);
                        }
                        Logger2.debug("Karte.IAMWebView", "handleChangePv()", null);
                        view.loadUrl("javascript:window.tracker.handleChangePv();");
                        MessageWindowDelegate delegate = view.windowDelegate;
                        if (delegate != null) {
                            try {
                                // The task is posted only while the view is visible; a failed cast
                                // or post is logged, and setActive(false) still runs.
                                if (view.visible) {
                                    WindowHolder holder = (WindowHolder) delegate;
                                    holder.window.peekDecorView().post(new ViewCleanupTask(holder, 1));
                                }
                            } catch (Exception e) {
                                Logger2.error("Karte.IAMWebView", "Failed to show Window.", e);
                            }
                        }
                        view.setActive(false);
                    } else {
                        Logger2.debug("Karte.InAppMessaging", "Dismiss by reset pv_id", null);
                        // The flag is cleared first, and the hide is posted through the current
                        // view's handler instead of running here.
                        webView.messageVisible = false;
                        InAppMessageView current = InAppMessageView.current;
                        if (current != null) {
                            Handler handler = current.handler;
                            if (handler != null) {
                                handler.post(HideMessageRunnable.instance);
                            }
                        }
                    }
                }
                break;
        }
    }

}
