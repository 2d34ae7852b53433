package com.ralrazo.entitlements

/**
 * The catalog the product sells, one level above the raw capability list.
 *
 * A tier inherits every capability of the tiers ranked beneath it, so a single gate
 * serves every tier at or above its minimum.
 *
 * Each tier carries a canonical id, its shared-household seat and monthly invite
 * allowances, and where invitations may reach.
 */
enum class Tier(
    /** The canonical id a tier is stored and looked up by. */
    val id: String,
    val displayName: String,
    val rank: Int,
    /** People who may share one calendar's content with this subscriber. */
    val sharedMemberLimit: Int,
    /** Invitations the tier includes each calendar month. */
    val monthlyInvites: Int,
    val invitePool: InvitePool,
) {
    /**
     * Gates compare rank alone and never compare allowances. For example, Plus outranks Free
     * though both have sharedMemberLimit 0.
     */
    Free("free", "Free", rank = 0, sharedMemberLimit = 0, monthlyInvites = 0, InvitePool.Own),
    Plus("plus", "Calendite Plus", rank = 1, sharedMemberLimit = 0, monthlyInvites = 150, InvitePool.Own),
    Duo("duo", "Calendite Duo", rank = 2, sharedMemberLimit = 2, monthlyInvites = 300, InvitePool.Household),
    Family("family", "Calendite Family", rank = 3, sharedMemberLimit = 5, monthlyInvites = 900, InvitePool.Household),
    /**
     * Team and Charity share rank 4, so each isAtLeast the other. On a tie atLeast returns the
     * receiver, so Charity.atLeast(Team) is Charity.
     */
    Team("team", "Calendite Team", rank = 4, sharedMemberLimit = 25, monthlyInvites = 12500, InvitePool.Team),

    /** A different id with the same rank and allowances as Team. */
    Charity("charity", "Calendite Charity", rank = 4, sharedMemberLimit = 25, monthlyInvites = 12500, InvitePool.Team),
    ;

    /** True when this tier grants everything [other] does. */
    fun isAtLeast(other: Tier): Boolean = rank >= other.rank

    /**
     * The greater of this tier and [floor].
     *
     * Taking the maximum rather than swapping keeps a higher tier from being shadowed by a
     * lower one.
     */
    fun atLeast(floor: Tier): Tier = if (isAtLeast(floor)) this else floor

    /**
     * fromId(null) always returns null, because every tier's id is a non-null string.
     */
    companion object {
        /** The tier a stored or streamed [id] names, or null for an id this build does not know. */
        fun fromId(id: String?): Tier? = entries.firstOrNull { it.id == id }
    }
}

/**
 * Invites included per Team seat.
 */
private const val TEAM_INVITES_PER_SEAT = 500
