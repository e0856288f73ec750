/*
 * Fills a list UI state from an OPDS feed, returning a copy with its other fields unchanged.
 */
package world.respect.shared.viewmodel.learningunit.list

import world.respect.lib.opds.model.OpdsFeed

@Suppress("unused")
fun LearningUnitListUiState.withFeedContent(
    feed: OpdsFeed,
): LearningUnitListUiState {
    // Null feed sections become empty lists, so these three fields of the copy never hold null.
    val feedNavigation = feed.navigation ?: listOf()
    val publications = feed.publications ?: listOf()
    val groups = feed.groups ?: listOf()

    return copy(
        publications = publications,
        navigation = feedNavigation,
        associationGroups = groups,
        opdsFeed = feed,
    )
}
