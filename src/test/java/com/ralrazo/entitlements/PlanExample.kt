/*
 * Each valid id is written into the variable the provider closes over before the shared instance
 * is queried. Unknown ids are reported and skipped, which leaves the previous tier active.
 */
package com.ralrazo.entitlements

/**
 * Prints the plan detail and allowed features of each tier id given as an argument, through one
 * instance that reads a live provider installed in [EntitlementsConfiguration].
 */
fun main(args: Array<String>) {
    var active = Tier.Free
    EntitlementsConfiguration.currentTier = { active }
    val entitlements = Entitlements.installed()
    for (id in args) {
        val known = Tier.fromId(id)
        if (known == null) {
            println("\"$id\": unknown tier id")
            continue
        }
        // No new instance is needed, because installed() reads the provider on every call.
        active = known
        val tier = entitlements.tier()
        println(
            "${tier.displayName}: ${entitlements.sharedMemberLimit()} shared members, " +
                "${entitlements.monthlyInvites()} invites a month, invite pool ${tier.invitePool}",
        )
        println("  allows: " + Feature.entries.filter(entitlements::allows).joinToString())
    }
}
