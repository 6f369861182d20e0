/*
 * Bundles a list of RepoActivitiesMapper entries with NoDataMapper and CookieMapper values in one
 * ListItem value object.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as ActivityMapper
import androidx.annotation.Keep

/**
 * No parameter has a default, so every argument must be passed; only noData cannot be null.
 */
@Keep
data class RepoDataActivityMapper(
        val usmId: Int?,
        val shellTitle: String?,
        val activities: List<RepoActivitiesMapper>?,
        val noData : List<NoDataMapper>,
        val cookies: CookieMapper?

): ActivityMapper
