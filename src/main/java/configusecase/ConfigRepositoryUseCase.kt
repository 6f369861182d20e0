package configusecase

/**
 * The app-configuration use case the login view models hold. They never call it, so it has no
 * members yet.
 */
class ConfigRepositoryUseCase
