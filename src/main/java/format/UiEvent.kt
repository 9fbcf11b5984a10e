package format

/**
 * What a screen sends to its view model; BaseViewModel's events are of this type.
 */
interface UiEvent
