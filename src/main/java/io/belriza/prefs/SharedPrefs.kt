/*
 * Extension functions that run SharedPreferences opening, reading and editing on the IO
 * dispatcher, blocking the caller until each finishes. The write and remove helpers go through
 * applyToPrefs, which starts its own runBlocking, so they nest one blocking scope inside another.
 */
package io.belriza.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun Context.openSharedPreferences(name: String, mode: Int): SharedPreferences = runBlocking {
    withContext(Dispatchers.IO) {
        getSharedPreferences(name, mode)
    }
}

/**
 * The action's result comes back typed as Any?, so callers must cast it.
 */
fun Context.useSharedPreferences(name: String, mode: Int, action: SharedPreferences.() -> Any): Any? = runBlocking {
    withContext(Dispatchers.IO) {
        getSharedPreferences(name, mode).action()
    }
}

fun SharedPreferences.getString(key: String, default: String?): String? = runBlocking {
    applyToPrefs {
        getString(key, default)
    }
}

/**
 * apply() updates the in-memory value before returning but writes to disk later, so this returns
 * before the value is persisted.
 */
fun SharedPreferences.putInt(key: String, value: Int): Unit = runBlocking {
    applyToPrefs {
        edit()
            .putInt(key, value)
            .apply()
    }
}

fun SharedPreferences.putLong(key: String, value: Long): Unit = runBlocking {
    applyToPrefs {
        edit()
            .putLong(key, value)
            .apply()
    }
}

fun SharedPreferences.putString(key: String, value: String?): Unit = runBlocking {
    applyToPrefs {
        edit()
            .putString(key, value)
            .apply()
    }
}

/**
 * Removing a key that is absent still queues an edit and does not fail.
 */
fun SharedPreferences.remove(key: String): Unit = runBlocking {
    applyToPrefs {
        edit()
            .remove(key)
            .apply()
    }
}

// Runs the action on the IO dispatcher and blocks the caller until it finishes.
fun <T> SharedPreferences.applyToPrefs(action: SharedPreferences.() -> T): T = runBlocking {
    withContext(Dispatchers.IO) {
        action()
    }
}
