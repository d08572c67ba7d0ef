/*
 * Holds inspection-process data in public static fields, so every caller shares the same list
 * instances for as long as the class stays loaded; nothing here fills, clears or synchronizes
 * them, so callers manage their contents.
 */
package info.jalnoria.taurus.utils;

import com.baidu.mapapi.model.LatLng;

import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessCategoryStatic;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemExce;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemNormal;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;

import java.util.ArrayList;
import java.util.List;

public class InspectionProcessUtil {

    /**
     * Baidu map LatLng points; the list is created empty when the class loads.
     */
    public static List<LatLng> coordinates = new ArrayList<>();

    public static ArrayList<Inspectiondict> mDictlist = new ArrayList<>();

    public static ArrayList<Inspectiondict> mRepairDictlist = new ArrayList<>();

    public static ArrayList<InspectionProcessItemExce> mExecItemlist = new ArrayList<>();

    public static ArrayList<InspectionProcessItemNormal> mNormalItemlist = new ArrayList<>();

    /**
     * Starts at 0 until some caller assigns it.
     */
    public static int mSteps ;

    public static ArrayList<InspectionProcessCategoryStatic> mProcessCategorydataList = new ArrayList<>();

}
