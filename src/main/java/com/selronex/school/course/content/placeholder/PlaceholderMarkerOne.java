package com.selronex.school.course.content.placeholder;

/**
 * FileName: PlaceholderMarkerOne
 */
public class PlaceholderMarkerOne {}
