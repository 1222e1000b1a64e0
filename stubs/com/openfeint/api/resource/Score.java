/*
 * Stand-in for the OpenFeint game network's score, which cannot be had here: submitTo keeps the
 * best score of each leaderboard in memory instead of on a server and answers whether the
 * submitted score beat it.
 */
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class Score
{
	public interface SubmitToCB
	{
		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);
	}

	private static final Map<String, Long> bestScores = new HashMap<String, Long>();

	public final long score;

	public Score(long score, String displayText)
	{
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb)
	{
		Long best = bestScores.get(leaderboard.resourceID);
		boolean newHighScore = best == null || score > best;
		if (newHighScore)
			bestScores.put(leaderboard.resourceID, score);
		cb.onSuccess(newHighScore);
	}

	public static Long bestScore(String leaderboardId)
	{
		return bestScores.get(leaderboardId);
	}
}
