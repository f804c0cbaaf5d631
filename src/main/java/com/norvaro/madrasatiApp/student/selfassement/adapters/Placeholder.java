/*
 * Declares an empty class with no fields or methods.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

class Placeholder {}
