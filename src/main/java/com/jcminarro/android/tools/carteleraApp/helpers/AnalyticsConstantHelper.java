/*
 * Holds the analytics tracking identifier as one public string constant.
 */
package com.jcminarro.android.tools.carteleraApp.helpers;

public class AnalyticsConstantHelper {

	public static final String ANALYTICS_TRACK_ID = "UA-XXXXXXXX-X";
}
