/*
 * Holds two int flag constants. values() returns a clone of their array so callers cannot change
 * the shared one.
 */
package com.microblink.util;

/**
 * Enumeration of int flags.
 */
public final class IntFlags {
    
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    
    private static final int[] VALUES = new int[] { FLAG_ONE, FLAG_TWO };

    public static int[] values() {
        return VALUES.clone();
    }
    
    protected IntFlags() {
        
    }
}
