/*
 * Stand-in for the OpenFeint game network's leaderboard, which cannot be had here: its id.
 */
package com.openfeint.api.resource;

public class Leaderboard
{
	public final String resourceID;

	public Leaderboard(String resourceID)
	{
		this.resourceID = resourceID;
	}
}
