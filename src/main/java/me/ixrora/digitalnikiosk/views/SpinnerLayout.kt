/*
 * Wraps a spinner together with a separate arrow view so the two behave as one operator picker.
 * The operator list is turned into parallel name and icon arrays for the adapter. Positions read
 * or set here are indexes into that same operator list.
 */
package me.ixrora.digitalnikiosk.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import me.ixrora.digitalnikiosk.data.Operator
import me.ixrora.digitalnikiosk.databinding.LytSpinnerBinding
import me.ixrora.digitalnikiosk.ui._base.OperatorsAdapter

class SpinnerLayout : ConstraintLayout {

    private lateinit var binding: LytSpinnerBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LytSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

        // Tapping the arrow opens the spinner's drop-down, just as tapping the spinner itself
        // does.
        binding.arrow.setOnClickListener { binding.spinner.performClick() }
    }

    /**
     * The name and icon arrays share the index of each operator, so a spinner position maps
     * straight back to operators[position].
     */
    fun setOperatorAdapter(operators: ArrayList<Operator>) {
        val opNames = arrayOfNulls<String>(operators.size)
        val icons = arrayOfNulls<Int>(operators.size)
        for (i in operators.indices) {
            opNames[i] = operators[i].name
            icons[i] = operators[i].icon
        }

        binding.spinner.adapter = OperatorsAdapter(context, opNames, icons)
    }

    fun setSelectedItemPosition(position: Int) {
        binding.spinner.setSelection(position)
    }

    fun getSelectedItemPosition(): Int {
        return binding.spinner.selectedItemPosition
    }

    /**
     * The arrow is disabled together with the spinner so it cannot open the drop-down while the
     * spinner is off.
     */
    fun setDropDownEnabled(enabled: Boolean) {
        binding.spinner.isEnabled = enabled
        binding.arrow.isEnabled = enabled
    }

}
