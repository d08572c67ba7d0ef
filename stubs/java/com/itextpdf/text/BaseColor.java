/* Stand-in for iText 5's BaseColor (iText 5 is AGPL, not used): an RGB colour handed on to OpenPDF as java.awt.Color. */
package com.itextpdf.text;

public class BaseColor {
    public static final BaseColor ORANGE = new BaseColor(255, 200, 0);
    public static final BaseColor GRAY = new BaseColor(128, 128, 128);
    public static final BaseColor LIGHT_GRAY = new BaseColor(192, 192, 192);

    private final int red, green, blue;

    public BaseColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public java.awt.Color toAwt() {
        return new java.awt.Color(red, green, blue);
    }
}
