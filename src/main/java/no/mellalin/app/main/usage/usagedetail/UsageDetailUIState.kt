/*
 * Screen state snapshot; every field has a default, so UsageDetailUIState() means empty, not
 * loading, no error.
 */
package no.mellalin.app.main.usage.usagedetail

data class UsageDetailUIState(
    val categories:List<String> = emptyList(),
    val auxOpsItemsList: List<UsageScreenButton> = mutableListOf(),
    val isPrepaid:Boolean = false,
    val loading:Boolean=false,
    val error:String?=null,
)
