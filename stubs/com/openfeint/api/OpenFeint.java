/*
 * Stand-in for the OpenFeint game network's client, which cannot be had here: initialize signs in
 * nowhere and keeps nothing.
 */
package com.openfeint.api;

import android.content.Context;

public class OpenFeint
{
	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate)
	{
	}
}
