/*
 * Sizes every RecyclerView child so that exactly itemsPerPage of them fill the list's length along
 * its orientation, making each screen show one page of equal cells. Layout params are resized
 * whenever RecyclerView creates or converts them, and params whose width no longer matches are
 * rejected so that they get regenerated.
 */
package me.ixrora.digitalnikiosk.views

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class LinearLayoutPagerManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
        private val itemsPerPage: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * A child whose width differs from the current item size fails this check, so RecyclerView
     * converts its params through generateLayoutParams below.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return super.checkLayoutParams(lp) && lp.width == itemSize
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().setProperItemSize()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).setProperItemSize()
    }

    /**
     * Sets only the dimension along the orientation and returns the same params object, so it can
     * be chained after the super calls.
     */
    private fun RecyclerView.LayoutParams.setProperItemSize(): RecyclerView.LayoutParams {
        val itemSize = itemSize
        if (orientation == HORIZONTAL) {
            width = itemSize
        } else {
            height = itemSize
        }
        return this
    }

    /**
     * Recomputed on every read from the current size, e.g. a 1000 px wide horizontal list with
     * three items per page gives 1000 / 3 = 333.3, rounded to 333.
     */
    private val itemSize: Int
        get() = ((if (orientation == HORIZONTAL) width else height) / itemsPerPage.toFloat()).roundToInt()

    /**
     * Reports no horizontal scrolling in any orientation.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
