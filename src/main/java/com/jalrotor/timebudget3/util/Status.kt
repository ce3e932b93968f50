/*
 * Enum listing three states: RUNNING, SUCCESS and FAILED.
 */
package com.jalrotor.timebudget3.util

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
