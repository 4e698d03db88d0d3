package com.selronex.school.course.content.placeholder;

/**
 * FileName: PlaceholderMarkerTwo
 */
public class PlaceholderMarkerTwo {}
