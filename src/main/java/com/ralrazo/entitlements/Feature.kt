package com.ralrazo.entitlements

/**
 * A product capability the tier catalog can gate.
 *
 * Every gate names a capability instead of embedding a price or a profile-type check. A
 * feature's [minimumTier] is the lowest tier that grants it.
 */
enum class Feature(val minimumTier: Tier) {
    // A one-time import of external events.
    OneTimeImport(Tier.Free),
    // A living external calendar feed.
    ConnectedCalendarSync(Tier.Plus),
    // One license covering a user's devices.
    LinkedDevices(Tier.Plus),
    // Editing an outbound source and migrating events between sources.
    TwoWaySync(Tier.Plus),
    // Sharing a calendar with other people.
    CalendarSharing(Tier.Duo),
    // Opening an invitation to a shared calendar.
    JoinSharedCalendar(Tier.Free),
    // Sending an invitation to an event.
    EventInvites(Tier.Plus),
    // Delegating a whole tag cohort as an event audience.
    TagScopedAudience(Tier.Team),
    // Linking an external schedule profile.
    Scheduler(Tier.Team),
}
