package com.garterix.myapplication;

import android.app.Application;

/**
 * The application. It keeps itself as the running instance, so code without a Context, such as
 * Shop, can reach the app's preferences.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
