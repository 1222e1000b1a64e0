/*
 * Stand-in for the AdWhirl ad SDK's manager, which cannot be had here: it keeps the
 * configuration's expiry time and fetches nothing.
 */
package com.adwhirl;

public class AdWhirlManager
{
	private static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout)
	{
		configExpireTimeout = timeout;
	}
}
