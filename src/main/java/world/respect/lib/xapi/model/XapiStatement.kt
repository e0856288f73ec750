/*
 * Each statement pairs an activity, whose name map may be null, with a timestamp.
 */
package world.respect.lib.xapi.model

import kotlin.time.Instant

data class XapiStatementResult(val statements: List<XapiStatement>)

data class XapiStatement(val `object`: XapiActivity, val timestamp: Instant)

data class XapiActivity(val name: Map<String, String>? = null)
