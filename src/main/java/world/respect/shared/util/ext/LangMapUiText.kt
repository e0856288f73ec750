/*
 * Wraps a string-to-string name map as UI text.
 */
package world.respect.shared.util.ext

data class LangMapUiText(val langMap: Map<String, String>)

fun Map<String, String>.asLangMapUiText() = LangMapUiText(this)
