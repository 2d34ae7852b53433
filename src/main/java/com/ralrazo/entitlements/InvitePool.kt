package com.ralrazo.entitlements

/**
 * Which contact list an invitation may reach.
 */
enum class InvitePool {
    /** People in the host's own contacts. */
    Own,

    /** Members of a household the host belongs to. */
    Household,

    /** A team's directory. */
    Team,
}
