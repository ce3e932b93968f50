// Stands in for the app-updater library's error kinds (callers only log the name).
package com.github.tutorialsandroid.appxupdater.enums

enum class AppUpdaterError { APP_NOT_FOUND }
