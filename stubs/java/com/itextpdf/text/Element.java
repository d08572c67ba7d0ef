/* Stand-in for iText 5's Element (iText 5 is AGPL, not used): the alignment constants, as OpenPDF's. */
package com.itextpdf.text;

public interface Element {
    int ALIGN_LEFT = com.lowagie.text.Element.ALIGN_LEFT;
}
