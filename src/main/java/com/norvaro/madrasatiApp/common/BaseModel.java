package com.norvaro.madrasatiApp.common;

/**
 * Empty base of the reply and request models; it adds no members.
 */
public class BaseModel {
}
