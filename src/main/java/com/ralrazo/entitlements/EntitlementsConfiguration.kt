package com.ralrazo.entitlements

/**
 * The process-wide source of truth for which tier the gates compare against.
 *
 * A live provider can be installed here, and every instance built through
 * [Entitlements.installed] reads the tier through it. Defaults to [Tier.Free].
 */
object EntitlementsConfiguration {
    /**
     * Replacing this affects only Entitlements built afterwards through installed().
     */
    var currentTier: () -> Tier = { Tier.Free }
}
