/*
 * Stand-in for the AdWhirl ad SDK's targeting, which cannot be had here: it keeps the test mode.
 */
package com.adwhirl;

public class AdWhirlTargeting
{
	private static boolean testMode;

	public static void setTestMode(boolean testMode)
	{
		AdWhirlTargeting.testMode = testMode;
	}
}
