/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.jalrotor.timebudget.eventbus

class StopTimerEvent()
