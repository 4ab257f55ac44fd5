/*
 * Immutable pair of a service name and a service tag passed to a factory when it creates a
 * transaction type.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

public class ModuleIdentifier {
    private final String service;
    private final String serviceTag;

    public String getService() {
        return service;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public ModuleIdentifier(String service, String serviceTag) {
        this.service = service;
        this.serviceTag = serviceTag;
    }
}
