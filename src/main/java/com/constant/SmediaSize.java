package com.constant;

/**
 * Text sizes the reader offers for article titles.
 */
public enum SmediaSize {
    M
}
