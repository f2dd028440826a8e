// Small working replacement for the Flurry analytics SDK: the Flurry server can't be had here and its
// SDK is not served. It opens and ends sessions with the key it is given, and keeps the events
// logged inside an open session, with their parameters, in the order logged; an event logged outside
// a session is dropped.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
	public static String sessionKey = null;
	public static final List<String> events = new ArrayList<String>();

	public static void onStartSession(Context context, String apiKey) {
		sessionKey = apiKey;
	}

	public static void onEndSession(Context context) {
		sessionKey = null;
	}

	// Kept as "name {parameter=value, ...}".
	public static void logEvent(String eventId, Map<String, String> parameters) {
		if (sessionKey != null) events.add(eventId + " " + parameters);
	}
}
