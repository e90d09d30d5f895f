/*
 * RecyclerView holder base that holds a binding's root view and has subclasses render one typed
 * model.
 */
package no.mellalin.app.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseView<in T : RecyclerUtil.RenderModel> (binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(viewModel: T, position: Int, tapListener: TapListener?)
}
