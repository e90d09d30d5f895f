/*
 * Drives a generic RecyclerView adapter that renders mixed row models by matching each row's class
 * to a registered Type. For a row, getItemViewType takes the first registered Type whose class
 * accepts it and returns that Type's viewType. onCreateViewHolder looks the Type up again by
 * viewType and has it inflate the binding tied to its class. onBindViewHolder then passes the row,
 * its position and the shared tapListener to that Type's bind function. Every Type must be
 * registered before rows are shown, because a row with no matching Type throws.
 */
package no.mellalin.app.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import kotlin.reflect.KClass

import no.mellalin.app.databinding.BuyExtraDataRowBinding
import no.mellalin.app.databinding.CountryRowBinding
import no.mellalin.app.databinding.OneclickRowBinding
import no.mellalin.app.databinding.PlanProductRowBinding
import no.mellalin.app.databinding.PostpaidBuyRowBinding
import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.mobileplans.MobilePlanRenderModel
import no.mellalin.app.main.mobileregionpicker.CountryStructure
import no.mellalin.app.models.OneClickProduct
import no.mellalin.app.models.api.ServiceProduct

object RecyclerUtil {
    interface RenderModel

    interface Renderer<T : RenderModel> {
        fun render(binding: ViewBinding, rm: T, pos: Int, tapListener: TapListener?)
    }

    interface SelectionRenderer<T : RenderModel> {
        fun render(
            binding: ViewBinding,
            rm: T,
            pos: Int,
            selectedPosition: Int,
            tapListener: TapListener?
        )
    }

    /**
     * Ties a model class to a viewType and a bind function; the class decides both which rows the
     * Type accepts and which layout binding makeView inflates.
     */
    class Type<in T : RenderModel>(
        private val classType: KClass<T>,
        val viewType: Int,
        private val bind: (b: ViewBinding, rm: T, pos: Int, tapListener: TapListener?) -> Unit
    ) {
        fun makeView(context: Context, parent: ViewGroup): BaseView<T> {
            // The class is compared by exact equality, so only these five classes have a layout,
            // and any other registered class throws when its first view is created.
            val binding = when {
                classType == ServiceProduct::class -> PostpaidBuyRowBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                classType == OneClickProduct::class -> OneclickRowBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                classType == CountryStructure::class -> CountryRowBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                classType == LutherTopupProduct::class -> BuyExtraDataRowBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                classType == MobilePlanRenderModel::class -> PlanProductRowBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                else -> throw IllegalStateException("No match with view binding")
            }
            return object : BaseView<T>(binding) {
                override fun bind(viewModel: T, position: Int, tapListener: TapListener?) {
                    bind.invoke(binding, viewModel, position, tapListener)
                }
            }
        }

        /**
         * isInstance also accepts subclasses, so when several Types could match a row,
         * registration order decides.
         */
        fun matches(rm: RenderModel): Boolean = classType.isInstance(rm)
    }

    class Adapter(private var rows: List<RenderModel>) :
        RecyclerView.Adapter<BaseView<RenderModel>>() {
        /**
         * Both view-type lookups search this list in registration order, so duplicate viewTypes
         * resolve to the first one registered.
         */
        private val supportedTypes = mutableListOf<Type<*>>()
        var tapListener: TapListener? = null

        fun updateData(rows: List<RenderModel>) {
            this.rows = rows
            // Replaces the list by reference and rebinds every row.
            notifyDataSetChanged()
        }

        fun register(type: Type<*>) {
            this.supportedTypes.add(type)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<RenderModel> {
            val current = parent.context
            // indexOfFirst gives -1 when no Type has this viewType, and indexing with -1 throws.
            val type = supportedTypes[supportedTypes.indexOfFirst { it.viewType == viewType }]
            // The cast checks only for BaseView, since T is erased at runtime.
            return type.makeView(current, parent) as? BaseView<RenderModel>
                ?: throw IllegalStateException("No match with BaseRenderModel")
        }

        override fun onBindViewHolder(viewHolder: BaseView<RenderModel>, position: Int) {
            viewHolder.bind(rows[position], position, tapListener)
        }

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int {
            val row = rows[position]
            val type = supportedTypes.find { it.matches(row) }
            return type?.viewType
                ?: throw IllegalStateException("No match found in recyclerview")
        }
    }
}
