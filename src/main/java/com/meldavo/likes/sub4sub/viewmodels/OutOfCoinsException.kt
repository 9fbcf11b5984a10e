/*
 * An exception that carries two Long amounts, coins and cost.
 */
package com.meldavo.likes.sub4sub.viewmodels

class OutOfCoinsException(val coins: Long, val cost: Long) : Exception()
