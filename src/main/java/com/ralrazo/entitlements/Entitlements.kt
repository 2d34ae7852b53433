package com.ralrazo.entitlements

/**
 * Answers "what can this user use" by comparing the caller's [Tier] to the
 * [Feature] under question.
 *
 * The current tier is read through a provider on every call, so a check always sees the most
 * recent tier rather than the tier at construction time.
 */
class Entitlements(private val currentTier: () -> Tier) {

    /** A fixed tier, for previews and tests. */
    constructor(tier: Tier) : this({ tier })

    /** True when the current tier is at or above the feature's minimum. */
    fun allows(feature: Feature): Boolean = currentTier().isAtLeast(feature.minimumTier)

    /** The active tier, for surfaces that render plan detail rather than a single gate. */
    fun tier(): Tier = currentTier()

    /** Shared-household seat allowance for the active tier. */
    fun sharedMemberLimit(): Int = currentTier().sharedMemberLimit

    /** Invites included with the active tier each calendar month. */
    fun monthlyInvites(): Int = currentTier().monthlyInvites

    /**
     * installed() passes the provider held when it is called. An instance built here keeps reading
     * that provider even if another is installed later. Surfaces must call installed() again after
     * a replacement.
     */
    companion object {
        /** Reads the tier provider currently installed in [EntitlementsConfiguration]. */
        fun installed(): Entitlements = Entitlements(EntitlementsConfiguration.currentTier)
    }
}
