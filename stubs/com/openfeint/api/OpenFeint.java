/*
 * Stand-in for the OpenFeint game network's client, which cannot be had here: initialize keeps
 * the game's settings and delegate and signs in nowhere.
 */
package com.openfeint.api;

import android.content.Context;

public class OpenFeint
{
	private static OpenFeintSettings settings;
	private static OpenFeintDelegate delegate;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate)
	{
		OpenFeint.settings = settings;
		OpenFeint.delegate = delegate;
	}
}
