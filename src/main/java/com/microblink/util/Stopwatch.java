package com.microblink.util;

import java.util.Stack;

/**
 * Simple nestable stopwatch measuring elapsed wall-clock time in milliseconds.
 */
public final class Stopwatch {
	/**
	 * Start times are nested: each stop pairs with the latest start. The stack is static and
	 * shared by all callers.
	 */
	private static Stack<Long> startTimes = new Stack<Long>();
	
	public static void start() {
		startTimes.push(System.currentTimeMillis());
	}
	
	/**
	 * Returns stopwatch result in milliseconds
	 * @return elapsed milliseconds since the matching start, or -1 if none
	 */
	public static long stop() {
		if(!startTimes.isEmpty()) {
			// Uses wall-clock time, so a change to the system clock skews the result.
			return System.currentTimeMillis() - startTimes.pop();
		}
		else {
			return -1;
		}
	}
}
