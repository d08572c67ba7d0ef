package info.jalnoria.taurus.entity.chargecode;

import java.io.Serializable;

/** The repair-part list (its answer's "object" array holds ObjBean rows: label and value). */
public class repairPartBean implements Serializable {

    public static class ObjBean implements Serializable {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
