/*
 * Pairs a mobile plan with its render model as one recycler list item.
 */
package no.mellalin.app.main.mobileplans

import no.mellalin.app.utils.RecyclerUtil

data class MobilePlanRenderModel
constructor(
        val mobilePlan: LutherProduct,
        val lutherProductRenderModel: LutherProductRenderModel
) : RecyclerUtil.RenderModel
