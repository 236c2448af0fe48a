package com.fragment;

public class FragmentHandler {

    /**
     * The publication's name, handed to the reader and used in shared text.
     */
    public static String ARTICLENAME = "NWTide";
}
