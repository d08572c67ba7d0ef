/*
 * Holds one maintenance task row: its text, date, status label and a status_color flag. The
 * strings are stored and returned as given, and status_color is a plain int.
 */
package info.jalnoria.taurus.entity.maintenance;

import java.io.Serializable;

/** A maintenance task row: what, when and its status (status_color 1 highlights it). */
public class MaintenanceListInfo implements Serializable {
    /**
     * The description text, under the field's own spelling detil, which the getter and setter
     * names follow.
     */
    private String detil;
    private String date;
    private String status;
    /**
     * As an int this starts at 0, so a row is not highlighted until status_color is set to 1; any
     * other number is simply stored.
     */
    private int status_color;

    public String getDetil() {
        return detil;
    }

    public void setDetil(String detil) {
        this.detil = detil;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatus_color() {
        return status_color;
    }

    public void setStatus_color(int status_color) {
        this.status_color = status_color;
    }
}
