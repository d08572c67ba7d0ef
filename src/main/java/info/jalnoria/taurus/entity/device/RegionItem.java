/*
 * Map point for marker clustering: implements ClusterItem by returning the position given to the
 * constructor, and also keeps a title.
 */
package info.jalnoria.taurus.entity.device;

import com.amap.api.maps.model.LatLng;

import info.jalnoria.taurus.lecheng.common.ClusterItem;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;

    /**
     * Both values are fixed here because there are no setters.
     */
    public RegionItem(LatLng latLng, String title) {
        mLatLng = latLng;
        mTitle=title;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getTitle(){
        return  mTitle;
    }

}
