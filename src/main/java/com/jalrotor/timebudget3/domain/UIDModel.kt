/*
 * Pairs a possibly null Firestore id with a flag telling whether that id is valid.
 */
package com.jalrotor.timebudget3.domain

data class UIDModel(
    val firestoreId: String?,
    val isValid: Boolean
)
