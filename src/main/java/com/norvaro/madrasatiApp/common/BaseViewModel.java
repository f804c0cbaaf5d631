package com.norvaro.madrasatiApp.common;

/**
 * Empty base of the teacher course and guide models; it adds no members.
 */
public class BaseViewModel {
}
