package repository

/**
 * Room DAO of the UserCampaignMap table; nothing reads or writes it yet.
 */
interface UserCampaignMapRepository
