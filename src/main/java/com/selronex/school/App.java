/*
 * Sets up the database manager, the network client and the crash handler once when the process
 * starts, in that order, each given the application context.
 */
package com.selronex.school;

import android.app.Application;

import com.selronex.school.utils.crash.CrashHandler;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.http.RetrofitClient;

/**
 * 应用入口：初始化数据库、网络和崩溃处理
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.getInstance().init(this);
        RetrofitClient.getInstance().init(this);
        CrashHandler.getInstance().init(this);
    }
}
