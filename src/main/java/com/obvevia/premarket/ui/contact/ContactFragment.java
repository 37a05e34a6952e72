/*
 * Shows the contact page from the app's assets in a WebView and sends every link tap to an outside
 * app rather than letting the WebView follow it. After each page loads, a script writes a fixed
 * text into the element with id "version", and JavaScript is then turned off. Links are chosen by
 * scheme: mailto opens a send-to intent, tel goes to the dial helper, and http or https opens a
 * view intent. The binding comes from a view-binding delegate, so it is valid only between view
 * creation and view destruction.
 */
package com.obvevia.premarket.ui.contact;

import databinding.FragmentContactBinding;

import extensions.PhoneDialer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import com.obvevia.premarket.R;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import logging.ErrorLogger;

import java.util.Locale;

public final class ContactFragment extends Hilt_ContactFragment {
    /**
     * The delegate binds lazily on first access and clears itself with the view's lifecycle, so
     * getBinding() must not be called outside the view's lifetime.
     */
    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new ContactBindingFactory(), UtilsKt.emptyVbCallback());
    static final KProperty[] delegatedProperties;
    static {
        // The property reference is the key that the delegate's getValue expects; it is not read
        // for any other purpose.
        delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(ContactFragment.class, "contactBinding", "getContactBinding()Lcom/obvevia/premarket/databinding/FragmentContactBinding;", 0)) };
    }

    public ContactFragment() {
        super(R.layout.fragment_contact);
    }

    /**
     * Static accessor that the anonymous WebViewClient uses to reach the private binding.
     */
    public static final FragmentContactBinding bindingOf(ContactFragment fragment) {
        return fragment.getBinding();
    }

    private final FragmentContactBinding getBinding(){
        return (FragmentContactBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter( view,"view");
        super.onViewCreated(view, savedInstanceState);
        PhoneDialer.setupToolbar(this, getBinding().header.toolbarLayout.toolbar);
        getBinding().header.title.setText(R.string.contact_title);
        WebView webView = getBinding().webView;
        // Each override returns true, so the WebView does not load any link itself; the intents
        // decide where a tap goes.
        webView.setWebViewClient(new WebViewClientCompat() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onPageFinished(view, url);
                // This script needs JavaScript to be on, which happens just before loadUrl;
                // turning it off right after means scripts in later pages do not run.
                view.evaluateJavascript("document.getElementById('version').innerHTML = '1.10.1'", null);
                ContactFragment.bindingOf(ContactFragment.this).webView.getSettings().setJavaScriptEnabled(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri parse;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                Uri uri = Uri.parse(url);
                CharSequence scheme = uri.getScheme();
                // Without a scheme, lowerCase ends up null or empty, no case matches, and the tap
                // is dropped by the final return true.
                if (scheme != null && scheme.length() != 0) {
                    parse = uri;
                } else {
                    parse = new Uri.Builder().scheme("http").build();
                }
                String uri2 = parse.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                String scheme2 = uri.getScheme();
                String lowerCase = scheme2 != null ? scheme2.toLowerCase(Locale.getDefault()) : null;
                if (lowerCase != null) {
                    // A switch on the hash with equals in each case is how Java matches strings;
                    // equals resolves hash collisions.
                    switch (lowerCase.hashCode()) {
                        case -1081572750:
                            if (lowerCase.equals("mailto")) {
                                Intent intent = new Intent("android.intent.action.SENDTO", uri);

                                // Takes everything after "scheme:", including any query part, as
                                // the recipient list.
                                String substring = uri2.substring(lowerCase.length() + 1);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                String[] strArr = { substring };
                                intent.putExtra("android.intent.extra.EMAIL", strArr);
                                try {
                                    ContactFragment.this.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // With no mail app installed, the error is logged and the tap
                                    // is still marked as handled.
                                    ErrorLogger.INSTANCE.error(e);
                                }
                                return true;
                            }
                            break;
                        case 114715:
                            if (lowerCase.equals("tel")) {
                                // For "tel:123", lowerCase has length 3, so substring(4) passes
                                // "123" to dialPhoneNumber.
                                String substring2 = uri2.substring(lowerCase.length() + 1);
                                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                ContactFragment.this.dialPhoneNumber(substring2);
                                return true;
                            }
                            break;
                        case 3213448:
                            if (lowerCase.equals("http")) {
                                ContactFragment.this.startActivity(new Intent("android.intent.action.VIEW", parse));
                                return true;
                            }
                            break;
                        case 99617003:
                            if (lowerCase.equals("https")) {
                                ContactFragment.this.startActivity(new Intent("android.intent.action.VIEW", parse));
                                return true;
                            }
                            break;
                    }
                }
                // Schemes with no case here are swallowed rather than loaded in the WebView.
                return true;
            }
        });

        // Wide-viewport mode lets the page's viewport meta tag set its layout width.
        webView.getSettings().setUseWideViewPort(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Loads contact.html from the app's assets folder.
        webView.loadUrl("file:///android_asset/contact.html");
    }

}
