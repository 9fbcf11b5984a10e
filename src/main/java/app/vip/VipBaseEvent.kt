/*
 * Abstract base type that lets VIP events be used wherever a UiEffect is expected.
 */
package app.vip

import format.UiEffect

abstract class VipBaseEvent : UiEffect
