/*
 * Picks the latest statement (null when empty) and reads its activity's name map.
 */
package world.respect.lib.xapi.ext

import world.respect.lib.xapi.model.XapiStatement

fun List<XapiStatement>.mostRecentByTimestampOrNull() = maxByOrNull { it.timestamp }

fun XapiStatement.objectActivityNameOrNull() = `object`.name
