package format

/**
 * An event of one screen (MainEffect, the create-campaign Event, the VIP events).
 */
interface UiEffect : UiEvent
