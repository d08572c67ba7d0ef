/*
 * Holds one payslip line as a name and a value, both plain strings.
 */
package info.jalnoria.taurus.entity.salary;

/**
 * 工资条的一项：名称（如"实发工资"）和金额
 */
public class SalaryEntity {
    private String name;
    /**
     * Text, not a number: adding amounts requires parsing, such as new BigDecimal(value), which
     * throws on non-numeric text.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
