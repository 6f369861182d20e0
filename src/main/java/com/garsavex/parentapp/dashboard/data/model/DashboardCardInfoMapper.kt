/*
 * Turns the server's card-info response into the dashboard entity. A missing data block or
 * download-access block stays null rather than becoming an empty entity.
 */
package com.garsavex.parentapp.dashboard.data.model

import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity
import com.garsavex.parentapp.dashboard.domain.entity.DashboardCardInfoEntity
import com.garsavex.parentapp.dashboard.domain.entity.DownloadAccessEntity

/**
 * The server's card info as the app keeps it: the card's own values ("" / 0 / false where the
 * server sent none) and the download access.
 */
fun DashboardCardInfoResponseModel.mapToEntity(): DashboardCardInfoEntity {
    return DashboardCardInfoEntity(
        data = data?.let {
            // Text fields go through orEmpty and the two flags through ?: false, so a null
            // rewardProgramEnabled becomes false. The other numbers, flags and
            // leaderBoardFallbackMsg pass through unchanged.
            CardDataEntity(
                studentName = it.studentName.orEmpty(),
                profileImage = it.profileImage.orEmpty(),
                showPendingClasses = it.showPendingClasses,
                levelRibbonImage = it.levelRibbonImage.orEmpty(),
                levelNo = it.levelNo,
                levelName = it.levelName.orEmpty(),
                totalLEADos = it.totalLEADos,
                totalRewards = it.totalRewards,
                isLeaderBoardEnabled = it.isLeaderBoardEnabled,
                isAchievementEnabled = it.isAchievementEnabled,
                leaderBoardFallbackMsg = it.leaderBoardFallbackMsg,
                regularClassId = it.regularClassId,
                rewardProgramEnabled = it.rewardProgramEnabled ?: false,
                xpNewTag = it.xpNewTag ?: false
            )
        },
        downloadAccess = downloadAccess?.let {
            // isValid is copied as sent, while a null title or description becomes an empty
            // string.
            DownloadAccessEntity(it.isValid, it.title.orEmpty(), it.description.orEmpty())
        }
    )
}
