package com.zalnetra.bulletinplusandroid.timber

import java.util.Locale

import timber.log.Timber

/**
 * Small helper class to add better location messages in the Timber logs.
 */
open class MyDebugTree : Timber.DebugTree() {
    /**
     * Wraps the class-name tag from DebugTree with method and line, for example "[TIMBER]
     * MainActivity.onCreate() [#42]".
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        return String.format(
            Locale.getDefault(),
            "[TIMBER] %s.%s() [#%d]",
            super.createStackElementTag(element),
            element.methodName,
            element.lineNumber
        )
    }
}
