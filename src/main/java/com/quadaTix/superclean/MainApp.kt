/*
 * Application entry point: on create it initializes the shared Utils helper with the app context,
 * then installs MultiDex.
 */
package com.quadaTix.superclean

import android.app.Application

import androidx.multidex.MultiDex

import com.quadatix.commonlibrary.utils.Utils

/**
 * Application类
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MultiDex.install(this)
    }
}
