/* Stand-in for MPAndroidChart's IPieDataSet (the library is not served by the registry): a data set a pie chart draws. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
