package usecase

import com.garsavex.parentapp.auth.domain.entity.OnboardingStatusEntity
import network.AuthApi
import resource.Resource

/**
 * Asks the server how far the logged-in parent is with onboarding.
 */
class GetOnboardingStatusUseCase(private val api: AuthApi) {

    suspend fun execute(): Resource<OnboardingStatusEntity> = authCall(
        { api.onboardingStatus() },
        { it.success },
        { it.msg },
        { OnboardingStatusEntity(it.data.programCode.orEmpty(), it.data.subType.orEmpty(), it.data.userId ?: 0) }
    )
}
