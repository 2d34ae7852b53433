/*
 * Checks the entitlement rules. Tier ordering decides which features a tier allows, and plan
 * detail comes from the active tier. An installed instance keeps the provider that was current
 * when it was created, but calls it again on every query. All tests share the global provider in
 * EntitlementsConfiguration, so each one resets it to Free afterwards.
 */
package com.ralrazo.entitlements

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class EntitlementsTest {
    @AfterTest
    fun restoreDefaultProvider() {
        // Resets the shared provider so that a test which swaps it cannot change the tier that
        // later tests, such as the installed() one, see first.
        EntitlementsConfiguration.currentTier = { Tier.Free }
    }

    @Test
    fun allowsAtOrAboveTheFeatureMinimumOnly() {
        val free = Entitlements(Tier.Free)
        assertTrue(free.allows(Feature.OneTimeImport))
        assertTrue(free.allows(Feature.JoinSharedCalendar))
        assertFalse(free.allows(Feature.ConnectedCalendarSync))
        assertTrue(Entitlements(Tier.Plus).allows(Feature.ConnectedCalendarSync))
        assertTrue(Entitlements(Tier.Family).allows(Feature.CalendarSharing))
        // Family ranks above Duo but still falls below the Scheduler minimum, which Charity meets.
        assertFalse(Entitlements(Tier.Family).allows(Feature.Scheduler))
        assertTrue(Entitlements(Tier.Charity).allows(Feature.Scheduler))
    }

    @Test
    fun reportsThePlanDetailOfTheActiveTier() {
        val duo = Entitlements(Tier.Duo)
        assertEquals(Tier.Duo, duo.tier())
        assertEquals(2, duo.sharedMemberLimit())
        assertEquals(300, duo.monthlyInvites())
    }

    @Test
    fun installedReadsTheProviderItWasGivenOnEveryCall() {
        assertEquals(Tier.Free, Entitlements.installed().tier())

        var active = Tier.Plus
        EntitlementsConfiguration.currentTier = { active }
        val live = Entitlements.installed()
        assertEquals(Tier.Plus, live.tier())
        // Changing the captured variable changes the result without a new instance, which shows
        // the provider is called on each query.
        active = Tier.Family
        assertEquals(Tier.Family, live.tier())
        assertEquals(5, live.sharedMemberLimit())
        assertEquals(900, live.monthlyInvites())

        EntitlementsConfiguration.currentTier = { Tier.Team }
        // Replacing the provider after creation leaves live on the old lambda, so only instances
        // made afterwards see Team.
        assertEquals(Tier.Family, live.tier())
        assertEquals(Tier.Team, Entitlements.installed().tier())
    }

    @Test
    fun fromIdFindsKnownIdsOnly() {
        assertEquals(Tier.Charity, Tier.fromId("charity"))
        assertNull(Tier.fromId("gold"))
        assertNull(Tier.fromId(null))
    }

    @Test
    fun atLeastTakesTheGreaterTierAndTheReceiverOnATie() {
        assertEquals(Tier.Duo, Tier.Plus.atLeast(Tier.Duo))
        assertEquals(Tier.Family, Tier.Family.atLeast(Tier.Duo))
        assertTrue(Tier.Team.isAtLeast(Tier.Charity))
        // Team and Charity each pass isAtLeast against the other, so they rank equal and atLeast
        // keeps the receiver.
        assertTrue(Tier.Charity.isAtLeast(Tier.Team))
        assertEquals(Tier.Charity, Tier.Charity.atLeast(Tier.Team))
        assertEquals(Tier.Team, Tier.Team.atLeast(Tier.Charity))
    }
}
