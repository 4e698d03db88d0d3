/*
 * Declares an empty class with no fields or methods.
 */
package com.selronex.school.home.marker;

public class HomeMarker {
}
