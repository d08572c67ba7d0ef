/*
 * Holds one province name and its list of city names; the setter stores the list reference as
 * given, so edits to that list show here.
 */
package info.jalnoria.taurus.entity.travel;

import java.util.List;

/** A province and its cities, from assets/city.json. */
public class CityBean {

    private String province;
    private List<String> cityList;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

}
