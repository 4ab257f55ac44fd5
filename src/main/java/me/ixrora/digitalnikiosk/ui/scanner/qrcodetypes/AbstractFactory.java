/*
 * Base for factories that pick a QrCodeType parser for raw scanned text.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes;

import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public abstract class AbstractFactory {
    public abstract QrCodeType getQrCodeType(String rawQrCodeString);
}
