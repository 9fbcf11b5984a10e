/*
 * Exception type for a lookup that produced no result.
 */
package com.meldavo.likes.sub4sub.datasource

class NoResultException(message: String = "") : Exception(message)
