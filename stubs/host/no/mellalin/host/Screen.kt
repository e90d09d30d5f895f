// Part of the host (not the app): reads what an activity under Robolectric shows, Views and Compose alike,
// acts on it as a user would, and draws it to a PNG. Used by the start runner and the tests.
package no.mellalin.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

object Screen {

    /**
     * Holds frames to a 16 ms beat of the looper's clock: Robolectric otherwise hands a frame at once to whoever asks,
     * so an endless animation (a spinner) keeps the looper busy for ever.
     */
    fun pace() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /**
     * Runs what is due on the main looper, then [frames] frames' worth of time (enough for a screen's transition).
     * Each frame also lays out the Compose views of every window as drawing would on a device: nothing draws under
     * Robolectric, and Compose lays out a change that doesn't resize its view (a list's new rows) only when drawn.
     */
    fun pump(frames: Int = 1) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        repeat(frames) { looper.idleFor(Duration.ofMillis(16)); layOut() }
    }

    private fun layOut() {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        val getRootView = global.javaClass.getMethod("getRootView", String::class.java)
        names.mapNotNull { getRootView.invoke(global, it) as View? }.flatMap { views(it) }
            .filterIsInstance<ViewRootForTest>().filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
    }

    /** The view tree with its texts, one line a view or Compose node, indented by depth. */
    fun dump(activity: Activity): String = StringBuilder().also { dumpView(activity.window.decorView, 0, it) }.toString()

    /** Every text shown, Views and Compose nodes alike. */
    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull { nodeText(it) } + views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun hasText(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Clicks the first Compose node or View whose text contains [text]. */
    fun click(activity: Activity, text: String) {
        pump()
        val node = nodes(activity).firstOrNull { n -> nodeText(n)?.contains(text) == true && clickable(n) != null }
            ?: nodes(activity).firstOrNull { n -> nodeText(n)?.contains(text) == true }?.let { parentClickable(activity, it) }
        if (node != null) clickable(node)!!.invoke()
        else (views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString().contains(text) }
            ?: error("nothing shows \"$text\":\n${dump(activity)}")).performClick()
        pump(50)
    }

    /** Types [value] into the n-th editable Compose field. */
    fun type(activity: Activity, index: Int, value: String) {
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index)
            ?: error("no text field $index:\n${dump(activity)}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        pump(5)
    }

    /** Draws the window to a PNG, as a person would see it. */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A disabled control takes no clicks, as for a person. */
    private fun clickable(n: SemanticsNode) =
        if (n.config.getOrNull(SemanticsProperties.Disabled) != null) null else n.config.getOrNull(SemanticsActions.OnClick)?.action

    private fun parentClickable(activity: Activity, node: SemanticsNode): SemanticsNode? {
        var p = node.parent
        while (p != null && clickable(p) == null) p = p.parent
        return p
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The Compose nodes of the activity's window. */
    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** The Compose nodes under [root], the decor view of a window (a dialog's or a sheet's as well). */
    fun nodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodeText(n: SemanticsNode): String? {
        val parts = (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        return parts.joinToString(" ").ifBlank { null }
    }

    private fun dumpView(v: View, depth: Int, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (v is TextView && v.text.isNotEmpty()) out.append(" \"").append(v.text).append('"')
        out.append('\n')
        if (v is ViewRootForTest) dumpNode(v.semanticsOwner.unmergedRootSemanticsNode, depth + 1, out)
        (v as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) dumpView(g.getChildAt(i), depth + 1, out) }
    }

    private fun dumpNode(n: SemanticsNode, depth: Int, out: StringBuilder) {
        val text = nodeText(n)
        val role = n.config.getOrNull(SemanticsProperties.Role)?.toString()
        val next = if (text != null || role != null) {
            out.append("  ".repeat(depth)).append(role ?: "Text")
            if (text != null) out.append(" \"").append(text).append('"')
            out.append('\n')
            depth + 1
        } else depth
        n.children.forEach { dumpNode(it, next, out) }
    }
}
