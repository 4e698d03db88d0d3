package com.selronex.school.course.content.event;

/**
 * Posted when the server accepts a course claim (GetCourseDialog); the course screen reopens on
 * it.
 */
public class CourseGainedEvent {
}
