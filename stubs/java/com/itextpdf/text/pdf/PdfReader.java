/* Stand-in for iText 5's PdfReader (iText 5 is AGPL, not used): hands on to OpenPDF's PdfReader. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Rectangle;

import java.io.IOException;
import java.io.InputStream;

public class PdfReader {
    final com.lowagie.text.pdf.PdfReader reader;

    public PdfReader(InputStream in) throws IOException {
        reader = new com.lowagie.text.pdf.PdfReader(in);
    }

    public int getNumberOfPages() { return reader.getNumberOfPages(); }
    public Rectangle getPageSize(int page) { return new Rectangle(reader.getPageSize(page)); }
    public void close() { reader.close(); }
}
