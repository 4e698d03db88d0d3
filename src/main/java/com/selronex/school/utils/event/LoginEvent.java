package com.selronex.school.utils.event;

/**
 * 登录事件
 */

public class LoginEvent {
}
