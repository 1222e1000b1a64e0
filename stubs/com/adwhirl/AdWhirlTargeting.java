/*
 * Stand-in for the AdWhirl ad SDK's targeting, which cannot be had here: it requests no ads, so
 * the test mode is not kept.
 */
package com.adwhirl;

public class AdWhirlTargeting
{
	public static void setTestMode(boolean testMode)
	{
	}
}
