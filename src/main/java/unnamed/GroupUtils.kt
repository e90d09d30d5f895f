/*
 * Turns a subscription group name into a GroupEnum by a case-insensitive lookup.
 */
package unnamed

import java.util.Locale

fun mapSubscriptionIdToType(subscriptionGroupName: String): GroupEnum {
    // Matching is exact after lowercasing: "MyCall EU+" gives EU_PLUS, while extra spaces give
    // UNKNOWN.
    return when (subscriptionGroupName.lowercase(Locale.getDefault())) {
        "mycall norge" -> GroupEnum.NORWAY_UNLIMITED
        "mycall ukraine" -> GroupEnum.UKRAINE
        "mycall global" -> GroupEnum.GLOBAL
        "mycall care+" -> GroupEnum.MYCALL_REFUGEE
        "mycall eu+" -> GroupEnum.EU_PLUS
        else -> GroupEnum.UNKNOWN
    }
}
