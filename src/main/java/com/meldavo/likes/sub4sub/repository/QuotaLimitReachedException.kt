package com.meldavo.likes.sub4sub.repository

/**
 * The user has taken today's number of actions.
 */
class QuotaLimitReachedException : Exception()
