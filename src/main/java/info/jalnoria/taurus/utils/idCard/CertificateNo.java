/*
 * Extracts a yyyy-MM-dd birthday and a sex from an 18-digit or 15-digit resident ID number. A null
 * or differently shaped input returns a ResultDTO with empty fields.
 */
package info.jalnoria.taurus.utils.idCard;

/**
 * 居民身份证号的解析：18位号码第7-14位为出生日期，第17位奇数为男、偶数为女（15位号码为第7-12位与第15位）
 */
public class CertificateNo {

    public ResultDTO parseCertificateNo(String no) {
        ResultDTO dto = new ResultDTO();
        if (no == null) {
            return dto;
        }
        no = no.trim();
        String date;
        char sexDigit;
        // Only the first 17 characters must be digits, so the final check character may be a
        // letter such as X.
        if (no.length() == 18 && no.substring(0, 17).matches("\\d{17}")) {
            date = no.substring(6, 14);
            sexDigit = no.charAt(16);
        } else if (no.length() == 15 && no.matches("\\d{15}")) {
            date = "19" + no.substring(6, 12);
            sexDigit = no.charAt(14);
        } else {
            return dto;
        }
        dto.setBirthday(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
        dto.setSex((sexDigit - '0') % 2 == 1 ? "男" : "女");
        return dto;
    }
}
