/*
 * Feeds every UsageUIStateEnum constant, in declaration order, to a Compose preview so that each
 * screen state gets its own rendering.
 */
package no.mellalin.app.main.usage

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class UsageUiStateParameterProvider : PreviewParameterProvider<UsageUIStateEnum> {
    override val values: Sequence<UsageUIStateEnum> = UsageUIStateEnum.entries.asSequence()

    override fun toString(): String {
        return "super.toString()"
    }
}
