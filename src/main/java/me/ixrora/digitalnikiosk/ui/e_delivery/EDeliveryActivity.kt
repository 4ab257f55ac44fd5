/*
 * Shows four fixed amount options in a list and keeps at most one of them selected. A tap on a row
 * comes back through onOptionSelected, which rebuilds the options list and pushes it to the
 * adapter. Pressing the proceed button, or Done on the account field, takes the selected option,
 * the user's phone and the typed account text, builds a TransactionIntent, and opens payment. If
 * nothing is selected, a snackbar is shown instead.
 */
package me.ixrora.digitalnikiosk.ui.e_delivery

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import me.ixrora.digitalnikiosk.R
import me.ixrora.digitalnikiosk.data.EDelivery
import me.ixrora.digitalnikiosk.data.TransactionIntent
import me.ixrora.digitalnikiosk.databinding.ContentEDelirveryBinding
import me.ixrora.digitalnikiosk.ui._base.BaseActivity
import me.ixrora.digitalnikiosk.utils.GoTo

class EDeliveryActivity : BaseActivity(), EDeliveryAdapter.Listener {

    private lateinit var binding : ContentEDelirveryBinding
    /**
     * This list is the source of truth for selection. The adapter copies it on each refresh, so
     * edits here show only after refreshAdapter.
     */
    private val options: MutableList<EDelivery> = mutableListOf()
    private val adapter = EDeliveryAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContentEDelirveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(getString(R.string.e_delivery_title))
        setupSponsor("edelivery")

        binding.proceedToPayment.setOnClickListener { proceed() }

        binding.options.adapter = adapter

        // None start selected, so proceed only shows the snackbar until the user taps a row.
        options.add(EDelivery(500, "DOPUNA5"))
        options.add(EDelivery(1000, "DOPUNA10"))
        options.add(EDelivery(1500, "DOPUNA15"))
        options.add(EDelivery(2000, "DOPUNA20"))
        adapter.refreshAdapter(options)

        // Returning true consumes Done. Any other action returns false and is left to default
        // handling.
        binding.accountNumber.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    proceed()
                    true
                }
                else -> false
            }
        }
    }

    private fun proceed() {
        // The first selected option wins. onOptionSelected keeps at most one selected.
        val option = options.firstOrNull { it.selected }
        if(option != null) {
            // Amount is sent as text, e.g. 1500 becomes "1500". The account text is passed as
            // typed.
            val intent = TransactionIntent(option.amount.toString(),
                user.phone,
                option.serviceTag,
                option.service,
                option.serviceListId,
                binding.accountNumber.text.toString())

            GoTo.payment(this, intent)
        } else {
            showSnackBar(R.string.e_delivery_option_not_selected)
        }
    }

    override fun onOptionSelected(eDelivery: EDelivery) {
        val temp = mutableListOf<EDelivery>()
        // EDelivery is immutable, so each option is copied. Tapping DOPUNA10 marks only that entry
        // selected and clears the rest.
        options.forEach { temp.add(it.copy(selected = it.serviceListId == eDelivery.serviceListId)) }
        options.clear()
        options.addAll(temp)
        adapter.refreshAdapter(options)
    }
}
