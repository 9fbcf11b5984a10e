package app.main

import format.UiEffect

/**
 * Sealed, so a when expression over effects must handle all four objects.
 */
sealed class MainEffect : UiEffect {

    object MainEffectOne : MainEffect()
    object MainEffectTwo : MainEffect()
    object MainEffectThree : MainEffect()
    object MainEffectFour : MainEffect()

}
