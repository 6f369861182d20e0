/*
 * Gathers title, description, about link, rewards, sections, CloudFront cookies and a certificate
 * url, all nullable.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class DataResponse(
    val title: String?,
    val description: String?,
    val about: AboutResponse?,
    val rewards: RewardsResponse?,
    val sections: List<SectionsResponse>?,
    val cookies: CookiesResponse?,
    val certificateUrl: String?
)
