/* Stand-in for iText 5's PdfGState (iText 5 is AGPL, not used): OpenPDF's graphic state under iText's name. */
package com.itextpdf.text.pdf;

public class PdfGState extends com.lowagie.text.pdf.PdfGState {
}
