/*
 * Holds the UTF-8 JSON media type for OkHttp request bodies.
 */
package com.service;

import okhttp3.MediaType;

public class NewsMagService {

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
}
