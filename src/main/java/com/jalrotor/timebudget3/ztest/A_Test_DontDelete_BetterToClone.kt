/*
 * Inflates a view-binding layout and shows it as content; getTag returns the runtime class's
 * simple name, so a copy made under a new name reports that name.
 */
package com.jalrotor.timebudget3.ztest

import android.os.Bundle
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.databinding.ATestBinding

class A_Test_DontDelete_BetterToClone : BaseActivity() {


    override fun getTag(): String {
        return this.javaClass.simpleName
    }


    lateinit var bind: ATestBinding  // <** Change binding format

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind stays uninitialized until this line runs.
        bind = ATestBinding.inflate(layoutInflater)  // <** Change binding format
        setContentView(bind.root)
    }
    }
