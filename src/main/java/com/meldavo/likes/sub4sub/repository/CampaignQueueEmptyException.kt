package com.meldavo.likes.sub4sub.repository

/**
 * No campaign is left in the queue of the current action.
 */
class CampaignQueueEmptyException : Exception()
