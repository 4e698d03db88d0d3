/*
 * Installs a lazily created singleton as the default uncaught exception handler. On a crash it
 * logs the error, toasts a notice, waits two seconds, posts an ExitEvent and kills the process.
 * init must run first because it stores the Context the toast needs.
 */
package com.selronex.school.utils.crash;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.selronex.school.utils.event.ExitEvent;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义崩溃处理类，提示后结束进程
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    //上下文对象
    private Context context;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.instance;
    }

    public void init(Context context) {
        this.context = context;
        //设置为系统默认的UncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    //这个是最关键的函数，当系统中有未被捕获的异常，系统将会自动调用uncaughtException方法
    //thread为出现未捕获异常的线程，ex为未捕获的异常，有了这个ex，我们就可以得到异常信息
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.e(ex, "");
        try {
            new Thread() {
                @Override
                public void run() {
                    // A new thread needs its own prepared and running Looper before it can show a
                    // Toast.
                    Looper.prepare();
                    Toast.makeText(context, "App出现了点小问题,请稍后重试", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();

            // An interruption here skips the exit steps, since the catch block swallows it.
            Thread.sleep(2000);

            EventBus.getDefault().post(new ExitEvent());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (InterruptedException e) {

        }
    }

    private static class CrashHandlerHolder {
        private static CrashHandler instance = new CrashHandler();
    }

}
