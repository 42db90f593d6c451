/*
 * Turns a payment result code into one of the status strings; the literals returned are equal to
 * the CANCEL, FAIL, PENDING and SUCCESS constants.
 */
package com.telriza.app.track;

public final class PayResultMapper {
    public static final int $stable = 0;
    public static final String CANCEL = "cancel";
    public static final String FAIL = "fail";
    public static final PayResultMapper INSTANCE = new PayResultMapper();
    public static final String PENDING = "pending";
    public static final String SUCCESS = "success";

    // Maps a payment result code to a tracking status.
    public static String mapResultStatus(String code, boolean confirmed) {
        if (code != null) {
            // "6004", "8000" and "9000" break out to a shared result, which is "success" when
            // confirmed and "pending" otherwise. For example, ("8000", false) returns "pending".
            // Any other code returns "fail".
            switch (code) {
                case "6001":
                    return "cancel";
                case "6004":
                    break;
                case "8000":
                    break;
                case "9000":
                    break;
                default:
                    return "fail";
            }
            return confirmed ? "success" : "pending";
        }
        return "fail";
    }
}
