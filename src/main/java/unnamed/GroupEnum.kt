/*
 * Subscription groups a group name can resolve to; UNKNOWN catches unmatched names.
 */
package unnamed

enum class GroupEnum {
    UKRAINE,
    EU_PLUS,
    GLOBAL,
    NORWAY_UNLIMITED,
    MYCALL_REFUGEE,
    UNKNOWN
}
