package com.jalrotor.timebudget3.util

/**
 * The private constructor limits instances to the companion's three shared states, and each of
 * them has a null msg.
 */
data class NetworkState private constructor(val status: Status, val msg: String? = null)
{

    companion object
    {


        val LOADED  = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        val FAILED  = NetworkState(Status.FAILED)







    }

}
