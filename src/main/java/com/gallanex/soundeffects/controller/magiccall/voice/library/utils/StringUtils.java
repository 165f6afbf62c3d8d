package com.gallanex.soundeffects.controller.magiccall.voice.library.utils;

public class StringUtils {
    /**
     * Check String is Empty (null or length = 0)
     *
     * @param pString string to check
     * @return true if null or length = 0, else return false.
     */
    public static boolean isEmptyString(String pString) {
        // Whitespace-only strings count as non-empty. Only null and zero length match.
        return pString == null || pString.equals("");
    }
}
