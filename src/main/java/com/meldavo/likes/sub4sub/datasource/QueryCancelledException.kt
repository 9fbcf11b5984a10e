/*
 * Exception type, with no message, for a query that was cancelled.
 */
package com.meldavo.likes.sub4sub.datasource

class QueryCancelledException() : Exception()
