/*
 * Logs one event with a single parameter, built into a fresh one-entry map on each call so nothing
 * carries over from an earlier event.
 */
package com.welnozo.framework;

import java.util.HashMap;
import java.util.Map;

import com.flurry.android.FlurryAgent;

/**
 * Flurry events with one parameter, as the ad wrappers log them. AppServices opens and ends the
 * session that they are counted in.
 */
public class FlurryAnalytics {
	public static void LogEvent(String event, String parameterName, String parameterValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(parameterName, parameterValue);
		FlurryAgent.logEvent(event, parameters);
	}
}
