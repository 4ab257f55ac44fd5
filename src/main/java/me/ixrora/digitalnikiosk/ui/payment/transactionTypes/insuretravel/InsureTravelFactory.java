/*
 * Picks the travel-insurance transaction handler for a module by its service tag, and builds a new
 * SAVA or UNIQA object tied to the given activity on every call.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.insuretravel;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class InsureTravelFactory extends AbstractFactory
{

	@Override
	public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier moduleIdentifier)
	{
		String serviceTag = moduleIdentifier.getServiceTag();
		// A null tag makes this string switch throw NullPointerException, so the identifier must
		// carry a tag.
		switch(serviceTag){
			case "UNIQA":
				return new UNIQA(activity);
			case "SAVA":
				return new SAVA(activity);

			// Any unmatched tag falls back to UNIQA, so this method never returns null.
			default: return new UNIQA(activity);
		}
	}

}
