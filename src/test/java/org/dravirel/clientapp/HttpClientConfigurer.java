/*
 * Keeps every default that Robolectric's AndroidConfigurer sets and leaves one package out of
 * instrumentation.
 */
package org.dravirel.clientapp;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Lets the tests load org.apache.http from httpclient, not from the old copy in android-all.
 */
public class HttpClientConfigurer extends AndroidConfigurer {
	public HttpClientConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		// A package that is not acquired is loaded from the test class path by the parent loader,
		// without being instrumented.
		builder.doNotAcquirePackage("org.apache.http");
	}
}
