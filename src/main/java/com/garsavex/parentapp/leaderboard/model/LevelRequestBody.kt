/*
 * Request payload that carries a single level id.
 */
package com.garsavex.parentapp.leaderboard.model

data class LevelRequestBody(val level_id: Int)
