/*
 * Stand-in for the OpenFeint game network's settings, which cannot be had here: the game's name,
 * key, secret and id, which no stand-in reads.
 */
package com.openfeint.api;

public class OpenFeintSettings
{
	public OpenFeintSettings(String name, String key, String secret, String id)
	{
	}
}
