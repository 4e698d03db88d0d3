/*
 * Loading indicator contract: start, stop, and report whether running.
 */
package com.selronex.school.utils.view;

public interface LoadingView {

    void start();

    void stop();

    boolean isRunning();
}
