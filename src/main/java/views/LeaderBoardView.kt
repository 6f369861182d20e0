package views

import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity

/**
 * What LeaderBoardPresenter reports to the leaderboard screen. showErrorMessage gets a string
 * resource id; onProfilePicUpdated gets the new picture's address and the student's id.
 */
interface LeaderBoardView {
    fun onCardDataLoaded(cardDataEntity: CardDataEntity)

    fun showErrorMessage(code: Int)

    fun onProfilePicUpdated(imageUrl: String, saId: String)
}
