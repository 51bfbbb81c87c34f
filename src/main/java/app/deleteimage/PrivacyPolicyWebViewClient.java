/*
 * Decides which link navigations PrivacyPolicyActivity's WebView carries out itself, comparing
 * each request with the activity's url field.
 */
package app.deleteimage;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.risingapps.xpsviewerandconverter.activity.PrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // An exact string match with activity.url returns true, which stops the WebView from
        // loading that request. Every other URL goes to the default implementation, which returns
        // false, so the WebView loads it. For example, the same address with a trailing slash
        // added no longer matches.
        return Intrinsics.areEqual(request.getUrl().toString(), activity.url) || super.shouldOverrideUrlLoading(view, request);
    }
}
