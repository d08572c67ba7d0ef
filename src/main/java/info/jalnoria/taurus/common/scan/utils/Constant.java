/*
 * Keys and values for scan requests; the all-mode value 0x300 is the bitwise OR of the QR-code
 * value 0x200 and the barcode value 0x100.
 */
package info.jalnoria.taurus.common.scan.utils;

public interface Constant {
    int REQUEST_SCAN_MODE_ALL_MODE = 0x300;

    int REQUEST_SCAN_MODE_QRCODE_MODE = 0x200;

    int REQUEST_SCAN_MODE_BARCODE_MODE = 0x100;

    String REQUEST_SCAN_MODE = "ScanMode";

    String REQUEST_SCAN_TYPE = "type";

    int REQUEST_SCAN_TYPE_COMMON = 0;

    int REQUEST_SCAN_TYPE_REGIST = 1;

}
