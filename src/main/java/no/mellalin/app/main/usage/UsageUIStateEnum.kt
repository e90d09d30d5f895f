/*
 * Names the screen states a preview can render, one constant per state.
 */
package no.mellalin.app.main.usage

enum class UsageUIStateEnum {
    LOADING,
    ROLLOVER_DATA,
    ERROR,
    EMPTY_USER_INFO
}
