package com.inteface;

/**
 * Receives reader events; the reader passes it along to its views and dialogs.
 */
public interface Analytics {
}
