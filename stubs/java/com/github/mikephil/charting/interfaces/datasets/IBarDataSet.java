/* Stand-in for MPAndroidChart's IBarDataSet (the library is not served by the registry): a data set a bar chart draws. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
