// Stand-in for Google Play services' result codes: Play services is a program on the device and is
// not here. Only the codes that the stand-in check answers.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
