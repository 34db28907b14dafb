// Stand-in for Google Cloud Messaging, a push service that can't be had here: register gives
// a registration id made from the app's package and the sender id, and no message ever arrives.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging {
	private final String paquete;

	private GoogleCloudMessaging(Context context) {
		paquete = context.getPackageName();
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	/**
	 * Uses only the first sender id and makes no network call.
	 */
	public String register(String... senderIds) throws IOException {
		return paquete + ":" + senderIds[0];
	}
}
