package com.belmero.whiteflix.core.custom.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * TargetApi only silences lint; createConfigurationContext, called in the constructor below, needs
 * API 17 or later at run time.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopFixedWebView extends WebView {
	public LollipopFixedWebView( Context context,  AttributeSet attrs)
	{
		// Mask 4 keeps attrs and sets defStyleAttr to 0; mask 6 in the next constructor also sets
		// attrs to null.
		this(context, attrs, 0, 4, null);
	}

	public LollipopFixedWebView( Context context) {
		this(context, null, 0, 6, null);
	}

	public LollipopFixedWebView( Context context,  AttributeSet attrs, int defStyleAttr) {
		// The view is created with a context that carries a default Configuration.
		// That is done on Lollipop (API 21 and 22) only; later versions keep the given context.
		super(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context, attrs, defStyleAttr);
	}

	// Applies the default arguments selected by the bit mask.
	public LollipopFixedWebView( Context context,  AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}
}
