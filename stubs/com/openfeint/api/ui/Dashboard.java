/*
 * Stand-in for the OpenFeint game network's dashboard, which cannot be had here: it shows
 * nothing and keeps which leaderboard is open.
 */
package com.openfeint.api.ui;

public class Dashboard
{
	private static String openLeaderboardId;

	public static void openLeaderboard(String leaderboardId)
	{
		openLeaderboardId = leaderboardId;
	}

	public static void close()
	{
		openLeaderboardId = null;
	}

	public static String openLeaderboardId()
	{
		return openLeaderboardId;
	}
}
