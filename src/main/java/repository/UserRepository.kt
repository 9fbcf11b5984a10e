package repository

/**
 * Room DAO of the User table; nothing reads or writes it yet.
 */
interface UserRepository
