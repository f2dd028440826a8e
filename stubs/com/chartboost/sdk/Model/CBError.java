// Stand-in for the Chartboost SDK's error kinds: the ad service is not rebuilt, and the stand-in
// reports no errors.
package com.chartboost.sdk.Model;

public class CBError {
	/**
	 * No constants here, unlike Chartboost's enum of impression errors.
	 */
	public enum CBImpressionError {}

	public enum CBClickError {}
}
