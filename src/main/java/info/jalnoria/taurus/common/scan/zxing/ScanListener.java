/*
 * Receives a scan's outcome: either a ZXing Result with a Bundle, or the exception.
 */
package info.jalnoria.taurus.common.scan.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {
    void scanResult(Result result, Bundle bundle);

    void scanError(Exception e);
}
