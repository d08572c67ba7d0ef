/* Stand-in for iText 5's Document (iText 5 is AGPL, not used): OpenPDF's Document under iText's name. */
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
    public Document(Rectangle pageSize) {
        super(pageSize);
    }

    @Override
    public Rectangle getPageSize() {
        return new Rectangle(super.getPageSize());
    }
}
