package com.norvaro.madrasatiApp.common;

/**
 * Empty base of reply models; each subclass holds its own fields.
 */
public class BaseResponse {
}
