/* Stand-in for iText 5's PdfContentByte (iText 5 is AGPL, not used): hands on to OpenPDF's PdfContentByte. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;

public class PdfContentByte {
    public static final int ALIGN_LEFT = com.lowagie.text.pdf.PdfContentByte.ALIGN_LEFT;

    private final com.lowagie.text.pdf.PdfContentByte content;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }

    public void beginText() { content.beginText(); }
    public void endText() { content.endText(); }
    public void setColorFill(BaseColor color) { content.setColorFill(color.toAwt()); }
    public void setFontAndSize(BaseFont font, float size) { content.setFontAndSize(font.font, size); }
    public void setGState(PdfGState state) { content.setGState(state); }

    public void showTextAligned(int alignment, String text, float x, float y, float rotation) {
        content.showTextAligned(alignment, text, x, y, rotation);
    }
}
