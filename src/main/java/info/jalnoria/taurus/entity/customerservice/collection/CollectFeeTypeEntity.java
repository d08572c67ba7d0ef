package info.jalnoria.taurus.entity.customerservice.collection;

/** A fee type to fill in on the daily collection form. */
public class CollectFeeTypeEntity {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
