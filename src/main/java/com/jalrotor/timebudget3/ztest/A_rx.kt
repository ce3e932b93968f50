/*
 * Wires a PublishSubject and a LiveData to the same text view, and toasts each subject item.
 * Subscriptions are made in onCreate after the binding is set; the LiveData observer follows the
 * activity lifecycle.
 */
package com.jalrotor.timebudget3.ztest

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.databinding.ATestRxBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class A_rx : BaseActivity() {

    val TAG = javaClass.simpleName
    lateinit var bind: ATestRxBinding
    var tesdong = MutableLiveData<Int>(0)
    /**
     * A PublishSubject hands each item only to subscribers registered before it is emitted.
     */
    var mObservable: Subject<Int> = PublishSubject.create()
    lateinit var mObservable2: Observable<Int>

    override fun getTag(): String {
        return this.javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ATestRxBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // The create block is empty, so this observable emits nothing.
        mObservable2 = Observable.create<Int> {
        }






        mObservable.subscribe { Toast.makeText(this,it.toString(),Toast.LENGTH_SHORT).show() }
        // Because the value starts at 0, the observer sets the text to "0" once the activity is
        // started.
        tesdong.observe(this, Observer { bind.recyclerViewSku.text=it.toString() })
        mObservable.subscribe { bind.recyclerViewSku.text=it.toString() }
        mObservable2.subscribe {  }
        bind.button2.setOnClickListener {  }

    }

    override fun onResume() {
        super.onResume()





            }
    }
