/*
 * Four String fields with plain accessors and no logic. Unlike most entities beside it, it does
 * not implement Serializable, so it cannot be passed where a Serializable is required.
 */
package info.jalnoria.taurus.entity.customerservice;

/** An owner in arrears: name, room address, phone and the month paid up to. */
public class ArrearsPersonEntity {
    private String name;
    private String address;
    private String tel;
    /**
     * Kept as text exactly as given; no date parsing or comparison happens here.
     */
    private String zj_cny;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getZj_cny() {
        return zj_cny;
    }

    public void setZj_cny(String zj_cny) {
        this.zj_cny = zj_cny;
    }
}
