/*
 * Holds one public constant: the base HTTP address of the API, ending in a slash.
 */
package com.jcminarro.android.tools.carteleraApp.helpers;

public class NetworkDomainHelper {

	public static final String END_POINT = "http://api.showtimes.example/api/";
}
