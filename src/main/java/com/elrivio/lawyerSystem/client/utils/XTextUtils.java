package com.elrivio.lawyerSystem.client.utils;

/**
 * Format checks for the entrust forms.
 */
public class XTextUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (digit or X) that
     * matches the weighted sum of the first 17.
     */
    public static boolean isCardId(String cardId) {
        if (cardId == null) {
            return false;
        }
        String id = cardId.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.trim().matches("1[3-9]\\d{9}");
    }
}
