/*
 * Shows the app's settings screen and wires each row to its action. The rows open dialogs, the
 * store page, an email to the developer and FirebaseUI Google sign-in or sign-out, and two
 * switches save preferences. The binding is created in onCreateView and read by every helper that
 * onViewCreated calls, so those helpers must run only after the view exists. Pro status is drawn
 * once when the view is created. An EventBus purchase event can later switch the screen to the pro
 * look, but only between onStart and onStop, while the fragment is registered.
 */
package com.jalrotor.timebudget.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.jalrotor.timebudget.dialog.DF_AboutUs
import com.jalrotor.timebudget.dialog.DF_FAQ
import com.jalrotor.timebudget.dialog.DF_SettingAlarm
import com.jalrotor.timebudget.eventbus.LifetimePurchased_fromMainActionVM
import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.FMoreBinding
import com.jalrotor.timebudget3.modules.AuthModule
import com.jalrotor.timebudget3.modules.MyBilling
import com.jalrotor.timebudget3.util.AppVersionUtils
import com.jalrotor.timebudget3.util.U_Email

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * The host activity must be A_Main, because onViewCreated and the buy button cast activity to it
 * without checking.
 */
class F_Settings : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bind: FMoreBinding

    //** user Login callback
    private val signInLauncher = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { res -> onSignInResult(res) }

    /**
     * Only Google is offered as a sign-in provider; btnLogin passes this list to the FirebaseUI
     * intent builder.
     */
    val providers = arrayListOf(
        AuthUI.IdpConfig.GoogleBuilder().build(),
    )

    /**
     * Returns the runtime class's simple name, so a subclass would report its own name.
     */
    override fun getTAG(): String {
        return this::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container; the fragment manager attaches the returned root
        // itself.
        bind = FMoreBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //** show title page
        (activity as A_Main).bind.tvToolbarTitle.text = "Setting"
        (activity as A_Main).bind.apply { mToolbar.visibility = View.VISIBLE; ivMore.visibility = View.GONE }

        // Passing this ties the callback to the fragment's lifecycle, so back closes the whole
        // task only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            //** handle back pressed
            requireActivity().finishAffinity()
        }

        // When the user is not pro, setProVersion(false) changes nothing, so the layout's default
        // non-pro state stays.
        if (MyBilling.isProUser(requireContext())) setProVersion(true)
        else setProVersion(false)

        bind.apply {

            //** ------------------------------------------------------------------------------
            constraintLayout7.setOnClickListener {
                // The list is rebuilt on every click; the first two answers come from string
                // resources.
                val list = ArrayList<FaqModel>()
                list.add(FaqModel("a) How to restore purchased pro version?", "" + getString(R.string.please_logged_into_same_googleplay_account)))
                list.add(FaqModel("b) Notification not show?", "" + getString(R.string.faq_notif_not_show)))
                list.add(FaqModel("c) If error after update?", "Please delete app and then reinstall"))
                DF_FAQ("FAQ", list).show(childFragmentManager, "")
            }

            //** ------------------------------------------------------------------------------
            onclick()

            //** ------------------------------------------------------------------------------
            initSwitchKeepScreenOn()

            //** ------------------------------------------------------------------------------
            initSwitchStartSound()

            //** ------------------------------------------------------------------------------
            initSomeUi()

            //** ------------------------------------------------------------------------------
            //** check apps version
            checkAppVersion()
        } //** end apply

    } //** end onViewCreated

    private fun initSwitchStartSound() {
        // Uses CST.START_SOUND_DEFAULT until the user has saved a choice.
        val startSoundOn = getPrefs().prefs.getBoolean(CST.IS_START_SOUND_ON, CST.START_SOUND_DEFAULT)
        bind.switchStartSound.isChecked = startSoundOn
        // The listener is attached after isChecked is set, so restoring the saved state does not
        // write it back.
        bind.switchStartSound.setOnCheckedChangeListener { sw, bool ->
            Timber.d("switchKeepScreenOn.setOnCheckedChangeListener: $bool")

            if (bool) getPrefs().setData(CST.IS_START_SOUND_ON,true)
            else getPrefs().setData(CST.IS_START_SOUND_ON,false)
        }
    }

    private fun checkAppVersion() {
        // Both views stay hidden until the asynchronous version check reports back.
        bind.ivCheckAppVers.visibility = View.GONE
        bind.tvCheckAppVersionDesc.visibility = View.GONE
        // A true result makes the row open the store; false shows the up-to-date text instead.
        AppVersionUtils.checkAppUpdate(requireContext()) { newVersionExist ->
            bind.tvCheckAppVersionDesc.visibility = View.VISIBLE

            if (newVersionExist) {
                bind.tvCheckAppVersion.text = "New Version Available"
                bind.tvCheckAppVersionDesc.text = "Click to update new version"
                bind.ivCheckAppVers.visibility = View.VISIBLE

                // The click listener is set only when a newer version exists.
                bind.btnCheckAppVersion.apply {
                    setOnClickListener {
                        AppVersionUtils.goToPlaystore(requireContext())
                    }
                }
            } else {
                bind.tvCheckAppVersion.text = "Software Version"
                bind.tvCheckAppVersionDesc.text = "Version up to date 1.5.5"
                bind.ivCheckAppVers.visibility = View.GONE
            }
        }
    }

    private fun initSomeUi() {
        // With no one signed in the e-mail is left empty.
        val user = FirebaseAuth.getInstance().currentUser
        bind.tvEmail.text = user?.email
    }

    /**
     * Every dialog here is shown with childFragmentManager, so it is bound to this fragment's
     * lifecycle.
     */
    private fun onclick() {
        bind.apply {

            //** ------------------------------------------------------------------------------
            constraintLayout3.setOnClickListener {
                DF_AboutUs().show(childFragmentManager, "")
            }

            //** ------------------------------------------------------------------------------
            btnBuy.setOnClickListener {
                MyBilling.showBuyDialog(activity as A_Main, childFragmentManager)
            }

            //** ------------------------------------------------------------------------------
            //** go to google playstore to rate apps
            constraintLayout4.setOnClickListener {
                // Uses the runtime package name, so the store link follows whatever application id
                // is installed.
                val appPackageName = requireContext().packageName
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                startActivity(intent)
            }

            //** ------------------------------------------------------------------------------
            containerSendToDev.setOnClickListener {
                U_Email.sendToDeveloper(requireActivity())

            }

            //** ------------------------------------------------------------------------------
            btnLogin.setOnClickListener {
                // signInLauncher is registered as a field initializer because activity-result
                // launchers must be registered before the fragment is created; the result goes to
                // onSignInResult.
                val signInIntent = AuthUI.getInstance()
                    .createSignInIntentBuilder()
                    .setAvailableProviders(providers)
                    .build()
                signInLauncher.launch(signInIntent)
            }

            //** ------------------------------------------------------------------------------
            btnLogout.setOnClickListener {
                // A new AuthModule is made for each click and is given the database and
                // preferences from BaseFragment.
                val authRepo = AuthModule()
                authRepo.logout(requireContext(), requireActivity(),getRoomDB(),getPrefs())
            }

            //** ------------------------------------------------------------------------------
            btnTes.setOnClickListener {
                // Checks the sign-in state at click time, not the state when the screen opened.
                if (FirebaseAuth.getInstance().currentUser != null) {
                    Toast.makeText(getContext(), "user loged in", Toast.LENGTH_SHORT).show()
                } else{
                    Toast.makeText(getContext(), "user log out", Toast.LENGTH_SHORT).show()
                }
            }

            //** ------------------------------------------------------------------------------
            //** show dialog setting reminder/alarm
            btnAlarm.setOnClickListener {
                DF_SettingAlarm().show(childFragmentManager, "")
            }

        }


        
    } //** end func


    /**
     * Any result code other than RESULT_OK is reported as a failed login, including when the user
     * backs out of the flow.
     */
    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        val response = result.idpResponse
        if (result.resultCode == Activity.RESULT_OK) {
            // Successfully signed in
            val user = FirebaseAuth.getInstance().currentUser
            Toast.makeText(getContext(), "login success", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(getContext(), "login failed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initSwitchKeepScreenOn() {
        // Defaults to false when nothing has been saved.
        val keepScreenOn = getPrefs().prefs.getBoolean(CST.IS_KEEP_SCREEN_ON, false)
        bind.switchKeepScreenOn.isChecked = keepScreenOn
        bind.switchKeepScreenOn.setOnCheckedChangeListener { sw, bool ->
            Timber.d("switchKeepScreenOn.setOnCheckedChangeListener: $bool")

            if (bool) getPrefs().setData(CST.IS_KEEP_SCREEN_ON,true)
            else getPrefs().setData(CST.IS_KEEP_SCREEN_ON,false)

            // Runs after the preference is written, so A_Main sees the new value if it reads the
            // preference.
            if (activity is A_Main) (activity as A_Main).isKeepScreenOn()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so setProVersion can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LifetimeLicenseIsPurchased(ev: LifetimePurchased_fromMainActionVM) {
        setProVersion(true)
    }

    /**
     * Only true changes the UI; false leaves the views as they are.
     */
    fun setProVersion(isProVersion: Boolean) {
        if (isProVersion) {
            bind.tvProVersionTitle.text = resources.getText(R.string.title_you_are_pro_version_user)
            var desc = ""
            // Joins the features with ", " and no trailing comma: for example, ["A","B","C"]
            // becomes "A, B, C", and an empty array gives "".
            for (i in CST.PRO_FEATURE.indices) {
                if (i == CST.PRO_FEATURE.size-1) desc += CST.PRO_FEATURE[i]
                else desc += CST.PRO_FEATURE[i] + ", "
            }
            bind.tvProVersionDesc.text = desc
            bind.ivCaretProVersion.visibility = View.GONE

            // Disables buying again and marks the button with the golden background.
            bind.btnBuy.isEnabled = false
            bind.btnBuy.background = resources.getDrawable(R.drawable.golden_color)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers for purchase events while the fragment is visible; this pairs with the
        // unregister in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here stops events from reaching a stopped fragment.
        EventBus.getDefault().unregister(this)
    }

}
