/*
 * Declares an exception type with no message or fields.
 */
package com.meldavo.likes.sub4sub.viewmodels

class CampaignIsExistedAlready : Exception()
