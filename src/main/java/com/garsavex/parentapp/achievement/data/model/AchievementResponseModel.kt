/*
 * Holds an achievement response as plain, immutable data classes: a success flag, an optional
 * message and an optional list of Data entries. Each Data entry keeps its sections as nested
 * classes. No methods or shared state exist here; equality, copy and toString come from the data
 * class declarations.
 */
package com.garsavex.parentapp.achievement.data.model

data class AchievementResponseModel(
    val `data`: List<Data>?,
    val msg: String?,
    val success: Boolean
) {
    /**
     * headerTemplate, levelSection, id and createdAt are non-null with no defaults, so every Data
     * must supply them, while the other sections may be absent and callers must check for null.
     */
    data class Data(
        val className: String?,
        val completeSection: CompleteSection?,
        val createdAt: String,
        val divName: String?,
        val earnedSection: CompleteSection?,
        val endDate: String?,
        val firstName: String?,
        val headerTemplate: HeaderTemplate,
        val id: String,
        val levelSection: LevelSection,
        val ofAcadYearCode: String?,
        val pledgeTaken: Boolean,
        val rankingSection: RankingSection?,
        val rewardSection: List<RewardSection>?,
        val shareText: String?,
        val startDate: String?,
        val type: String?
    ) {
        /**
         * Both completeSection and earnedSection use this type, so any change here affects both
         * sections.
         */
        data class CompleteSection(
            val `data`: List<CompleteSectionData>,
            val title: String
        )

        data class CompleteSectionData(
            val count: Int,
            val image: String,
            val label: String
        )

        data class HeaderTemplate(
            val image: String,
            val text: String
        )

        data class LevelSection(
            val id: Int,
            val image: String,
            val name: String,
            val title: String
        )

        data class RankingSection(
            val allSchool: List<RankModel>,
            val myClass: List<RankModel>,
            val title: String
        ) {
            data class RankModel(
                val name: String,
                val rank: String,
                val self: Boolean,
                val xps: Int
            )
        }

        data class RewardSection(
            val body: String,
            val footer: String,
            val header: String,
            val image: String
        )
    }
}
