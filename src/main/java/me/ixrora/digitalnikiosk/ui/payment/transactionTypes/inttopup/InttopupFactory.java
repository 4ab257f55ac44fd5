/*
 * Chooses the internet top-up handler from the module's service name. "rinttopup" maps to
 * Rinttopup, and "inttopup" or any other name maps to Inttopup. A null service name throws
 * NullPointerException at the switch.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.inttopup;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class InttopupFactory extends AbstractFactory
{

	@Override
	public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier moduleIdentifier)
	{
		String service = moduleIdentifier.getService();
		switch(service){
			case "inttopup":
				return new Inttopup(activity);
			case "rinttopup":
				return new Rinttopup(activity);

			default: return new Inttopup(activity);
		}
	}
}
