package com.elrivio.lawyersystem.common.utils;

public class GlobalParams {
    /**
     * A single mutable static shared by all callers. It starts as true.
     */
    public static boolean isDebug = true;
}
