@file:JvmName("TierKt")

package com.ralrazo.entitlements

/**
 * Invites included per Team seat.
 */
private const val TEAM_INVITES_PER_SEAT = 500
