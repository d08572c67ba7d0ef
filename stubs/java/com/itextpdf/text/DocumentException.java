/* Stand-in for iText 5's DocumentException (iText 5 is AGPL, not used): the checked error of the PDF stand-ins. */
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
