/*
 * Stand-in for the AdWhirl ad SDK's manager, which cannot be had here: it fetches no
 * configuration, so the expiry time is not kept.
 */
package com.adwhirl;

public class AdWhirlManager
{
	public static void setConfigExpireTimeout(long timeout)
	{
	}
}
