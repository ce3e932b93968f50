/*
 * Runs a full-screen intro carousel of three pages that slides forward on its own every three
 * seconds until the user first touches it. The six-entry fragment list (three pages, then the same
 * three again) drives both the starting pager position and the dot count, so it must be filled
 * before either is computed. `viewPagerCurPos` is shared state: the timer advances it and page
 * selection overwrites it. The button records that the intro was seen and replaces the task with
 * the main screen.
 */
package com.jalrotor.timebudget3.ui.intro

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.adapter_ui.InfinitePagerAdapter
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.base.CustomViewPager
import com.jalrotor.timebudget3.databinding.AIntroBinding
import com.jalrotor.timebudget3.util.ANav
import com.jalrotor.timebudget3.util.ViewPageTransformer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Shows the intro pages with a dot indicator, automatic sliding and one button that leaves for the
 * main screen.
 */
class A_TheTopUserBenefits : BaseActivity() {
    /**
     * Holds the three intro pages followed by a second copy of the same three, six entries in all.
     */
    private val fragments = mutableListOf<Fragment>()
    private var dotSize = 0
    private lateinit var bind: AIntroBinding
    private var viewPagerCurPos = 0

    override fun getTag(): String {
        return this::class.java.simpleName
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = AIntroBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // Passing false sets FLAG_FULLSCREEN, which hides the status bar.
        showStatusBar(false)

        //Pre made Intro page
        fragments.add(Intro1_F())
        fragments.add(Intro2_F())
        fragments.add(Intro3_F())

        //fake fragment for the seamless infinite scroll
        fragments.add(Intro1_F())
        fragments.add(Intro2_F())
        fragments.add(Intro3_F())

        // Both values depend on fragments.size, so they must follow the adds. With an empty list,
        // dotSize would be 0 and the modulo in onPageSelected would divide by zero.
        viewPagerCurPos = getViewPagerCurrentPos()
        dotSize = _getDotSize(3)

        val adapter = InfinitePagerAdapter(supportFragmentManager, this, fragments)
        bind.viewPager.adapter = adapter
        bind.viewPager.setPageTransformer(true, ViewPageTransformer(ViewPageTransformer.TransformType.FADE))
        // Starts at 600000 without animation. That is a multiple of 3, so the first page lines up
        // with dot 0.
        bind.viewPager.setCurrentItem(viewPagerCurPos, false)
        bind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                viewPagerCurPos = position
                // Maps the large pager position back to one of the dots, e.g. 600004 % 3 = 1
                // lights the second dot.
                bind.dotIndicator.animatePageSelected(position%dotSize)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        //init 3 dot indicator
        bind.dotIndicator.createIndicators(dotSize, 0)
        //start viewpager auto scroll
        autoSlideViewPager()
        //disable auto slide once viewpager is touched
        disablerAutoSlide()

        //init click listener
        bind.button4.setOnClickListener {
            //enable to not shown Intro page
            TBPrefs(this).setData(CST.IS_ALREADY_SEE_TOPUSERBENEFIT, true)
            // With isNewTask true, the task is cleared, so back from the main screen does not
            // return here.
            ANav.go(this, A_Main::class.java, true)
        }

    }

    private fun getViewPagerCurrentPos(): Int {
        // For six fragments this gives 600000.
        return fragments.size * 100000
    }

    /**
     * With 4 or more original pages every list entry gets a dot. Otherwise half the list does,
     * e.g. 6 / 2 = 3 for the current pages.
     */
    private fun _getDotSize(originalFragment: Int): Int {
        if(originalFragment >= 4){
            return fragments.size
        }
        else {
            return fragments.size / 2
        }
    }

    private fun disablerAutoSlide() {
        // Local flag makes the clear run only once. After the first touch, auto-slide stays off
        // for the life of the activity.
        var isViewPagerTouched : Boolean = false
        bind.viewPager._setTouchListener(object : CustomViewPager.IsTouchListener{
            override fun IsTouched(b: Boolean ) {
                if(b && !isViewPagerTouched){
                    isViewPagerTouched = true
                    // Clearing disposes the interval added in autoSlideViewPager, which stops the
                    // timer.
                    compositeDisposable.clear()
                }
            }
        })
    }

    fun showStatusBar(isVisible: Boolean) {
        if (!isVisible) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun autoSlideViewPager(){
        // Emits every 3 seconds on a background scheduler, starting 3 seconds after subscription.
        val disposable =  Observable.interval(3, TimeUnit.SECONDS)
            .take(Int.MAX_VALUE.toLong())
            .map { it + 1 }
            .subscribe {
                viewPagerCurPos++
                runOnUiThread {
                    bind.viewPager.setCurrentItem(viewPagerCurPos)
                }
            }

        // Registering here is what lets disablerAutoSlide stop the timer.
        compositeDisposable.add(disposable)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
        Toast.makeText(this, "Dialog Exit", Toast.LENGTH_SHORT).show()
    }


}
