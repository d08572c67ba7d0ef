/* Stand-in for Baidu OCR SDK's IDCardResult (the library is not served by the registry): fields read from an ID card. */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word idNumber;
    private Word name;

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }
}
