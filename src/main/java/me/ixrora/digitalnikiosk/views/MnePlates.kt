/*
 * Mirrors the typed text of a single hidden input field into seven separate boxes, two city
 * characters followed by five plate characters, and tells a listener when the save button should
 * appear. Each change is handled by the text's new length: the box for the last character is
 * filled and the box after it is cleared. Typing forward fills the boxes in turn, and deleting one
 * character empties the box it occupied. The plates property reads the raw input in upper case and
 * writes the boxes directly.
 */
package me.ixrora.digitalnikiosk.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import me.ixrora.digitalnikiosk.databinding.ContainerPlatesBinding

class MnePlates : ConstraintLayout {

    private lateinit var binding: ContainerPlatesBinding
    /**
     * Holds the raw text exactly as typed; case is changed only when plates is read.
     */
    private var rawPlates: String = ""
    /**
     * Optional; with no listener set, the save-button signals are dropped.
     */
    var listener: ShowSaveBtnListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ContainerPlatesBinding.inflate(LayoutInflater.from(context), this, true)

        binding.addPlates.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each change costs one step of length, so only the last box and the one after it need
            // updating. For example, deleting from "AB1" to "AB" runs branch 2, which rewrites
            // city2 and clears plate1.
            override fun afterTextChanged(s: Editable) {
                rawPlates = s.toString()

                // Lengths above seven match no branch and leave the boxes and the save button as
                // they are.
                when (s.length) {
                    0 -> {
                        binding.city1.setText("")
                        binding.city2.setText("")
                        binding.plate1.setText("")
                        binding.plate2.setText("")
                        binding.plate3.setText("")
                        binding.plate4.setText("")
                        binding.plate5.setText("")
                    }
                    1 -> {
                        binding.city1.setText(s)
                        binding.city2.setText("")
                    }
                    2 -> {
                        binding.city2.setText("" + s[1])
                        binding.plate1.setText("")
                    }
                    3 -> {
                        binding.plate1.setText("" + s[2])
                        binding.plate2.setText("")
                    }
                    4 -> {
                        binding.plate2.setText("" + s[3])
                        binding.plate3.setText("")
                    }
                    5 -> {
                        binding.plate3.setText("" + s[4])
                        binding.plate4.setText("")
                    }
                    6 -> {
                        binding.plate4.setText("" + s[5])
                        binding.plate5.setText("")
                        // Dropping back to six characters hides the save button again.
                        listener?.showSaveBtn(false)
                    }
                    7 -> {
                        binding.plate5.setText("" + s[6])
                        // Seven characters, two for the city and five for the plate, count as a
                        // complete entry.
                        listener?.showSaveBtn(true)
                    }
                }
            }
        })
    }

    /**
     * The getter returns the upper-cased raw input.
     */
    var plates: String
    get() = rawPlates.uppercase()
    set(plates) {
        binding.city1.setText("" + plates[0])
        binding.city2.setText("" + plates[1])
        binding.plate1.setText("" + plates[2])
        binding.plate2.setText("" + plates[3])
        binding.plate3.setText("" + plates[4])
        binding.plate4.setText("" + plates[5])
        binding.plate5.setText("" + plates[6])
    }


    /**
     * Focus goes to the hidden field, so typing drives the watcher above.
     */
    fun takeFocus() {
        binding.addPlates.requestFocus()
    }

    fun removeFocus() {
        binding.addPlates.clearFocus()
    }

    interface ShowSaveBtnListener {
        fun showSaveBtn(visible: Boolean)
    }
}
