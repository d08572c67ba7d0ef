/* Stand-in for MPAndroidChart's ILineDataSet (the library is not served by the registry): a data set a line chart draws. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
