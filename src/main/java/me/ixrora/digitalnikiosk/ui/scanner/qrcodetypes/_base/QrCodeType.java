/*
 * Parses raw scanned text into a ScanResult; ScanActivity treats null as failure.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;

public interface QrCodeType {
    ScanResult parseCodeContent(String rawQrCodeString);
}
