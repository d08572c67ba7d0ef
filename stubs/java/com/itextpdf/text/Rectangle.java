/* Stand-in for iText 5's Rectangle (iText 5 is AGPL, not used): OpenPDF's Rectangle under iText's name. */
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(com.lowagie.text.Rectangle rect) {
        super(rect);
    }
}
