package uistate

/**
 * The screens' name for a server call's result: the same wrapper as resource.Resource.
 */
typealias UiResource<T> = resource.Resource<T>
